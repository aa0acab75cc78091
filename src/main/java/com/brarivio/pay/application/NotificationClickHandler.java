package com.brarivio.pay.application;

import android.content.Context;
import android.content.Intent;

import com.brarivio.pay.StartPageActivity;
import com.brarivio.pay.activity.msgcenter.MsgCenterListAty;
import com.brarivio.pay.util.AppUtils;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * When a custom-action notification is clicked, this opens the start page if the app is in the
 * background, and the message center list otherwise.
 */
final class NotificationClickHandler extends UmengNotificationClickHandler {
    @Override
    public final void dealWithCustomAction(Context context, UMessage msg) {
        //应用是否在前台运行
        if (AppUtils.isAppInBackground(context)) {
            // 直接跳转到首页
            Intent i = new Intent();
            i.setClass(context, StartPageActivity.class);
            // NEW_TASK is required because the activity is started from the application context.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(i);
        } else {
            Intent i = new Intent();
            i.setClass(context, MsgCenterListAty.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(i);
        }
    }

    final AndroidApplication application;

    NotificationClickHandler(AndroidApplication application) {
        super();
        this.application = application;
    }
}
