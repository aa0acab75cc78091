package com.brarivio.pay.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.activity.login.LoginActivity;
import com.brarivio.pay.activity.main.SettingActivity;
import com.brarivio.pay.activity.msgcenter.MsgCenterListAty;
import com.brarivio.pay.util.UserInfoStore;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** A push message with offlineFlag Y while the app is in front: signed out elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void startServer() throws Exception {
        AppHarness.startServer();
    }

    @Test
    public void loginRegistersPushAndSendsTheTokenToTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHarness.logIn("13800138000", "abc12345");
        String id = com.umeng.message.UmengRegistrar.getRegistrationId(app);
        for (int i = 0; i < 100 && !id.equals(AppHarness.server.store.find("13800138000").deviceToken); i++) {
            AppHarness.await(50);
        }
        assertEquals(id, AppHarness.server.store.find("13800138000").deviceToken);
    }

    @Test
    public void offlinePushOpensLoginWithTheSignedOutDialog() throws Exception {
        Intent next = shadowOf(AppHarness.logIn("13800138000", "abc12345")).getNextStartedActivity();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                new Intent().putExtras(next.getExtras())).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        // The system reports the app's screen as the top task.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, SettingActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));

        AppHarness.push(app, "{\"msg_id\":\"m1\",\"display_type\":\"custom\",\"body\":{\"custom\":\"您的账号已在其他设备登录\"},"
                + "\"extra\":{\"offlineFlag\":\"Y\"}}");
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("您的账号已在其他设备登录", login.getStringExtra("SSO"));

        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的账号已在其他设备登录", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", UserInfoStore.getUserInfo(screen, "access_token"));
    }

    @Test
    public void notificationClickInFrontOpensTheMessageCentre() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, new UMessage(new JSONObject(
                "{\"msg_id\":\"m2\",\"display_type\":\"notification\",\"body\":{\"title\":\"新消息\",\"after_open\":\"go_custom\"}}")));
        assertEquals(MsgCenterListAty.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
