/*
 * Carries two values from request time to FindPwdAccountActivity.goToSmsCode, which runs when the
 * request succeeds. Every fault shows its reason. Only fault 900008 also reloads the captcha; any
 * other fault leaves the current captcha in place.
 */
package com.brarivio.pay.activity.pwd;

import android.content.Context;

import com.brarivio.pay.constants.ReturnCodes;
import com.brarivio.pay.http.callback.HttpResultCallback;

final class FindPwdResultCallback extends HttpResultCallback
{
    final FindPwdAccountActivity activity;

    private final String firstArg;

    private final String secondArg;

    FindPwdResultCallback(FindPwdAccountActivity activity, Context context, String firstArg,
            String secondArg)
    {
        super(context);
        this.activity = activity;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onSuccess(Object responseBody)
    {       
        activity.goToSmsCode(firstArg, secondArg);
    }

    @Override
    public final void onFault(String fault, String faultReason)
    {
        activity.showToast(faultReason);
        if (ReturnCodes.code900008.equals(fault))
        {
            activity.loadCaptcha();
        }
    }
}
