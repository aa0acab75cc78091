package com.brarivio.pay.activity.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.R;
import com.brarivio.pay.activity.main.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;

/** About from Setting: the version check offers the server's newer version and its download. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Before
    public void startServer() throws Exception {
        AppHarness.startServer();
    }

    @Test
    public void newerVersionOnTheServerOffersTheDownload() throws Exception {
        Intent next = shadowOf(AppHarness.logIn("13800138000", "abc12345")).getNextStartedActivity();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                new Intent().putExtras(next.getExtras())).setup().get();
        setting.findViewById(R.id.btn_about_us).performClick();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        AppHarness.server.store.version.put("latest", "9.9");
        about.findViewById(R.id.btn_check_ver).performClick();
        AppHarness.await(500);
        assertTrue(((TextView) about.confirmDialog.findViewById(R.id.tv_title)).getText().toString().endsWith("9.9"));
        about.confirmDialog.findViewById(R.id.btn_ok).performClick();
        Intent download = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        try (InputStream apk = new URL(download.getDataString()).openStream()) {
            assertEquals('P', apk.read());
        }
    }
}
