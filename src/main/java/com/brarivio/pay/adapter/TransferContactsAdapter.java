/*
 * Backs a transfer contact list whose rows show a fixed avatar, the contact's name and number.
 * Rows can be cleared and added one at a time, or the whole list replaced, and each change
 * notifies the view. The SectionIndexer methods find the first row for a letter code, but getView
 * shows no letter headers.
 */
package com.brarivio.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.entity.ContactEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class TransferContactsAdapter extends BaseAdapter implements SectionIndexer {
	private Context context;
	private List<ContactEntity> contacts;
	private List<ContactEntity> filtered;
	/**
	 * Shared field rebound on each getView call to the current row's holder.
	 */
	private TransferContactViewHolder holder;
	/**
	 * Set from the row's number on each getView call before being shown.
	 */
	private String accountNo;

	public TransferContactsAdapter(Context context, List<ContactEntity> contacts) {
		this.context = context;
		filtered = new ArrayList<ContactEntity>();
		if (contacts == null) {
			this.contacts = new ArrayList<ContactEntity>();
		} else {
			this.contacts = contacts;
		}
	}

	public void clear() {
		if (getCount() != 0) {
			// Clears the list object in place, so a list passed to the constructor or setContacts
			// is emptied too.
			contacts.clear();
			this.notifyDataSetChanged();
		}
	}

	public void addContact(ContactEntity ce) {
		// Uses ContactEntity equality, so an equal contact is not added twice; notify runs even
		// when nothing was added.
		if (!contacts.contains(ce)) {
			contacts.add(ce);
		}
		this.notifyDataSetChanged();
	}

	public void setContacts(List<ContactEntity> contacts) {
		if (contacts == null) {
			this.contacts = new ArrayList<ContactEntity>();
		} else {
			this.contacts = contacts;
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

		accountNo = contacts.get(position).number;
		if (convertView == null) {
			holder = new TransferContactViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_transfer_contacts, null);
			holder.headImage = (ImageView) convertView.findViewById(R.id.imgHead);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_trName);
			holder.numberView = (TextView) convertView.findViewById(R.id.tv_trNo);
			convertView.setTag(holder);
		} else {
			holder = (TransferContactViewHolder) convertView.getTag();
		}
		holder.nameView.setText(contacts.get(position).name);
		holder.numberView.setText(accountNo);
		holder.headImage.setImageResource(R.drawable.img_head_transfer_contacts);
		return convertView;
	}

	@Override
	public int getPositionForSection(int section) {
		// Returns the first row whose upper-cased initial begins with the given char code, or -1.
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
		// Returns the raw first character, not upper-cased as in getPositionForSection.
		return contacts.get(position).initial.charAt(0);
	}

	@Override
	public Object[] getSections() {
		return null;
	}
}
