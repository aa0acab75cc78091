package com.brarivio.pay.activity.cards;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.brarivio.pay.R;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.BankListResponse;
import com.brarivio.pay.util.StringUtils2;

/**
 * Handles the bank list. The form is checked and verifyCaptcha is called only when validateBankCard
 * passes and checkFields is set.
 */
final class BindCardResponseCallback extends HttpResultCallback {

	final AuthBindCardActivity activity;

	/**
	 * When false, onSuccess does nothing beyond the validateBankCard call.
	 */
	private final boolean checkFields;

	/**
	 * Passed through unchanged to validateBankCard, together with bankNo.
	 */
	private final boolean checkCard;

	private final String bankNo;

	BindCardResponseCallback(AuthBindCardActivity activity, Context context, boolean checkFields, boolean checkCard,
			String bankNo) {
		super(context);
		this.activity = activity;
		this.checkFields = checkFields;
		this.checkCard = checkCard;
		this.bankNo = bankNo;
	}

	@Override
	public void onSuccess(Object response) {
		BankListResponse bankList = (BankListResponse) response;
		// If validateBankCard returns false, no toast or request follows from here.
		if (activity.validateBankCard(checkFields, bankList, checkCard, bankNo)) {
			if (checkFields) {
				if (StringUtils2.isEmpty(activity.bankName)) {
					activity.showToastResId(R.string.ERROR_BNK_NM_NULL);
				}
				else {
					// The name and ID fields are required only while their layouts are visible. A
					// stored value wins, and the input text is read only when the stored value is
					// empty.
					if (activity.nameLayout.getVisibility() == View.VISIBLE) {
						if (TextUtils.isEmpty(activity.userName)) {
							activity.userName = activity.nameInput.getText().toString();
						}
						if (TextUtils.isEmpty(activity.userName)) {
							activity.showToastResId(R.string.ERROR_NM_NULL);
							return;
						}
					}
					if (activity.bookLayout.getVisibility() == View.VISIBLE) {
						if (TextUtils.isEmpty(activity.idNumber)) {
							activity.idNumber = activity.masterIdInput.getText().toString();
						}
						if (TextUtils.isEmpty(activity.idNumber)) {
							activity.showToastResId(R.string.ERROR_BOOK_NO_NULL);
							return;
						}
					}
					// The fields are checked in a fixed order, so the first missing one produces
					// the only toast shown.
					if (StringUtils2.isEmpty(activity.phoneNumber)) {
						activity.showToastResId(R.string.HINT_MOBILE);
					} else if (StringUtils2.isEmpty(activity.verifyCode)) {
						activity.showToastResId(R.string.ERROR_BNK_NM_NULL);
					} else {
						// cvv2 is re-read from the input every time, unlike userName and idNumber.
						// The expiry is checked on the input's text.
						if (activity.creditLayout.getVisibility() == View.VISIBLE) {
							activity.cvv2 = activity.cvn2Input.getText().toString();
							if (StringUtils2.isEmpty(activity.expDateInput.getText().toString())) {
								activity.showToastResId(R.string.ERROR_CREDIT_TERM_NULL);
								return;
							}
							if (StringUtils2.isEmpty(activity.cvv2)) {
								activity.showToastResId(R.string.ERROR_CREDIT_CNN_NULL);
								return;
							}
						}
						// userName is non-empty here whenever nameLayout is visible, because of
						// the earlier return, so length() is safe. A one-character name such as
						// "A" is rejected.
						if (activity.nameLayout.getVisibility() == View.VISIBLE
								&& activity.userName.length() < 2) {
							activity.showToastResId(R.string.ERROR_NAME_LENGTH);
						} else if (activity.bookLayout.getVisibility() == View.VISIBLE
								&& StringUtils2.isInvalidIdCard(activity.idNumber)) {
							activity.showToastResId(R.string.ERROR_ID_ILLEGAL);
						} else {
							// Reached only after every visible field has passed, so verifyCaptcha
							// receives a non-empty code.
							activity.verifyCaptcha(activity.verifyCode);
						}
					}
				}
			}
		}
	}

	@Override
	public void onFault(String errorCode, String errorMsg) {
		// Only the message is shown; errorCode is not used.
		activity.showToast(errorMsg);
	}
}
