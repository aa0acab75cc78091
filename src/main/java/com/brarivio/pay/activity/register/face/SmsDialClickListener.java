/*
 * Opens a phone-call dialog when the dial icon on the SMS registration screen is tapped, and keeps
 * it in the activity's phoneCallDialog field.
 */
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
        // Each tap builds a new dialog and replaces phoneCallDialog. The call action goes to
        // DialConfirmListener.
        activity.phoneCallDialog = PhoneCallDialog.create(activity);
        // Both listeners are attached before show, so the close and call actions work as soon as
        // the dialog appears.
        activity.phoneCallDialog.setCloseListener();

        PhoneCallDialog phoneCallDialog = activity.phoneCallDialog;
        // DialConfirmListener receives the activity, not the dialog, as its context.
        phoneCallDialog.setCallListener(new DialConfirmListener(activity));
        activity.phoneCallDialog.show();
    }
}
