/*
 * Receives the bank-list reply during card binding. Once the activity's checkBankAllowed accepts
 * the bank, it checks the card-holder inputs on the activity one by one, and if all pass it asks
 * the activity to request an SMS code using the captcha. Each failed check shows one toast and
 * returns, so the user sees only the first problem. The holder name, ID number and CVN2 it reads
 * are written back onto the activity for later steps. A request error is shown as a toast of the
 * returned message.
 */
package com.brarivio.pay.sdk.activity.cards;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.http.account.BankListResponse;
import com.brarivio.pay.sdk.http.callback.HttpCallback;
import com.brarivio.pay.sdk.util.StringUtil;

final class BindCardCallback2 extends HttpCallback {
	
	final AuthBindCardActivity activity;
	/**
	 * nameRequired, bookRequired and bankCode are only passed on to checkBankAllowed; nameRequired
	 * also gates all the checks below.
	 */
	private final boolean nameRequired;
	private final boolean bookRequired;
	private final String bankCode;

	BindCardCallback2(AuthBindCardActivity argument, Context applicationcontext, boolean nameIsRequired, boolean needIdCard, String bankNo) {
		super(applicationcontext);
		activity = argument;
		nameRequired = nameIsRequired;
		bookRequired = needIdCard;
		bankCode = bankNo;
	}
	
	@Override
	public void onSuccess(Object result) {
		BankListResponse bankList = (BankListResponse)result;
		// The checks and the SMS request run only when checkBankAllowed accepts and nameRequired
		// is true; otherwise this callback does nothing more.
		if (activity.checkBankAllowed(nameRequired, bankList, bookRequired, bankCode)) {
			if (nameRequired) { // 需要输入持卡人信息
				if (StringUtil.isBlank(activity.bankName)) {
					activity.showToastById(ResourceIds.ERROR_BNK_NM_NULL);
					return;
				}
				else {
					if (activity.nameLayout.getVisibility() == View.VISIBLE) {
						// A prefilled holder name (the field locked) wins; an empty one or an
						// editable field is read again. After this block holderName is never null.
						if (TextUtils.isEmpty(activity.holderName) || activity.nameEdit.isEnabled()) {
							activity.holderName = activity.nameEdit.getText().toString();
						}
						if (TextUtils.isEmpty(activity.holderName)) {
							activity.showToastById(ResourceIds.ERROR_NM_NULL);
							return;
						}
					}
					if (activity.bookLayout.getVisibility() == View.VISIBLE) {
						// Same rule as the holder name: a prefilled idNo is kept, and otherwise
						// the field is read.
						if (TextUtils.isEmpty(activity.idNo) || activity.idNoEdit.isEnabled()) {
							activity.idNo = activity.idNoEdit.getText().toString();
						}
						if (TextUtils.isEmpty(activity.idNo)) {
							activity.showToastById(ResourceIds.ERROR_BOOK_NO_NULL);
							return;
						}
					}
					
					if (StringUtil.isBlank(activity.mobile)) {
						activity.showToastById(ResourceIds.HINT_MOBILE);
						return;
					}
					
					if (StringUtil.isBlank(activity.captchaCode)) {
						activity.showToastById(ResourceIds.ERROR_BNK_NM_NULL);
						return;
					}

					if (activity.creditLayout.getVisibility() == View.VISIBLE) { // 信用卡
						// Unlike the holder name and idNo, cvn2 is always re-read from its field
						// while the credit layout is visible.
						activity.cvn2 = activity.cvn2Edit.getText().toString();
						
						// The expiry is checked straight from its field text and is not stored
						// here.
						if (StringUtil.isBlank(activity.expiryEdit.getText().toString())) {
							activity.showToastById(ResourceIds.ERROR_CREDIT_TERM_NULL);
							return;
						}
						if (StringUtil.isBlank(activity.cvn2)) {
							activity.showToastById(ResourceIds.ERROR_CREDIT_CNN_NULL);
							return;
						}
					}
					// The length check runs after the presence checks, so a one-character name
					// such as "A" gets ERROR_NAME_LENGTH rather than ERROR_NM_NULL.
					if(activity.nameLayout.getVisibility() == View.VISIBLE) {
						if(activity.holderName.length()<2){
							activity.showToastById(ResourceIds.ERROR_NAME_LENGTH);
							return;
						}
					}
				
					// StringUtil.isInvalidIdCard decides the format; it is reached only once idNo
					// is known to be non-empty.
					if(activity.bookLayout.getVisibility()==View.VISIBLE){
						if(StringUtil.isInvalidIdCard(activity.idNo)){
							activity.showToastById(ResourceIds.ERROR_ID_ILLEGAL);
							return;
						}
					}
					
					activity.requestSmsWithCaptcha(activity.captchaCode);
				}
			}
		}
	}
	
	@Override
	public void onError(String errorCode, String errorMessage) {
		activity.showToast(errorMessage);
	}
}
