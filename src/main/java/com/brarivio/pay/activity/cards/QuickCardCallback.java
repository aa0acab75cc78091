package com.brarivio.pay.activity.cards;

import com.brarivio.pay.http.callback.HttpResultCallback;

/**
 * Shows the given message on success; for the bind, recharge and real-name requests the screen
 * then returns 201 to its opener.
 */
final class QuickCardCallback extends HttpResultCallback {

	final AddQuickCardActivity activity;
	private final int messageResId;
	private final boolean finishOnSuccess;

	QuickCardCallback(AddQuickCardActivity activity, int messageResId, boolean finishOnSuccess) {
		super(activity);
		this.activity = activity;
		this.messageResId = messageResId;
		this.finishOnSuccess = finishOnSuccess;
	}

	@Override
	public final void onSuccess(Object obj) {
		activity.showToastResId(messageResId);
		if (finishOnSuccess) {
			activity.setResult(201, null);
			activity.finish();
		}
	}

	@Override
	public final void onFault(String code, String message) {
		activity.showToast(message);
	}
}
