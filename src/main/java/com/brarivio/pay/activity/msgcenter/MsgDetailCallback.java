/*
 * Handles the reply to a message detail request by passing the MessageDetailResponse to
 * MsgCenterDetailAty.showMessage. A fault shows the message as a toast, and error and finish
 * events do nothing here.
 */
package com.brarivio.pay.activity.msgcenter;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.MessageDetailResponse;

/**
 * 处理消息详情请求返回
 *
 */

final class MsgDetailCallback extends HttpResultCallback {
	final MsgCenterDetailAty activity;
	
	MsgDetailCallback(MsgCenterDetailAty activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object object) {
		MessageDetailResponse result = (MessageDetailResponse) object;
		activity.showMessage(result);
		
	}

	@Override
	public final void onFault(String code, String msg) {
		activity.showToast(msg);
	}

	@Override
	public final void onError() {}

	@Override
	public final void onFinish() {}
}
