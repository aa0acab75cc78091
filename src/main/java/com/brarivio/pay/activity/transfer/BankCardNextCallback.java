package com.brarivio.pay.activity.transfer;

import com.brarivio.pay.R;
import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.CountdownCallback;

/**
 * Card number, bank and an amount within the balance go on to the password screen.
 */
final class BankCardNextCallback implements CountdownCallback {

	final TransferToBankCardInputActivity activity;

	BankCardNextCallback(TransferToBankCardInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCountdownStarted() {
		activity.cardNo = EditTextUtil.getTextNoSpaces(activity.cardNoInput);
		String money = activity.moneyInput.getText().toString().trim();
		if (activity.cardNo.length() < 16) {
			activity.showToastResId(R.string.ERROR_CARD_LENGTH);
		} else if (StringUtils2.isEmpty(activity.bankNo)) {
			activity.showToastResId(R.string.ERROR_BNK_NM_NULL);
		} else if (StringUtils2.isBlankOrZero(money)) {
			activity.showToastResId(R.string.ERROR_AMOUNT_0);
		} else if (StringUtils2.toDouble(money) > StringUtils2.toDouble(activity.balance)) {
			activity.showToastResId(R.string.TOAST_BALANCE_NOT_ENOUGH);
		} else {
			activity.extras.putString("NAME", activity.receiverName);
			activity.extras.putString("TRMONEY", money);
			activity.extras.putString("BNKNO", activity.bankNo);
			activity.extras.putString("CRDNO", activity.cardNo);
			activity.extras.putString("DEALTYPE", activity.dealType);
			activity.openPageForResult(TransferToBankCardMsgActivity.class, null, activity.extras, 9);
		}
	}
}
