/*
 * Hands every click to a static method of GroupEmployeeRegister, passing the register instance
 * captured at construction.
 */
package com.brarivio.pay.activity.register;

import android.view.View;

/**
 * Every click opens the phone-call dialog.
 */
final class RegisterClickListener implements View.OnClickListener {
	final GroupEmployeeRegister owner;

	RegisterClickListener(GroupEmployeeRegister register) {
		owner = register;
	}

	@Override
	public final void onClick(View view) {
		GroupEmployeeRegister.access$4400(owner);
	}
}
