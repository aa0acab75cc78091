package com.brarivio.pay.activity.cards;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.BankItem;
import com.brarivio.pay.http.response.BankListResponse;

import java.util.ArrayList;

/**
 * Fills the bank list; with a card type of 0 or 1 only the banks of that type are listed.
 */
final class BankLogoListCallback extends HttpResultCallback {

	final BankLogoActivity activity;

	BankLogoListCallback(BankLogoActivity activity, BankLogoActivity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object obj) {
		ArrayList<BankItem> banks = new ArrayList<BankItem>();
		for (BankItem item : ((BankListResponse) obj).getBanks()) {
			if (activity.cardType == 2 || String.valueOf(activity.cardType).equals(item.cardType)) {
				banks.add(item);
			}
		}
		activity.bankAdapter.setBanks(banks);
	}

	@Override
	public final void onFault(String code, String message) {
		activity.showToast(message);
	}
}
