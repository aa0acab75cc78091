/*
 * Application class that, on start, stores itself in a static field and starts a fingerprint
 * collection thread. It then configures the push agent with message, registration,
 * notification-click and unregistration handlers. Static helpers start or stop push and handle the
 * double back-press exit; they read static fields that onCreate sets, so they work only after it
 * has run.
 */
package com.brarivio.pay.application;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.brarivio.pay.R;
import com.brarivio.pay.encrypt.PasswordEncryptor;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.sdk.app.SdkApplication;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.IUmengUnregisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;

public class AndroidApplication extends SdkApplication {


    // umeng推送
    public static PushAgent pushAgent;
    public static IUmengRegisterCallback registerCallback;
    public static IUmengUnregisterCallback unregisterCallback;
    static final String TAG = AndroidApplication.class.getName();
    public static Application application;
    public static long startupTime = 0L;
    public static long resumeTime = 0L;
    private static long lastBackPressTime = 0L; //记录上次点击返回按钮的时间，用于按两次退出主页的判断
    public static String deviceToken = "";
    public static int counter = 0;
    public PasswordEncryptor encryptor;


    public static boolean handleBackPress(Context context) {
        boolean result = false;
        long now = System.currentTimeMillis();
        // A second press within 2000 ms finishes every non-null activity in ActivityStack and
        // returns true; otherwise a toast is shown, the time is recorded and false is returned.
        // Example: presses at 0 and 1500 ms exit, while presses at 0 and 2500 ms show the toast
        // twice.
        if (now - AndroidApplication.lastBackPressTime < 2000) {
            for (int i = 0; i < ActivityStack.activities.size(); i++) {
                if (ActivityStack.activities.get(i) != null) {
                    ActivityStack.activities.get(i).finish();
                }
            }
            result = true;
        } else {
            String mes = application.getString(R.string.TOAST_TWICE_HOME);
            Toast toast = Toast.makeText(context, mes, Toast.LENGTH_SHORT);
            toast.show();
            AndroidApplication.lastBackPressTime = now;
        }
        return result;
    }


    /**
     * 启动推送服务
     *
     * @param context 上下文
     */
    public static void startPush(Context context) {
        pushAgent = PushAgent.getInstance(context);
        pushAgent.onAppStart();
        // registerCallback is the PushRegisterCallback set in onCreate, so a successful
        // registration then binds the alias and reports the registration ID.
        pushAgent.enable(registerCallback);
    }

    /**
     * 停止推送服务
     */
    public static void stopPush() {
        pushAgent.disable(unregisterCallback); //可选

    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, because handleBackPress reads its strings through this field.
        application = this;
        // Fingerprint collection runs on its own thread and does not block startup.
        Thread fingerprintThread = new FingerprintThread(this);
        fingerprintThread.start();

        // 初始化umeng的信息
        pushAgent = PushAgent.getInstance(this);
        pushAgent.setDebugMode(true);
        UmengMessageHandler messageHandler = new PushMessageHandler(this);
        pushAgent.setMessageHandler(messageHandler);
        AndroidApplication.registerCallback = new PushRegisterCallback(this);
        pushAgent.setRegisterCallback(registerCallback);
        //设置通知点击处理
        NotificationClickHandler notificationClickHandler = new NotificationClickHandler(this);
        pushAgent.setNotificationClickHandler(notificationClickHandler);

        unregisterCallback = new PushUnregisterCallback(this);
        pushAgent.setUnregisterCallback(unregisterCallback);

    }


    public final PasswordEncryptor getEncryptor() {
        return this.encryptor;
    }

    public final void setEncryptor(PasswordEncryptor encryptor) {
        this.encryptor = encryptor;
    }

}
