/*
 * Shows the association accounts as rows with a name and a radio button. It reads each Account's
 * selected flag, so selection changes made to the list only appear after notifyDataSetChanged.
 * Rows are recycled through an AccountViewHolder stored in each view's tag.
 */
package com.brarivio.pay.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brarivio.pay.sdk.LayoutIds;
import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.entity.Account;

import java.util.List;

/**
 * 账户列表适配器
 */
public final class AccountAdapter extends BaseAdapter {

	private List<Account> accounts;

	private Context context;

	private LayoutInflater inflater;

	public AccountAdapter(Context ctx) {
		this.context = ctx;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Keeps the caller's list reference instead of copying entries. The activity's later flag
	 * changes therefore act on the same objects the adapter draws.
	 */
	public final void setAccounts(List<Account> accounts) {
		this.accounts = accounts;
		notifyDataSetChanged();
	}

	/*
	 * override methods
	 */

	@Override
	public final int getCount() {
		// A null list counts as zero rows, so the adapter can be attached before any accounts
		// exist.
		return this.accounts == null ? 0 : this.accounts.size();
	}

	@Override
	public final Object getItem(int position) {
		// This needs a non-null list. A ListView only asks for positions below getCount.
		return this.accounts.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AccountViewHolder viewHolder = null;
		// A new row is inflated and its views are looked up once. Recycled rows reuse the holder
		// from the tag.
		if (convertView == null) {
			viewHolder = new AccountViewHolder(this);
			convertView = this.inflater.inflate(
					LayoutIds.bfbpay_item_layout_account_association, parent,
					false);
			viewHolder.nameView = (TextView) convertView
					.findViewById(ViewIds.tv_item_account_link_name);
			viewHolder.selectedView = (RadioButton) convertView
					.findViewById(ViewIds.rb_item_account_link_isSelected);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (AccountViewHolder) convertView.getTag();
		}
		Account account = this.accounts.get(position);
		viewHolder.nameView.setText(account.getName());
		// Both states are set explicitly because a recycled row still carries the checked state of
		// the account it showed before.
		if (account.isSelected()) {
			viewHolder.selectedView.setChecked(true);
		}else {
			viewHolder.selectedView.setChecked(false);
		}
		return convertView;
	}

}
