/*
 * Reacts to each edit of the search field. The clear button is visible only while there is text.
 * Non-empty input shows the activity's search results with section headers hidden and the index
 * bar hidden. Empty input restores the full list with sections and the index bar. The list is
 * scrolled to the top after every change.
 */
package com.brarivio.pay;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brarivio.pay.entity.ContactEntity;

import java.util.ArrayList;

/**
 * 查询的时候textWatcher
 */
final class SearchTextWatcher implements TextWatcher {
	final AtyContacts activity;

	SearchTextWatcher(AtyContacts atyState) {
		this.activity = atyState;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		String inputText = activity.searchEditText.getText().toString();
		if ("".equals(inputText)) {
			activity.clearButton.setVisibility(View.INVISIBLE);
		} else {
			activity.clearButton.setVisibility(View.VISIBLE);
		}
		if (inputText.length() > 0) {
			// The cast requires searchContacts to return an ArrayList.
			ArrayList<ContactEntity> filterList = (ArrayList<ContactEntity>) activity
					.searchContacts(inputText);
			activity.adapter.setContactsHidingSections(filterList, true);
			activity.indexBar.setVisibility(View.INVISIBLE);
		} else {
			activity.adapter.setContactsHidingSections(activity.contactList, false);
			activity.indexBar.setVisibility(View.VISIBLE);
		}
		activity.contactListView.setSelection(0);
	}

	@Override
	public final void beforeTextChanged(CharSequence s,
			int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
