/*
 * HTTP result callback that first stores a successful CustomerInfoResponse in the static
 * ClientHolder.client, shared across the process. It then passes the response to
 * PersonalCenterActivity.onUserInfoLoaded. A fault only shows its message as a toast.
 */
package com.brarivio.pay.activity.main;

import android.content.Context;

import com.brarivio.pay.entity.ClientHolder;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CustomerInfoResponse;

final class PersonalCenterUserCallback extends HttpResultCallback {
	final PersonalCenterActivity owner;
	PersonalCenterUserCallback(PersonalCenterActivity activity, Context context) {
		super(context);
		owner = activity;
	}

	@Override
	public final void onSuccess(Object result) {
		CustomerInfoResponse locResponse = ClientHolder.client = (CustomerInfoResponse) result;
		owner.onUserInfoLoaded(locResponse);
	}
	
	@Override
	public final void onFault(String code, String message) {
		owner.showToast(message);
	}
}
