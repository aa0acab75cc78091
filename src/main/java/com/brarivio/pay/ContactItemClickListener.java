/*
 * Returns a tapped contact to the caller. It reads the number and name from the row's view holder,
 * puts them in a result intent as rechargeNo and rechargeNm, sets result code 201 and closes the
 * activity.
 */
package com.brarivio.pay;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarivio.pay.adapter.ContactViewHolder;

/**
 * 单个contact的click事件
 */
final class ContactItemClickListener implements AdapterView.OnItemClickListener {
	final AtyContacts activity;

	ContactItemClickListener(AtyContacts atyState) {
		this.activity = atyState;
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View view,
			int position, long id) {
		// Each row view must carry a ContactViewHolder as its tag; any other tag makes this cast
		// throw.
		ContactViewHolder viewHolder = (ContactViewHolder) view.getTag();
		String number = (String) viewHolder.number.getText();
		String title = (String) viewHolder.title.getText();
		Intent intent = new Intent();
		intent.putExtra("rechargeNo", number);
		intent.putExtra("rechargeNm", title);
		activity.setResult(201, intent);
		activity.finish();
	}
}
