package com.brarivio.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarivio.pay.http.response.BankItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行列表适配器：每行显示银行名称
 */
public final class BankLogoAdapter extends BaseAdapter {
	private final Context context;
	private List<BankItem> banks = new ArrayList<BankItem>();

	public BankLogoAdapter(Context context) {
		this.context = context;
	}

	public void setBanks(List<BankItem> banks) {
		this.banks = banks;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return banks.size();
	}

	@Override
	public BankItem getItem(int position) {
		return banks.get(position);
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
		((TextView) convertView).setText(banks.get(position).bankName);
		return convertView;
	}
}
