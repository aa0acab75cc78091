/*
 * Handles the OK button of the customer-service dialog. It builds a "tel:" URI from the service
 * phone string resource and starts the dialer with ACTION_DIAL, which shows the number without
 * placing the call.
 */
package com.brarivio.pay.activity.acctinsurance;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brarivio.pay.R;

final class DialClientListener implements View.OnClickListener {
	
	private final AcctInsurOrderDetailActivity activity;
	
	DialClientListener(AcctInsurOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Uri uri = Uri.parse("tel:" + activity.getString(R.string.CLIENT_CENTER_PHONE));
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		activity.startActivity(intent);
	}

}
