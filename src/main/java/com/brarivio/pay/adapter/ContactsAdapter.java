/*
 * Feeds a list of ContactEntity rows to a ListView and groups them under letter headers. A row's
 * section is the char code of the upper-cased first character of its initial. getView asks
 * getPositionForSection for the first row of that section and shows the header only on that row,
 * so the list must already be sorted with equal initials together. Replacing the list through
 * either setter notifies the view to redraw, and hideSections turns every header off.
 */
package com.brarivio.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.entity.ContactEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ContactsAdapter extends BaseAdapter implements SectionIndexer {
	private Context context;
	/**
	 * Never null: the constructor and both setters swap a null argument for an empty list, so
	 * getCount then returns 0.
	 */
	private List<ContactEntity> contacts;
	private List<ContactEntity> filtered;
	private boolean hideSections = false;

	public ContactsAdapter(Context context, List<ContactEntity> contacts) {
		this.context = context;
		filtered = new ArrayList<ContactEntity>();
		if (contacts == null) {
			this.contacts = new ArrayList<ContactEntity>();
		} else {
			this.contacts = contacts;
		}
	}

	public void setContacts(List<ContactEntity> contacts) {
		if (contacts == null) {
			this.contacts = new ArrayList<ContactEntity>();
		} else {
			this.contacts = contacts;
		}
		this.notifyDataSetChanged();
	}

	/**
	 * The hide flag is only applied when contacts is non-null; a null list empties the adapter and
	 * keeps the previous flag.
	 */
	public void setContactsHidingSections(List<ContactEntity> contacts, boolean ifHide) {
		if (contacts == null) {
			this.contacts = new ArrayList<ContactEntity>();
		} else {
			this.contacts = contacts;
			hideSections = ifHide;
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ContactEntity contact = contacts.get(position);
		final ContactViewHolder holder;
		if (convertView == null) {
			holder = new ContactViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_contacts_new, null);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.number = (TextView) convertView.findViewById(R.id.number);
			holder.catalog = (TextView) convertView.findViewById(R.id.catalog);
			holder.cataline = (TextView) convertView.findViewById(R.id.cataline);
			holder.cataBlank = (TextView) convertView.findViewById(R.id.cataBlank);
			convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder) convertView.getTag();
		}
		// The top spacer appears only above the first row; it is reset on every call because
		// recycled views keep their old visibility.
		if (position == 0) {
			holder.cataBlank.setVisibility(View.VISIBLE);
		} else {
			holder.cataBlank.setVisibility(View.GONE);
		}

		// Get the current catalog character
		final int section = getSectionForPosition(position);
		if (hideSections) {
			// hide section bar
			holder.catalog.setVisibility(View.GONE);
			holder.cataline.setVisibility(View.GONE);
			holder.cataBlank.setVisibility(View.GONE);
		} else {
			// If it is the first line, the display catalogue
			if (position == getPositionForSection(section)) {
				holder.catalog.setVisibility(View.VISIBLE);
				holder.cataline.setVisibility(View.VISIBLE);
				holder.catalog.setText(contact.initial);
			} else {
				holder.catalog.setVisibility(View.GONE);
				holder.cataline.setVisibility(View.GONE);
			}
		}

		holder.title.setText(contacts.get(position).name);
		holder.number.setText(contacts.get(position).number);
		return convertView;
	}

	@Override
	public int getPositionForSection(int section) {
		// Linear scan that returns the first row whose upper-cased initial starts with the given
		// char code, or -1 when none does; every initial must be non-empty since charAt(0) is
		// read.
		int position = -1;
		for (int i = 0; i < getCount(); i++) {
			String sortStr = contacts.get(i).initial;
			char firstChar = sortStr.toUpperCase(Locale.CHINESE).charAt(0);
			if (firstChar == section) {
				position = i;
				break;
			}
		}
		return position;
	}

	@Override
	public int getSectionForPosition(int position) {
		return contacts.get(position).initial.toUpperCase(Locale.CHINESE).charAt(0);
	}

	@Override
	public Object[] getSections() {
		// No section labels are supplied; sections are identified only by char code.
		return null;
	}
}
