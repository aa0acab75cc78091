/*
 * Layout helpers: conversion from dp and sp to pixels, factories that pair SMS countdown timers
 * with their button or view, a background setter across API levels, and sizing a ListView to fit
 * all its rows.
 */
package com.brarivio.pay.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brarivio.pay.config.Config;
import com.brarivio.pay.view.SmsCodeButton;
import com.brarivio.pay.view.SmsCodeView;

public final class ViewUtils {
    public static int dipToPx(final Context context, final float dipVal) {
        float _density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // giving 5 px.
        return (int) ((dipVal * _density) + 0.5f);
    }

    public static SmsCodeButtonTimer createButtonTimer(final SmsCodeButton button) {
        // Without an explicit length the countdown runs for Config.sessionTimeout milliseconds;
        // the two-argument form returns a ConfigButtonTimer, which also updates
        // Config.requestTimeout.
        SmsCodeButtonTimer timer = new SmsCodeButtonTimer(Config.sessionTimeout);
        timer.setButton(button);
        return timer;
    }

    public static ConfigButtonTimer createButtonTimer(final SmsCodeButton button, long ms) {
        ConfigButtonTimer timer = new ConfigButtonTimer(ms);
        timer.setButton(button);
        return timer;
    }

    public static SmsCodeViewTimer createViewTimer(final SmsCodeView view) {
        SmsCodeViewTimer timer = new SmsCodeViewTimer(Config.sessionTimeout);
        timer.setView(view);
        return timer;
    }

    public static SmsCodeViewTimer createViewTimer(final SmsCodeView view, long ms) {
        SmsCodeViewTimer timer = new SmsCodeViewTimer(ms);
        timer.setView(view);
        return timer;
    }

    @SuppressLint("NewApi")
    public static void setBackgroundCompat(View view, Drawable d) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        // setBackground exists from API 16; older versions use setBackgroundDrawable.
        if (currentapiVersion >= 16)
            view.setBackground(d);
        else
            view.setBackgroundDrawable(d);
    }

    /**
     * <p>
     * 动态设置ListView的高度
     * </p>
     */
    public static void setListViewHeight(ListView listView) {

        // 获取ListView对应的Adapter

        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null)
            return;


        int totalHeight = 0;

        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目

            View listItem = listAdapter.getView(i, null, listView);

            if (listItem != null) {
                // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();

        // Rows plus one divider between each pair: three 40 px rows with 2 px dividers give 124
        // px, and an empty adapter gives 0. The ListView must already have layout params.
        params.height =
                totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));// listView.getDividerHeight()获取子项间分隔符占用的高度

        // params.height最后得到整个ListView完整显示需要的高度

        listView.setLayoutParams(params);

    }

    public static int spToPx(final Context context, final float sp) {
        float _scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;

        // scaledDensity includes the user's font scale, so the same sp can map to more pixels than
        // dp; rounding is as in dipToPx.
        return (int) (sp * _scaledDensity + 0.5f);
    }
}
