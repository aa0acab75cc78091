package com.brarivio.pay.activity.html;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.R;
import com.brarivio.pay.activity.version.AboutUsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The help page that About opens: the protocol page the server serves for TO_HTML 0. */
@RunWith(RobolectricTestRunner.class)
public class HtmlProtocolTest {

    @Before
    public void startServer() throws Exception {
        AppHarness.startServer();
    }

    @Test
    public void helpFromAboutLoadsTheServersHelpPage() throws Exception {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.findViewById(R.id.btn_help).performClick();
        HtmlProtocolActivity page = Robolectric.buildActivity(HtmlProtocolActivity.class,
                shadowOf(about).getNextStartedActivity()).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppHarness.server.url()));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("帮助中心"));
        }
    }
}
