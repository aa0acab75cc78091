/*
 * Submit handler for BindPhoneActivity's next button, run from onCountdownStarted. It reads phone
 * and code fresh from the inputs. Only when both are non-empty does it call bindPhone with
 * business type 19 and a BindCallback.
 */
package com.brarivio.pay.activity.email;

import com.brarivio.pay.R;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.view.CountdownCallback;

final class SubmitCallback implements CountdownCallback
{
	@Override
	public final void onCountdownStarted()
	{
		this.activity.phone = this.activity.phoneInput.getText().toString();
		this.activity.code = this.activity.codeInput.getText().toString();
		boolean isPhone;
		// An empty phone shows a toast and clears the field, and nothing is sent.
		if (!"".equals(this.activity.phone) && this.activity.phone != null) {
			isPhone = true;
		} else {
			isPhone = false;
			this.activity.showToastResId(R.string.ERROR_MOB_NULL1);
			this.activity.phoneInput.setText("");
		}

		if (isPhone && !"".equals(this.activity.phone) && this.activity.phone != null) {
			// A filled phone with an empty code shows only the missing-code toast; the phone field
			// is kept.
			if (!"".equals(this.activity.code) && this.activity.code != null) {
				this.activity.showLoading();
				ApiClient.getInstance().bindPhone(this.activity.phone,
						this.activity.code, "19", new BindCallback(this.activity, this.activity));
			} else {
				this.activity.showToastResId(R.string.ERROR_SMS_CODE_NULL);
			}
		} else {
			if (isPhone) {
				this.activity.showToastResId(R.string.login_input_right_tel);
				this.activity.phoneInput.setText("");
			}
		}
	}
	
	SubmitCallback(BindPhoneActivity activity)
	{
		this.activity = activity;
	}
	
	final BindPhoneActivity activity;
}
