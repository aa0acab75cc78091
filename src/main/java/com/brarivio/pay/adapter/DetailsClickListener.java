/*
 * Prepares and opens the bill details screen for one row: it copies ORDNO, ORDDT, ORDSTS and
 * TRADE_TYPE from the captured map into the adapter's shared Bundle, adds type-specific entries,
 * and starts DetailsCommonBillActivity_ with those extras only when rowType is not 0.
 */
package com.brarivio.pay.adapter;

import android.content.Intent;
import android.view.View;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.details.DetailsCommonBillActivity_;

import java.util.Map;

final class DetailsClickListener implements View.OnClickListener {
	
	final DetailsAdapter2 owner;
	/**
	 * Values are read with toString, so the map must hold ORDNO, ORDDT, ORDSTS and TRADE_TYPE,
	 * plus REMARK for type 1.
	 */
	private final Map item;
	private final String stateDetails;
	private final String amount;
	private final int rowType;
	
	DetailsClickListener(DetailsAdapter2 owner, Map item, String stateDetails, String amount, int rowType) {
		this.owner = owner;
		this.item = item;
		this.stateDetails = stateDetails;
		this.amount = amount;
		this.rowType = rowType;
	}
	
	@Override
	public final void onClick(View arg0) {
		


		// The Bundle belongs to the adapter and is reused across clicks. Keys such as REMARK or
		// stateDetails are cleared below so they do not carry over from earlier clicks.
		owner.args.putString("ORDNO", item.get("ORDNO")
				.toString());
		owner.args.putString("ORDDT", item.get("ORDDT")
				.toString());
		owner.args.putString("ORDSTS",
				item.get("ORDSTS").toString());
		owner.args.putString("TRADE_TYPE", item.get("TRADE_TYPE").toString());
		owner.args.remove("stateDetails");
		owner.args.remove("REMARK");

		// rowType 1 also passes stateDetails and REMARK, and 5 passes the TV_CONSUME_ string as
		// REMARK; 2 and 4 get a plus amount and 1, 3, 5, 6, 7 and 8 a minus, so amount "12.50"
		// with type 2 becomes "+12.50".
		switch (rowType) {
		case 1:

			owner.args.putString("stateDetails", stateDetails);
			owner.args.putString("REMARK", item.get("REMARK").toString());
			owner.args.putString("TXNAMT", "-" + amount);
			break;
		case 2:
			owner.args.putString("TXNAMT", "+" + amount);
			break;

		case 3:
			owner.args.putString("TXNAMT", "-" + amount);
			break;

		case 4:
			owner.args.putString("TXNAMT", "+" + amount);
			break;

		case 5:
			owner.args.putString("REMARK", owner.context.getString(R.string.TV_CONSUME_));
			owner.args.putString("TXNAMT", "-" + amount);
			break;

		case 6:
			owner.args.putString("TXNAMT", "-" + amount);
			break;

		case 7:
			owner.args.putString("TXNAMT", "-" + amount);
			break;

		case 8:
			owner.args.putString("TXNAMT", "-" + amount);
			break;
		}
		Intent intent = new Intent(owner.context,
				DetailsCommonBillActivity_.class);
		intent.putExtras(owner.args);
		
		// rowType 0 (a D or C row) never opens the details screen.
		if (rowType != 0) {
			owner.context.startActivity(intent);
		}
		
	}

}
