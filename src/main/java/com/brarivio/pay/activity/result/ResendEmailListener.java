/*
 * Tapping the help link resends the activation mail. The address is taken from the "EMAIL" extra
 * and the request is passed to ResultEmailRegister.resendEmail.
 */
package com.brarivio.pay.activity.result;

import android.view.View;

final class ResendEmailListener
    implements android.view.View.OnClickListener
{

    ResendEmailListener(ResultEmailRegister resultemailregister)
    {
        super();
    	register = resultemailregister;
    }

    @Override
    public final void onClick(View view)
    {
    	register.resendEmail(register.extras.getString("EMAIL"));
    }

    final ResultEmailRegister register;
}
