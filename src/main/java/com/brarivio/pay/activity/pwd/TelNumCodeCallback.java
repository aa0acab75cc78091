package com.brarivio.pay.activity.pwd;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;

/**
 * Success moves on to the code page. A fault only shows a toast, and the number stays as it was.
 */
final class TelNumCodeCallback extends HttpResultCallback
{
    final UpdatePwdInputTelNumActivity activity;

    TelNumCodeCallback(UpdatePwdInputTelNumActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object responseBody)
    {
      activity.goToInputCode();
    }

    @Override
    public final void onFault(String fault, String faultReason)
    {
        activity.showToast(faultReason);
    }
}
