/*
 * Completes the identity check for FindPwdAuthActivity. Success moves on to goToInputPwdByIdCard
 * with a fixed first value of "1", plus the two values captured at construction. A fault always
 * shows its reason. Only code URM00001 also ends the screen with result 201, the same result
 * UpdatePwdActivity returns for that code.
 */
package com.brarivio.pay.activity.pwd;

import android.content.Context;

import com.brarivio.pay.constants.ReturnCodes;
import com.brarivio.pay.http.callback.HttpResultCallback;

final class FindPwdAuthCallback extends HttpResultCallback
{
    final FindPwdAuthActivity activity;

    private final String firstArg;

    private final String secondArg;

    FindPwdAuthCallback(FindPwdAuthActivity activity, Context context, String firstArg,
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
        activity.goToInputPwdByIdCard("1", firstArg, secondArg);
    }

    @Override
    public final void onFault(String fault, String faultReason)
    {
        activity.showToast(faultReason);
        if (ReturnCodes.codeURM00001.equals(fault))
        {
            activity.setResult(201);
            activity.finish();
        }
    }
}
