/*
 * Handles the payee-check response for TransferActivity. On success it passes the UserNameResponse
 * to onPayeeInfo and sets inputLocked. On failure it shows the server message and clears
 * inputLocked, and for error code "TAM50011" it also restores the placeholder name and head image.
 */
package com.brarivio.pay.activity.transfer;

import android.content.Context;

import com.brarivio.pay.R;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.UserNameResponse;
import com.brarivio.pay.util.StringUtils2;

final class TransferCheckCallback extends HttpResultCallback {

	final TransferActivity activity;

	TransferCheckCallback(TransferActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object obj) {
		UserNameResponse response = (UserNameResponse) obj;
		activity.onPayeeInfo(response);
		activity.inputLocked = true;
		// Enables the next button only when AmountTextWatcher2 has not locked it and the amount
		// field is not blank. If the amount is entered later, the watcher enables the button.
		if (!activity.payeeButtonLocked
				&& StringUtils2.isNotBlank(activity.amountEdit
						.getText().toString()))
			activity.nextButton.setEnabled(true);
	}

	@Override
	public void onFault(String errorCode, String errorMessage) {
		activity.showToast(errorMessage);
		activity.inputLocked = false;
		if ("TAM50011".equals(errorCode)) {
			activity.unidentifiedView
					.setText(activity.getString(R.string.UNIDENTIFIED));
			activity.headImage
					.setImageResource(R.drawable.img_head_little);
		}
	}

}
