/*
 * Handles the follow-up status query that HttpResultCallback starts, and shows the returned
 * message on the screen that owns the original callback. It reads the context through parent
 * rather than through its own field. Its hooks are final, and the base onResult decides which one
 * runs.
 */
package com.brarivio.pay.http.callback;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.base.BaseActivity2;
import com.brarivio.pay.http.response.ResultMessageResponse;
import com.brarivio.pay.util.ToastUtil;

final class ToastResultCallback extends HttpResultCallback {

	final HttpResultCallback parent;

	ToastResultCallback(HttpResultCallback parent, Context context) {
		super(context);
		this.parent = parent;
	}

	@Override
	public final void onSuccess(Object t) {
		@SuppressWarnings("unchecked")
		ResultMessageResponse response = (ResultMessageResponse) t;
		if (parent.context instanceof BaseActivity) {
			((BaseActivity) parent.context).showLoginDialog(response.getResultMessage());
		}else if(parent.context instanceof BaseActivity2){
			((BaseActivity2) parent.context).showRetryLoginPrompt(response.getResultMessage());
		}
	}

	@Override
	public final void onFault(String code, String message) {
		// Any fault code shows the same network toast, and the code and message are ignored.
		ToastUtil.showResourceToast(parent.context, R.string.network_not_work);
	}

}
