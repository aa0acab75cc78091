package com.brarivio.pay.activity.register;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brarivio.pay.R;

/**
 * Call icon of the phone-call dialog on the registration screens. ACTION_DIAL only fills the dialer
 * with the service number, and the user places the call.
 */
public final class DialConfirmListener implements View.OnClickListener {
	final Activity activity;

	public DialConfirmListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_DIAL,
				Uri.parse("tel:" + activity.getString(R.string.service_phone))));
	}
}
