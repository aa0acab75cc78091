package com.brarivio.pay.activity.balance_of_finance;

import android.content.Context;

/**
 * The answer to the by-account transfer in, handled as TransferCallback does.
 */
final class TransferByAccountCallback extends TransferCallback {
	TransferByAccountCallback(BoF_DealMsgActivity activity, Context context) {
		super(activity, context);
	}
}
