/*
 * Text listener attached to the card number field in initView. Emptying the field makes the bank
 * row invisible, keeping its space; any other text leaves the row as it is.
 */
package com.brarivio.pay.activity.cards;

import android.text.Editable;
import android.view.View;

import com.brarivio.pay.callback.TextInputListener;

final class CardNumWatcher implements TextInputListener {

	final AuthBindCardActivity activity;

	CardNumWatcher(AuthBindCardActivity authbindcardactivity) {
		activity = authbindcardactivity;
	}

	@Override
	public final void onTextChanged(Editable editable) {
		if (editable.toString().length() == 0)
			activity.bankLayout.setVisibility(View.INVISIBLE);
	}
}
