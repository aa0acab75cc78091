/*
 * Handles custom push messages only while the app is in the foreground, judged by whether the top
 * running task belongs to this package. The extra offlineFlag picks the action. Y opens the login
 * screen with the message body, any other non-blank value shows the body in a dialog over the
 * newest activity in ActivityStack, and a blank flag does nothing.
 */
package com.brarivio.pay.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.List;

import com.brarivio.pay.activity.login.LoginActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.util.StringUtils2;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

final class PushMessageHandler extends UmengMessageHandler {
    @Override
    public final Notification getNotification(Context context, UMessage msg) {
        Notification notification = super.getNotification(context, msg);
        return notification;
    }

    @Override
    public final void dealWithCustomMessage(Context context, UMessage message) {
        String body = message.custom;
        String offlineFlag = message.extra.get("offlineFlag");
        //判断应用是否处于前台
        List<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningTasks(1);
        // With no running task reported there is nothing to compare, so the message is dropped.
        if (tasks.isEmpty()) {
            return;
        }
        String runningActivity = tasks
                .get(0)
                .topActivity
                .getPackageName();
        if (!TextUtils.isEmpty(runningActivity) && runningActivity.equals(context.getPackageName())) {
            if (StringUtils2.isNotBlank(offlineFlag)) {
                if (offlineFlag.equals("Y")) {
                    Activity activity;
                    // ActivityStack must hold at least one activity here, since its last entry is
                    // read.
                    activity = ActivityStack.activities.get(ActivityStack.activities.size() - 1);
                    Intent intent = new Intent(activity, LoginActivity.class);
                    // The activity serves only as the Intent's context; the login screen is
                    // started from the application context, which requires FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("SSO", body);
                    application.startActivity(intent);
                } else {
                    Activity activity;
                    activity = ActivityStack.activities.get(ActivityStack.activities.size() - 1);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    // The dialog cannot be cancelled, so it closes only through the confirm
                    // button's DismissDialogListener.
                    builder.setMessage(body)
                            .setTitle("提示")
                            .setCancelable(false)
                            .setPositiveButton("确认", new DismissDialogListener(application));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        }
    }

    final AndroidApplication application;

    PushMessageHandler(AndroidApplication application) {
        super();
        this.application = application;
    }
}
