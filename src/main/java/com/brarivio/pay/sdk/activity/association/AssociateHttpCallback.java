/*
 * Handles the response to the link request. Success opens the ResultAccountAssociation screen and
 * finishes this one through startActivityAndFinish. An error shows errorMsg as a short toast on
 * the activity's activityContext.
 */
package com.brarivio.pay.sdk.activity.association;

import android.content.Context;
import android.widget.Toast;

import com.brarivio.pay.sdk.activity.common.ResultAccountAssociation;
import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class AssociateHttpCallback extends HttpCallback {

	final AccountAssociationActivity activity;

	AssociateHttpCallback(AccountAssociationActivity activity, Context ctx) {
		super(ctx);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object responseBody) {
		this.activity.startActivityAndFinish(ResultAccountAssociation.class);
	}

	@Override
	public final void onError(String errorCode, String errorMsg) {
		Toast.makeText(this.activity.activityContext,
				errorMsg, Toast.LENGTH_SHORT)
				.show();
	}

}
