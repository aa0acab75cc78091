/*
 * OK handler of the face-verification dialog. It makes sure the activity has an extras Bundle,
 * sets ishide_verifyFace_navigate to true, opens the ID verification page for result 200, then
 * dismisses the dialog.
 */
package com.brarivio.pay.base;

import android.os.Bundle;
import android.view.View;

import com.brarivio.pay.activity.register.face.IDVerfyActivity;

/**
 * 监听人脸识别
 * 
 */
final class VerifyFaceClickListener implements View.OnClickListener {
	final BaseActivity activity;

	VerifyFaceClickListener(BaseActivity outer) {
		activity = outer;
	}

	@Override
	public final void onClick(View v) {
		if (activity.extras == null) {
			activity.params = activity.extras = new Bundle();
		}
		activity.extras.putBoolean("ishide_verifyFace_navigate", true);
		activity.openPageForResult(IDVerfyActivity.class, null,
				   activity.extras, 200);
		activity.verifyFaceDialog.dismiss();

	}
}
