package com.brarivio.pay.activity.details;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.OrderDetailResponse2;

import com.brarivio.pay.R;
import com.brarivio.pay.util.AesCipher;
import com.brarivio.pay.util.AssetConfigReader;
import com.brarivio.pay.util.StringUtils2;

import java.io.UnsupportedEncodingException;

/**
 * Shows the order number and the bank card of a withdrawal.
 */
final class WithdrawQueryCallback extends HttpResultCallback {
	final DetailsWithdrawQueryActivity activity;

	WithdrawQueryCallback(DetailsWithdrawQueryActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object result) {
		OrderDetailResponse2 detail = (OrderDetailResponse2) result;
		activity.numView.setText(activity.orderNo);
		activity.wayView.setText(bankCard(activity, detail));
	}

	/**
	 * The bank name from the asset config, then the last four digits of the decrypted card
	 * number in brackets; the bank name alone when the card number is blank or cannot be read.
	 */
	static String bankCard(Context context, OrderDetailResponse2 detail) {
		String text = AssetConfigReader.readAsset(context, detail.getBankNo());
		try {
			String card = AesCipher.decrypt(detail.getCardNo());
			if (StringUtils2.isNotBlank(card)) {
				text += context.getString(R.string.TV_CARD_LAST) + card.substring(card.length() - 4)
						+ context.getString(R.string.SYMBOL_BRACKET_RIGHT);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return text;
	}

	@Override
	public final void onFault(String errCode, String errMsg) {
		activity.showToast(errMsg);
	}
}
