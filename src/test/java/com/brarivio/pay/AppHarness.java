package com.brarivio.pay;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import android.widget.TextView;

import com.brarivio.pay.activity.login.LoginActivity;
import com.brarivio.pay.application.AndroidApplication;
import com.brarivio.pay.sdk.PaySdk;
import com.brarivio.pay.util.UserInfoStore;
import com.brarivio.pay.receiver.AppManager;
import com.brarivio.pay.sdk.receiver.ScreenReceiver;
import com.brarivio.pay.view.UnClickedLittleButton;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

import stubserver.PayServer;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the run driver and the tests: the replacement server, waiting for answers, SMS codes and push. */
public final class AppHarness {

    public static PayServer server;
    private static Object serverApp;

    private AppHarness() {
    }

    /** Starts the replacement server on a free loopback port; it sets pay.server and pay.server.key. */
    public static PayServer startServer() throws Exception {
        // A fresh server, seeded anew, for each test (each test has its own Application).
        if (server == null || serverApp != RuntimeEnvironment.getApplication()) {
            if (server != null) server.stop();
            server = new PayServer().start();
            serverApp = RuntimeEnvironment.getApplication();
            freshProcess();
        }
        // A silent phone: the scan screen then loads no beep sound, which Robolectric's MediaPlayer cannot play.
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // Each Robolectric sandbox has its own copy of this class and server: point the app at this one.
        System.setProperty("pay.server", server.url());
        System.setProperty("pay.server.key", server.publicKeyBase64());
        return server;
    }

    /** Robolectric keeps the app's static state between tests; clears what a new process would not have. */
    static void freshProcess() throws Exception {
        AppManager.getInstance().clearIdleCheck();
        ScreenReceiver.getInstance().clearLeaveRecord();
        AndroidApplication.startupTime = 0L;
        AndroidApplication.resumeTime = 0L;
        Field lastClick = UnClickedLittleButton.class.getDeclaredField("lastFastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
    }

    /** Idles the main looper for about ms milliseconds while the request thread answers. */
    public static void await(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        ShadowLooper.idleMainLooper();
    }

    /** Logs in through LoginActivity as a person would; returns the screen once it opened the next one or toasted. */
    public static LoginActivity logIn(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        await(300);
        ((TextView) login.findViewById(R.id.login_tel)).setText(phone);
        ((TextView) login.findViewById(R.id.login_password)).setText(password);
        while (shadowOf(login).getNextStartedActivity() != null) {
            // what was started before: the wait below is for what the login starts
        }
        ShadowToast.reset();
        login.findViewById(R.id.login_button).performClick();
        for (int i = 0; i < 100 && shadowOf(login).peekNextStartedActivity() == null && ShadowToast.getLatestToast() == null; i++) {
            await(50);
        }
        return login;
    }

    /** Draws through the given cells (row * 3 + column) of a 3x3 gesture view, as touch moves. */
    public static void draw(View v, int... cells) {
        float cell = Math.min(v.getWidth(), v.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= cells.length; i++) {
            int c = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, (c % 3 + 0.5f) * cell, (c / 3 + 0.5f) * cell, 0));
        }
    }

    /** Logs in, then authenticates the SDK session with the app's stored token, as a merchant app would. */
    public static void logInToSdk(String phone, String password) throws Exception {
        LoginActivity login = logIn(phone, password);
        PaySdk.getInstance().authenticateAccount(login, UserInfoStore.getUserInfo(login, "access_token"),
                UserInfoStore.getUserInfo(login, "tempUserId"), UserInfoStore.getUserInfo(login, "tempUserNo"), server.url());
        await(500);
    }

    public static String lastSms(String phone) {
        return server.lastSms(phone);
    }

    /** Hands a message to the handler that the app gave the push stand-in. */
    public static void push(Context ctx, String json) throws Exception {
        PushAgent.getInstance(ctx).getMessageHandler().handleMessage(ctx, new UMessage(new JSONObject(json)));
    }
}
