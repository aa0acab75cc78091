/*
 * Opens the phone-call dialog when the dial image on the email-registration result screen is
 * tapped. It sets a close listener on the new dialog and a DialConfirmListener for the call
 * action, then shows the dialog.
 */
package com.brarivio.pay.activity.result;

import android.view.View;

import com.brarivio.pay.activity.register.DialConfirmListener;
import com.brarivio.pay.view.dialog.PhoneCallDialog;

final class DialogOpenListener
    implements android.view.View.OnClickListener
{

    DialogOpenListener(ResultEmailRegister resultemailregister)
    {
        super();
    	register = resultemailregister;
    }

    @Override
    public final void onClick(View view)
    {
    	// Each click creates a new dialog and stores it in phoneCallDialog, replacing the earlier
    	// one.
    	register.phoneCallDialog = PhoneCallDialog.create(register);
    	register.phoneCallDialog.setCloseListener();
        DialConfirmListener dialCallListener = new DialConfirmListener(register);
        // The call listener goes through a static method on PhoneCallDialog, not through the
        // instance that was just created.
        PhoneCallDialog.setCallListener(dialCallListener);
        register.phoneCallDialog.show();
    }

    final ResultEmailRegister register;
}
