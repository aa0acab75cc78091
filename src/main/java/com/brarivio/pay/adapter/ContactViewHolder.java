/*
 * Caches a contact row's text views so ContactsAdapter skips repeated lookups.
 */
package com.brarivio.pay.adapter;

import android.widget.TextView;

public final class ContactViewHolder {
	public TextView title;
	public TextView number;
	public TextView catalog;
	public TextView cataline;
	public TextView cataBlank;
}
