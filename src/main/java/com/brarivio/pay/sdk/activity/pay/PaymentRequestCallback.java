/*
 * Handles the pay-order response for PaymentInfoActivity. Every outcome dismisses the password
 * dialog and hides loading, and merchantType "3" decides whether success opens SucessPayActivity
 * or is reported as a ResultEvent.
 */
package com.brarivio.pay.sdk.activity.pay;

import android.content.Context;
import android.os.Bundle;

import com.brarivio.pay.sdk.base.BaseActivity;
import com.brarivio.pay.sdk.activity.web.ResultEvent;
import com.brarivio.pay.sdk.http.callback.HttpCallback;
import com.brarivio.pay.sdk.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

final class PaymentRequestCallback extends HttpCallback {
    final PaymentInfoActivity activity;
	private final String amount;

	PaymentRequestCallback(PaymentInfoActivity activity, Context context, String amount) {
		super(context);
		this.activity = activity;
		this.amount = amount;
	}

	@Override
    public final void onNetworkError() {
        super.onNetworkError();
        // The base class does its own network-error handling first; here only loading is hidden,
        // and the dialog is left as it was.
        activity.hideLoading();
    }

    @Override
    public final void onSuccess(Object result) {
        activity.passwordDialog.dismiss();
        activity.hideLoading();
		// For "3", the amount is passed under "sumMoney" through BaseActivity.setGestureParams,
		// and SucessPayActivity reads it back in onCreate.
		if ("3".equals(activity.merchantType)){
			Bundle bundle = new Bundle();
			bundle.putString("sumMoney", amount);
			BaseActivity.setGestureParams(bundle);
			activity.startActivityAndFinish(SucessPayActivity.class);
		} else {
			EventBus.getDefault().post(new ResultEvent("000000", "成功"));
		}
        activity.finish();
    }

    @Override
    public final void onError(String statusCode, String message) {
        activity.passwordDialog.dismiss();
        activity.hideLoading();
        ToastUtils.showText(activity, message);
        // On error the activity stays open and the password field is cleared for another try; for
        // "3", no ResultEvent is posted.
        if (!"3".equals(activity.merchantType)) {
            EventBus.getDefault().post(new ResultEvent("999999", message));
        }
        activity.passwordEdit.clear();
    }
}
