/*
 * Shows the user's bank cards as selectable rows, one per map in cards. Each map must hold BNKNM,
 * BNKNO and CRDNOLAST, since getView calls toString on every value it reads. A row shows the bank
 * icon loaded by ImageLoader, the bank name with a card-type suffix, and a bracketed tail of the
 * card number built from string resources.
 */
package com.brarivio.pay.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.util.ImageLoader;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

/**
 * 快捷支付/信用卡支付
 * 
 */
public final class CreditPaywayAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Held by reference; getCount and getItem read the caller's list directly, so later changes to
	 * it show up after a redraw.
	 */
	private ArrayList<Map<String, String>> cards;

	public CreditPaywayAdapter(Context context, ArrayList<Map<String, String>> cards) {
		this.inflater = LayoutInflater.from(context);
		this.cards = cards;
		this.context = context;
	}

	@Override
	public int getCount() {
		return this.cards.size();
	}

	@Override
	public Object getItem(int position) {
		return this.cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CreditPaywayViewHolder holder = null;
		if (convertView == null) {
			holder = new CreditPaywayViewHolder();
			convertView = inflater.inflate(R.layout.item_credit_payway, null);
			holder.bankIcon = (ImageView) convertView.findViewById(R.id.img_bank);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.limitView = (TextView) convertView.findViewById(R.id.tv_limit);
			convertView.setTag(holder);
		} else {
			holder = (CreditPaywayViewHolder) convertView.getTag();
		}

		Map<String, String> map = (Map<String, String>) getItem(position);
		String bankName = map.get("BNKNM").toString();
		String bankCode = map.get("BNKNO").toString();
		// Lower-casing with Locale.ROOT keeps the image key the same under every device locale,
		// e.g. "XYZ" becomes "xyz"; R.drawable.bank2_ic is passed along with it.
		ImageLoader.getInstance().showImage(holder.bankIcon, bankCode.toLowerCase(Locale.ROOT), R.drawable.bank2_ic);
		String cardno = map.get("CRDNOLAST").toString();
		holder.nameView.setText(bankName + context.getString(R.string.DEBIT_CRD1));
		// Text is the card-last prefix resource, the raw CRDNOLAST value, then the closing-bracket
		// resource.
		holder.limitView
				.setText(context.getString(R.string.TV_CREDIT_CARD_LAST_) + cardno + context.getString(R.string.SYMBOL_BRACKET_RIGHT_));
		return convertView;
	}
}
