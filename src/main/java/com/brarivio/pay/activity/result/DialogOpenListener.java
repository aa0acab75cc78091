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
    	// Each click creates a new dialog and stores it in loadingDialog6, replacing the earlier
    	// one.
    	register.loadingDialog6 = PhoneCallDialog.create(register);
    	register.loadingDialog6.setCloseListener();
        DialConfirmListener dialCallListener = new DialConfirmListener(register);
        // setCallListener is static, so the dial listener is set on the class, before show().
        PhoneCallDialog.setCallListener(dialCallListener);
        register.loadingDialog6.show();
    }

    final ResultEmailRegister register;
}
