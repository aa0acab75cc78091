package com.brarivio.pay.activity.pwd;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;

/**
 * Success opens the new-password page. A fault only shows a toast, and the user stays here to
 * retry.
 */
final class TelCodeCommitCallback extends HttpResultCallback
{
    final UpdatePwdInputTelCodeActivity activity;

    TelCodeCommitCallback(UpdatePwdInputTelCodeActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object responseBody)
    {     
         activity.goToUpdatePwd();
    }

    @Override
    public final void onFault(String fault, String faultReason)
    {
        activity.showToast(faultReason);
    }
}
