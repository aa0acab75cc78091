/*
 * Turns the result of one request into a call to one of three hooks that callers override. A null
 * result is treated as a network failure; otherwise the response code picks success or error.
 * Before the hook runs, a loading indicator on the context is hidden when the context is a
 * BaseActivity.
 */
package com.brarivio.pay.sdk.http.callback;

import android.content.Context;

import com.brarivio.pay.sdk.base.BaseActivity;
import com.brarivio.pay.sdk.constants.ApiConstants;
import com.brarivio.pay.sdk.constants.ResultCodes;
import com.brarivio.pay.sdk.queue.ResultCallback;
import com.brarivio.pay.sdk.http.account.ResponseBase;
import com.brarivio.pay.sdk.util.StringUtil;
import com.brarivio.pay.sdk.util.ToastUtils;
import com.brarivio.pay.sdk.ResourceIds;

public class HttpCallback<T> implements ResultCallback<T> {

    private String tag = HttpCallback.class.getSimpleName();
    private Context context;
    private boolean showLoading = true;

    public HttpCallback(Context context) {
        this.context = context;
    }

    /**
     * Java picks this overload when the argument's static type is BaseActivity, which clears
     * showLoading, so only a null result then hides the indicator.
     */
    public HttpCallback(BaseActivity context) {
        this.context = context;
        this.showLoading = false;
    }

    public void onNetworkError() {
    }

    public void onSuccess(T result) {
    }

    public void onError(String code, String message) {
    }

    /**
     * A non-null result must be a ResponseBase. Its rspCode is the result code and its rspMsg the
     * error message.
     */
    @Override public final void onResult(T result) {
        if (result != null) {
            ResponseBase response = (ResponseBase)result;
            String code = response.getRspCode();
            // Success is code000000, or a blank code on the app4080016RequestKey API; a blank code
            // on any other API goes to onError.
            if (ResultCodes.code000000.equals(code) || (response.getApiCode()
                    .equals(ApiConstants.app4080016RequestKey) && StringUtil.isBlank(code))) {
                hideLoading(showLoading);
                onSuccess(result);
            } else {
                hideLoading(showLoading);
                onError(code, response.getRspMsg());
            }
        } else {
            // Passes true instead of the field, so a network failure hides the indicator under
            // either constructor.
            hideLoading(true);
            ToastUtils.showResId(context, ResourceIds.network_not_work);
            onNetworkError();
        }
    }

    private void hideLoading(boolean showLoading) {
        if (showLoading) {
            if (context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.hideLoading();
            }
        }
    }
}
