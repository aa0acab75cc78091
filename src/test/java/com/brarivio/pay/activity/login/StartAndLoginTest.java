package com.brarivio.pay.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.R;
import com.brarivio.pay.StartGuideActivity;
import com.brarivio.pay.StartPageActivity;
import com.brarivio.pay.util.AppUtils;
import com.brarivio.pay.util.UserInfoStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The start (guide on the first run, login later) and logging in against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    @Before
    public void startServer() throws Exception {
        AppHarness.startServer();
    }

    private static Intent startAndPlay() {
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTheGuideWhoseButtonOpensLogin() {
        Intent next = startAndPlay();
        assertEquals(StartGuideActivity.class.getName(), next.getComponent().getClassName());
        StartGuideActivity guide = Robolectric.buildActivity(StartGuideActivity.class, next).setup().get();
        guide.findViewById(R.id.startBtn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterRunWithoutSavedUserOpensLogin() {
        Context ctx = RuntimeEnvironment.getApplication();
        ctx.getSharedPreferences("isFirst", 0).edit().putInt("isFirst", 1).commit();
        UserInfoStore.saveUserInfo(ctx, "LOCAL_LAST_VR", String.valueOf(AppUtils.getVersionCode(ctx)));
        assertEquals(LoginActivity.class.getName(), startAndPlay().getComponent().getClassName());
    }

    @Test
    public void seedUserLogsInAndGetsTheServersToken() throws Exception {
        Activity login = AppHarness.logIn("13800138000", "abc12345");
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotEquals(null, next);
        assertEquals("13800138000", UserInfoStore.getUserInfo(login, "tempUserId"));
        assertEquals(AppHarness.server.store.find("13800138000").token, UserInfoStore.getUserInfo(login, "access_token"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        Activity login = AppHarness.logIn("13800138000", "wrong999");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksOnceThenCloses() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        login.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(login.getString(R.string.TOAST_TWICE_HOME), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        login.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(login.isFinishing());
    }
}
