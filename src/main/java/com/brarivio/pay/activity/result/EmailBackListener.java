/*
 * Handles the back button on the email-registration result screen: it sets result code 12 on the
 * activity and closes it.
 */
package com.brarivio.pay.activity.result;

import android.view.View;

final class EmailBackListener
    implements android.view.View.OnClickListener
{

    EmailBackListener(ResultEmailRegister resultemailregister)
    {
        super();
    	register = resultemailregister;
    }

    @Override
    public final void onClick(View view)
    {
    	register.setResult(12);
    	register.finish();
    }

    final ResultEmailRegister register;
}
