/*
 * Click handler on MainActivity. It sets "ishide_verifyFace_navigate" to true in the owner's
 * extras, opens IDVerfyActivity for a result with request code 200, and then dismisses the update
 * dialog.
 */
package com.brarivio.pay.activity.main;

import android.view.View;

import com.brarivio.pay.activity.register.face.IDVerfyActivity;

final class IdVerifyClickListener implements View.OnClickListener {
	final MainActivity owner;

	IdVerifyClickListener(MainActivity activity) {
		owner = activity;
	}
	
	public final void onClick(View view) {
		// The flag goes into the owner's shared Bundle, so it stays set for every later page
		// opened with these extras.
		owner.extras.putBoolean("ishide_verifyFace_navigate", true);
		owner.openPageForResult(IDVerfyActivity.class, null, owner.extras, 200);
		owner.updateDialog.dismiss();
	}
}
