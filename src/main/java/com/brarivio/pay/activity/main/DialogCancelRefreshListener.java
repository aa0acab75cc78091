/*
 * Cancels the guide dialog first, then calls checkAccountUpdate on the main screen; cancel() also
 * notifies any cancel listener set on the dialog.
 */
package com.brarivio.pay.activity.main;

import android.view.View;

import com.brarivio.pay.view.dialog.GuideDialog;

final class DialogCancelRefreshListener implements View.OnClickListener {
    final MainActivity activity;
    private final GuideDialog dialog;

    DialogCancelRefreshListener(MainActivity activity, GuideDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0) {
        dialog.cancel();
        activity.checkAccountUpdate();//刷新界面数据

    }
}
