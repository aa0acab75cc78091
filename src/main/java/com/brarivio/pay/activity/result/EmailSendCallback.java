/*
 * Receives the outcome of the activation-mail request started by ResultEmailRegister.resendEmail
 * and reports it to the user as a toast.
 */
package com.brarivio.pay.activity.result;

import android.content.Context;

import com.brarivio.pay.R;
import com.brarivio.pay.http.callback.HttpResultCallback;

final class EmailSendCallback extends HttpResultCallback
{

    EmailSendCallback(ResultEmailRegister resultemailregister, Context context)
    {
        super(context);
    	register = resultemailregister;
    }

    @Override
    public final void onSuccess(Object obj)
    {
        register.showToastResId(R.string.ACTIVE_EMAIL_SEND_SUCCESSFUL);
    }

    @Override
    public final void onFault(String code, String message)
    {
        // The server-supplied message is shown unchanged, and the code argument is not used.
        register.showToast(message);
    }

    final ResultEmailRegister register;
}
