/*
 * Delivers the bank-card contact list to TransferContactsActivity. Success hands the parsed
 * CardListResponse to onCardContactsLoaded. A transport error and a server fault both post message
 * 1 to the activity's handler, the same message onCardContactsLoaded posts, so the handler gets
 * that signal whether or not loading succeeded.
 */
package com.brarivio.pay.activity.transfer;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CardListResponse;

final class CardContactsCallback extends HttpResultCallback {

	CardContactsCallback(TransferContactsActivity activity,Context context) {
		super(context);
		this.activity = activity;
	}

	public final void onError() {
		super.onError();
		activity.handler.sendEmptyMessage(1);
	}

	public final void onSuccess(Object response) {
		CardListResponse cardList = (CardListResponse)response;
		activity.onCardContactsLoaded(cardList);
	}

	public final void onFault(final String resultCode, final String message) {
		activity.handler.sendEmptyMessage(1);
	}
	
	final TransferContactsActivity activity;

}
