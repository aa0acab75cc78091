/*
 * Dismisses the advert dialog and then opens the order protocol page. dismiss() closes it without
 * notifying a cancel listener, unlike the cancel() used for the guide dialogs.
 */
package com.brarivio.pay.activity.main;

import android.view.View;

import com.brarivio.pay.view.dialog.AdDialog;

/**
 * 广告弹框的关闭按钮点击事件
 */
final class DialogDismissListener implements View.OnClickListener {
    final MainActivity activity;
    private final AdDialog dialog;

    DialogDismissListener(MainActivity activity, AdDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.openOrderProtocol();
    }
}
