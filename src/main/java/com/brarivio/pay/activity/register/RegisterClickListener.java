package com.brarivio.pay.activity.register;

import android.view.View;

/**
 * Every click is forwarded to owner.requestCode().
 */
final class RegisterClickListener implements View.OnClickListener {
	final GroupEmployeeRegister owner;

	RegisterClickListener(GroupEmployeeRegister register) {
		owner = register;
	}

	@Override
	public final void onClick(View view) {
		owner.requestCode();
	}
}
