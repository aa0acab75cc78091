package com.brarivio.pay.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.R;
import com.brarivio.pay.StartPageActivity;
import com.brarivio.pay.activity.login.LoginActivity;
import com.brarivio.pay.activity.main.MainActivity;
import com.brarivio.pay.activity.main.SettingActivity;
import com.brarivio.pay.application.AndroidApplication;
import com.brarivio.pay.encrypt.Md5Utils;
import com.brarivio.pay.util.AppUtils;
import com.brarivio.pay.util.SavedAccounts;
import com.brarivio.pay.util.UserInfoStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The gesture password: set after login, verified at cold start, cleared after five failures. */
@RunWith(RobolectricTestRunner.class)
public class GestureTest {

    private static final String PHONE = "13800138000";

    @Before
    public void startServer() throws Exception {
        AppHarness.startServer();
    }

    /** Draws through the given cells (row * 3 + column) of the gesture view. */
    static void draw(Activity screen, int... cells) {
        AppHarness.draw(screen.findViewById(R.id.nine_con), cells);
    }

    private static String className(Intent i) {
        return i.getComponent().getClassName();
    }

    /** Logs in and draws the gesture twice on the setup screen; returns the intent of Main, with no login left under it. */
    static Intent setGesture() throws Exception {
        Activity login = AppHarness.logIn(PHONE, "abc12345");
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterSetGestureActivity.class.getName(), className(next));
        assertEquals("2", next.getStringExtra("Gesture"));
        Activity set = Robolectric.buildActivity(RegisterSetGestureActivity.class, next).setup().get();
        draw(set, 0, 1, 2, 5);
        draw(set, 0, 1, 2, 5);
        Intent main = shadowOf(set).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), className(main));
        assertTrue(login.isFinishing());
        return main;
    }

    /** Waits up to 3 s for the next screen that screen starts. */
    private static Intent awaitStarted(Activity screen) throws Exception {
        Intent next = null;
        for (int i = 0; i < 60 && next == null; i++) {
            AppHarness.await(50);
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }

    /** Sets a gesture, then starts the app again; returns what the start opens. */
    static Intent setGestureAndRestart() throws Exception {
        setGesture();
        Context ctx = RuntimeEnvironment.getApplication();
        ctx.getSharedPreferences("isFirst", 0).edit().putInt("isFirst", 1).commit();
        UserInfoStore.saveUserInfo(ctx, "LOCAL_LAST_VR", String.valueOf(AppUtils.getVersionCode(ctx)));
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        Intent gesture = shadowOf(start).getNextStartedActivity();
        assertEquals(RegisterSetGestureActivity.class.getName(), className(gesture));
        assertEquals("0", gesture.getStringExtra("Gesture"));
        return gesture;
    }

    @Test
    public void gestureSetAfterLoginOpensMainAtColdStart() throws Exception {
        Activity verify = Robolectric.buildActivity(RegisterSetGestureActivity.class, setGestureAndRestart()).setup().get();
        AppHarness.await(200);
        draw(verify, 0, 1, 2, 5);
        Intent main = awaitStarted(verify);
        assertEquals(MainActivity.class.getName(), className(main));
        assertEquals(AppHarness.server.store.find(PHONE).balance.toPlainString(), main.getStringExtra("DRW_BAL"));
    }

    /** The gesture is stored salted, not as its bare MD5; one stored as its MD5 earlier still opens, and is stored salted then. */
    @Test
    public void gestureIsStoredSaltedAndAnEarlierMd5StillOpens() throws Exception {
        RegisterSetGestureActivity verify = Robolectric.buildActivity(RegisterSetGestureActivity.class,
                setGestureAndRestart()).setup().get();
        String md5 = Md5Utils.md5("0125");
        assertFalse(SavedAccounts.loadSavedAccount(verify, PHONE).get("PWD" + PHONE).contains(md5));
        verify.saveGesturePassword(md5);
        AppHarness.await(200);
        draw(verify, 0, 1, 2, 5);
        Intent main = awaitStarted(verify);
        assertEquals(MainActivity.class.getName(), className(main));
        assertTrue(SavedAccounts.loadSavedAccount(verify, PHONE).get("PWD" + PHONE).contains(":"));
    }

    @Test
    public void forgotGestureChecksTheLoginPasswordAndAsksForANewGesture() throws Exception {
        RegisterSetGestureActivity verify = Robolectric.buildActivity(RegisterSetGestureActivity.class,
                setGestureAndRestart()).setup().get();
        AppHarness.await(200);
        verify.findViewById(R.id.forget_pwd).performClick();
        verify.pwdPt.setText("abc12345");
        verify.securityDialog.findViewById(R.id.btn_ok).performClick();
        Intent again = awaitStarted(verify);
        assertEquals(RegisterSetGestureActivity.class.getName(), className(again));
        assertEquals("2", again.getStringExtra("Gesture"));
        assertNull(SavedAccounts.loadSavedAccount(verify, PHONE));
    }

    @Test
    public void idleForThreeMinutesAsksForTheGestureAgain() throws Exception {
        ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class,
                new Intent().putExtras(setGesture().getExtras())).setup();
        setting.pause().stop();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        // The app reads the wall clock, which the looper does not move: the stop was 181 s ago.
        AndroidApplication.resumeTime -= 181000L;
        setting.restart().resume();
        Intent gesture = shadowOf(setting.get()).getNextStartedActivity();
        assertEquals(RegisterSetGestureActivity.class.getName(), className(gesture));
        assertEquals("7", gesture.getStringExtra("Gesture"));
    }

    @Test
    public void fiveWrongGesturesReturnToLogin() throws Exception {
        Activity verify = Robolectric.buildActivity(RegisterSetGestureActivity.class, setGestureAndRestart()).setup().get();
        for (int i = 0; i < 5; i++) {
            draw(verify, 6, 7, 8, 5);
        }
        Intent login = shadowOf(verify).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), className(login));
        assertNull(SavedAccounts.loadSavedAccount(verify, PHONE));
    }
}
