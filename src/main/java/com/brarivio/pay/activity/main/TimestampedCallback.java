/*
 * Handles the message list reply. On success or fault it stamps lastTime with the current time as
 * a yyyyMMddHHmmss string and stores it under "TIME" in flagPrefs. On success the reply and the
 * request timestamp then go to onMessageListLoaded; on a fault the message is shown.
 */
package com.brarivio.pay.activity.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.MessageListResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * timestamp is the value the request was sent with. lastTime records when this reply arrived.
 */
final class TimestampedCallback extends HttpResultCallback {
    final MainActivity activity;
    private final String timestamp;

    TimestampedCallback(MainActivity activity, Context context, String timestamp) {
        super(context);
        this.activity = activity;
        this.timestamp = timestamp;
    }

    @Override
    public void onSuccess(Object response) {
        MessageListResponse messageListResponse = (MessageListResponse) response;//消息列表返回实体
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // lastTime is set before onMessageListLoaded runs, so that method already sees the new
        // value.
        activity.lastTime = simpleDateFormat.format(new Date());//得到当前时间
        //保存时间变量
        SharedPreferences.Editor editor = activity.flagPrefs.edit();
        editor.putString("TIME", activity.lastTime);
        // commit() writes synchronously, so the stored time is saved before the list is handled.
        editor.commit();
        activity.onMessageListLoaded(messageListResponse, timestamp);
    }

    @Override
    public void onFault(String code, String msg) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        activity.lastTime = simpleDateFormat.format(new Date());//得到当前时间
        //保存时间变量
        SharedPreferences.Editor editor = activity.flagPrefs.edit();
        editor.putString("TIME", activity.lastTime);
        editor.commit();
        activity.showToast(msg);
    }

    /**
     * These empty bodies replace the base class's error and finish handling, so an error leaves
     * lastTime and the stored "TIME" unchanged.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }
}
