/*
 * HTTP result callback whose success hands the PagedRecordResponse to onCardListLoaded. On a
 * transport error or a server fault it falls back to loadCardCount instead, and a fault shows no
 * toast.
 */
package com.brarivio.pay.activity.main;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.PagedRecordResponse;

final class PersonalCenterQueryCallback extends HttpResultCallback {
	final PersonalCenterActivity owner;
	PersonalCenterQueryCallback(PersonalCenterActivity activity, Context context) {
		super(context);
		owner = activity;
	}

	@Override
	public final void onError() {
		// The base error handling runs first, and only then does the fallback card count load
		// start.
		super.onError();
		owner.loadCardCount();
	}
	
	@Override
	public final void onSuccess(Object result) {
		PagedRecordResponse locResponse = (PagedRecordResponse) result;
		owner.onCardListLoaded(locResponse);
	}
	
	@Override
	public final void onFault(String code, String message) {
		owner.loadCardCount();
	}
}
