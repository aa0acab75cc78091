/*
 * Switches the transfer-out screen between instant and normal withdrawal when the radio choice
 * changes, updating isInstant, the limit text and the tip text.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.text.Html;
import android.widget.RadioGroup;

import com.brarivio.pay.R;

final class TransferModeListener implements RadioGroup.OnCheckedChangeListener {

	final BoF_TransferOutActivity activity;

	TransferModeListener(BoF_TransferOutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		switch(checkedId)
        {
        case R.id.rb_fast_withdraw: 
            activity.isInstant = true;
            // The limit string is a format pattern filled with dayLimit, and the result is parsed
            // as HTML.
            activity.tvLimit.setText(Html.fromHtml(String.format(activity.getString(R.string.PROFIT_TRANSOUT_LIMIT_DES), new Object[] {
                activity.dayLimit
            })));
            activity.tvTransferTip.setText(R.string.PROFIT_TRANSOUT_TIP);
            // A daily limit of "0" leaves nothing for an instant transfer, so the confirm button
            // is disabled.
            if("0".equals(activity.dayLimit))
                activity.btnSure.setEnabled(false);
            break;

        case R.id.rb_normal_withdraw: 
            activity.isInstant = false;
            activity.tvLimit.setText(activity.getString(R.string.PROFIT_TRANSOUT_LIMIT_DES_));
            activity.tvTransferTip.setText(R.string.NORMAL_TRANSOUT_TIP);
            // Reruns the amount watcher on the current text. With isInstant now false, its
            // zero-limit branch no longer blocks, so a button disabled in instant mode can be
            // enabled again.
            if("0".equals(activity.dayLimit))
                activity.amountWatcher.afterTextChanged(activity.edtAmount.getText());
            break;
        }
	
	}
}
