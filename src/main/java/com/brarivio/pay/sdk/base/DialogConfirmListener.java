/*
 * Click handler for the confirm button: it dismisses the activity's commonDialog first, then runs
 * the caller's callback, so the callback sees the dialog closed.
 */
package com.brarivio.pay.sdk.base;

import android.view.View;

final class DialogConfirmListener implements View.OnClickListener {

    final BaseActivity activity;

    private final ConfirmCallback callback;

    DialogConfirmListener(final BaseActivity activity, final ConfirmCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onClick(final View view) {
        activity.commonDialog.dismiss();
        callback.onConfirm();
    }
}
