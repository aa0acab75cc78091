/*
 * Handles the account lookup in the find-password flow. It keeps the user id and mobile that were
 * sent, so the success path can pass them on with the ContactInfoResponse to handleAccountCheck.
 * On a fault it hides the loading indicator itself, shows the reason and loads a fresh captcha.
 */
package com.brarivio.pay.activity.pwd;

import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.ContactInfoResponse;

final class FindPwdAccountCallback extends HttpResultCallback
{
    final FindPwdAccountActivity activity;

    private final String userId;

    private final String mobile;

    FindPwdAccountCallback(FindPwdAccountActivity activity, BaseActivity context, String userId,
            String mobile)
    {
        super(context, false);
        this.activity = activity;
        this.userId = userId;
        this.mobile = mobile;
    }

    @Override
    public final void onSuccess(Object responseBody)
    {
        ContactInfoResponse response = (ContactInfoResponse)responseBody;
         activity.handleAccountCheck(response, userId, mobile);   
    }

    @Override
    public final void onFault(String fault, String faultReason)
    {
        activity.dismissLoading();
        activity.showToast(faultReason);
        activity.loadCaptcha();
    }
}
