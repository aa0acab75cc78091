package com.brarivio.pay.activity.transfer;

import com.brarivio.pay.adapter.PayeeAdapter;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CardItem;
import com.brarivio.pay.http.response.CardListResponse;
import com.brarivio.pay.util.AesCipher;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Card payees, with the card number decrypted, are added to the list.
 */
final class RecordsCallback extends HttpResultCallback {

	final TransferWayChooseActivity activity;

	RecordsCallback(TransferWayChooseActivity activity, TransferWayChooseActivity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object obj) {
		for (CardItem card : ((CardListResponse) obj).getCards()) {
			Map<String, String> payee = new HashMap<String, String>();
			payee.put("TRNAME", card.userName);
			payee.put("TRBNKNO", card.bankNo);
			try {
				payee.put("TRCRDNO", AesCipher.decrypt(card.cardNo));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			PayeeAdapter.payeeList.add(payee);
		}
		activity.handler.sendEmptyMessage(0);
	}

	@Override
	public final void onFault(String code, String message) {
		activity.showToast(message);
	}
}
