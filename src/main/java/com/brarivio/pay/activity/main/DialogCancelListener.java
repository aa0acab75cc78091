/*
 * Closes the guide dialog through cancel(), which, unlike dismiss(), also notifies any cancel
 * listener set on the dialog before dismissing it.
 */
package com.brarivio.pay.activity.main;

import android.view.View;

import com.brarivio.pay.view.dialog.GuideDialog;

/**
 * 弹框的关闭按钮点击事件
 *
 */
final class DialogCancelListener implements View.OnClickListener {
    final LifePaymentActivity activity;
    private final GuideDialog dialog;

    DialogCancelListener(LifePaymentActivity activity, GuideDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
