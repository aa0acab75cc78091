package com.brarivio.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 最近收款人列表：每项含 TRNAME、TRMBLNO（账户）或 TRCRDNO/TRBNKNO（银行卡）。
 */
public final class PayeeAdapter extends BaseAdapter {
	/** Shared by every instance, so a new screen clears what an earlier one left. */
	public static List<Map> payeeList = new ArrayList<Map>();
	private final Context context;

	public PayeeAdapter(Context context) {
		this.context = context;
	}

	public static Object getPayee(int position) {
		return payeeList.get(position);
	}

	@Override
	public int getCount() {
		return payeeList.size();
	}

	@Override
	public Object getItem(int position) {
		return payeeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		Map payee = payeeList.get(position);
		Object cardNo = payee.get("TRCRDNO");
		String label = cardNo == null || "".equals(cardNo) ? String.valueOf(payee.get("TRMBLNO")) : cardNo.toString();
		((TextView) convertView).setText(payee.get("TRNAME") + " " + label);
		return convertView;
	}
}
