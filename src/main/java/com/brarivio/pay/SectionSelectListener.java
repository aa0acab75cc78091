/*
 * Jumps the contact list to the section for the letter the index bar reports, using only the
 * string's first character. A result of -1 from the adapter means there is no such section, so the
 * list stays where it is.
 */
package com.brarivio.pay;

import com.brarivio.pay.view.TextListener;

/**
 * 根据点击位置定义首个可见项
 */
final class SectionSelectListener implements TextListener {
	final AtyContacts activity;

	SectionSelectListener(AtyContacts atyState) {
		this.activity = atyState;
	}

	@Override
	public final void onText(String str) {
		int positionForSection = activity.adapter.getPositionForSection(str.charAt(0));
		if (positionForSection != -1)
			activity.contactListView.setSelection(positionForSection);
	}
}
