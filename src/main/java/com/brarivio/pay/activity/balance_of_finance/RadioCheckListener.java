package com.brarivio.pay.activity.balance_of_finance;

import android.view.View;
import android.widget.RadioGroup;

import com.brarivio.pay.R;

/**
 * The card radio switches to card mode through switchToCard; the account radio sets account mode
 * ("1") as onCreate does, clearing the amount.
 */
final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
	final TransferFromBybActivity activity;

	RadioCheckListener(TransferFromBybActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.rb_transfer_out2card) {
			TransferFromBybActivity.switchToCard(activity);
		} else if (checkedId == R.id.rb_transfer_out2account) {
			activity.limitText.setText(activity.getString(R.string.TV_OUT_BALANCCE_PS));
			activity.selectCardLayout.setVisibility(View.GONE);
			activity.occupyingLayout.setVisibility(View.VISIBLE);
			activity.transferMode = "1";
			activity.amountEdit.setText("");
		}
	}
}
