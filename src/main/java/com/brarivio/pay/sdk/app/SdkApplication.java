/*
 * Keeps the application in a static field set in onCreate, so getAppContext works only after that,
 * and holds two shared timestamps that activities write on stop and resume.
 */
package com.brarivio.pay.sdk.app;

import android.app.Application;
import android.content.Context;

/**
 * application 类
 *
 */
public class SdkApplication extends Application {

    /**
     * 屏幕重新获得焦点的时间
     */
    public static long resumeTimeMillis = 0;
    /**
     * 屏幕停止显示的时间
     */
    public static long stopTimeMillis = 0;
    public static Context appContext;

    /**
     * 获取 Context
     */
    public static Context getAppContext(){
        return appContext.getApplicationContext();
    }


    @Override
    public void onCreate() {
        super.onCreate();

        appContext = this;

    }
}
