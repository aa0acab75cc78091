/*
 * Opens the dialer with the service number from resources, using ACTION_DIAL, which fills in the
 * number without placing the call.
 */
package com.brarivio.pay.activity.version;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brarivio.pay.R;

final class CallServicePhoneListener implements View.OnClickListener {

	final CheckUpdateClickListener parent;

	CallServicePhoneListener(CheckUpdateClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		// Prefixes the resource string with "tel:" to form the dial URI, e.g. "tel:" followed by
		// the service number.
		Uri number = Uri.parse("tel:"
				+ parent.activity.getString(R.string.service_phone));
		Intent dial = new Intent(Intent.ACTION_DIAL, number);
		parent.activity.startActivity(dial);
	}

}
