/*
 * Click handler that empties the contacts activity's search field by setting its text to an empty
 * string.
 */
package com.brarivio.pay;

import android.view.View;

/**
 * 清除所选的选项
 */
final class ClearSearchListener implements View.OnClickListener {
	final AtyContacts activity;

	ClearSearchListener(AtyContacts atyState) {
		this.activity = atyState;
	}

	@Override
	public final void onClick(View view) {
		activity.searchEditText.setText("");
	}
}
