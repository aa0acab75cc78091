/*
 * Delivers the account contact list to TransferContactsActivity. Success hands the parsed
 * PagedRecordResponse to onContactsLoaded. A transport error and a server fault both post message
 * 0 to the activity's handler, the message onContactsLoaded itself posts for an empty list or when
 * fromDisplay is false.
 */
package com.brarivio.pay.activity.transfer;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.PagedRecordResponse;

final class ContactsLoadCallback extends HttpResultCallback {

	ContactsLoadCallback(TransferContactsActivity activity,Context context) {
		super(context);
		this.activity = activity;
	}

	public final void onError() {
		super.onError();
		activity.handler.sendEmptyMessage(0);
	}

	public final void onSuccess(Object response) {
		PagedRecordResponse records = (PagedRecordResponse)response;
		activity.onContactsLoaded(records);
	}

	public final void onFault(final String resultCode, final String message) {
		activity.handler.sendEmptyMessage(0);
	}
	
	final TransferContactsActivity activity;

}
