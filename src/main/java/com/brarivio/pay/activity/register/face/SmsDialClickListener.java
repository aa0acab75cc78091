package com.brarivio.pay.activity.register.face;

import android.view.View;

import com.brarivio.pay.activity.register.DialConfirmListener;
import com.brarivio.pay.view.dialog.PhoneCallDialog;

final class SmsDialClickListener implements View.OnClickListener {
    final RegisterVerifySmsActivity activity;

    SmsDialClickListener(RegisterVerifySmsActivity t) {
        activity = t;
    }

    @Override
    public final void onClick(View view) {
        // Each tap builds a new dialog and replaces loadingDialog5. The call action goes to
        // DialConfirmListener.
        activity.loadingDialog5 = PhoneCallDialog.create(activity);
        activity.loadingDialog5.setCloseListener();

        PhoneCallDialog phoneCallDialog = activity.loadingDialog5;
        phoneCallDialog.setCallListener(new DialConfirmListener(activity));
        activity.loadingDialog5.show();
    }
}
