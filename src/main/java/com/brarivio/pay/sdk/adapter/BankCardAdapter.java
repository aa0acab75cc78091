/*
 * Lists bank cards held as string maps, with separate debit and credit lists. The cardType given
 * at construction picks the list: "0" means debit and any other value means credit, so each
 * instance reads and writes only one list. Each row shows a bank logo looked up by the lower-cased
 * bank code, plus the bank name and the last card digits. Rows are recycled through
 * BankCardViewHolder tags.
 */
package com.brarivio.pay.sdk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.sdk.DrawableRes;
import com.brarivio.pay.sdk.LayoutIds;
import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 银行卡列表适配器
 */
public final class BankCardAdapter extends BaseAdapter {

	private List<Map<String, String>> creditCards;
	private List<Map<String, String>> debitCards;

	private boolean showBackground;
	/**
	 * getItem offsets positions by page * 5. With page 1, position 2 reads index 7. It starts at
	 * 0, which maps positions directly.
	 */
	private int page = 0;
	/**
	 * This is the width given to each row's right-hand panel, while the left panel fills the row.
	 */
	private int rightWidth = 0;
	private Context context;
	CardActionListener listener = null;
	private LayoutInflater inflater;
	private boolean useAltLayout;
	private String cardType;

	public BankCardAdapter(Context ctx, String cardType) {
		this.inflater = LayoutInflater.from(ctx);
		this.debitCards = new ArrayList<Map<String, String>>();
		this.creditCards = new ArrayList<Map<String, String>>();
		this.cardType = cardType;
		this.context = ctx;
	}

	/*
	 * getter and setter
	 */

	public final Object getEntry(int position) {
		if ("0".equals(cardType)) {
			return this.debitCards.get(position);
		}else {
			return this.creditCards.get(position);
		}
	}

	/*
	 * common methods
	 */

	public final void clear() {
		// Nothing is done for an empty list, which avoids a needless redraw.
		if (getCount() != 0) {
			if ("0".equals(cardType)) {
				this.debitCards.clear();
			}else {
				this.creditCards.clear();
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * contains uses Map.equals, so an entry with the same key-value pairs as an existing one is
	 * not added twice. The redraw still happens either way.
	 */
	public final void addEntry(Map<String, String> entry) {
		if ("0".equals(cardType)) {
			if (!this.debitCards.contains(entry)) {
				this.debitCards.add(entry);
			}
		}else {
			if (!this.creditCards.contains(entry)) {
				this.creditCards.add(entry);
			}
		}
		notifyDataSetChanged();
	}

	/*
	 * override methods
	 */

	@Override
	public final int getCount() {
		if ("0".equals(cardType)) {
			return this.debitCards.size();
		}else {
			return this.creditCards.size();
		}
	}

	@Override
	public final Object getItem(int position) {
		if ("0".equals(cardType)) {
			return this.debitCards.get(this.page * 5 + position);
		}else {
			return this.creditCards.get(this.page * 5 + position);
		}
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		// The row data is fetched before the recycling check because both paths bind it.
		Map<?, ?> itemData = (Map<?, ?>) getItem(position);
		BankCardViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new BankCardViewHolder(this);
			int layoutId = useAltLayout ? LayoutIds.bfbpay_item_bankcard_msg2 : LayoutIds
					.bfbpay_item_bankcard_msg;
			// Inflating without a parent drops the root's XML layout params. The child layouts
			// below get their params explicitly.
			convertView = this.inflater
					.inflate(layoutId, null);
			if (showBackground) {
				Drawable background = context.getResources().getDrawable(
						DrawableRes.bfbpay_btn_bof_way);
				// setBackground exists from API 16. Older devices use setBackgroundDrawable.
				if (Build.VERSION.SDK_INT >= 16) {
					convertView.setBackground(background);
				}else {
					convertView.setBackgroundDrawable(background);
				}
			}
			viewHolder.bankIcon = (ImageView) convertView
					.findViewById(ViewIds.img_bank);
			viewHolder.bankName = (TextView) convertView
					.findViewById(ViewIds.text_bank_name);
			viewHolder.leftLayout = (RelativeLayout) convertView
					.findViewById(ViewIds.item_left);
			viewHolder.rightLayout = (RelativeLayout) convertView
					.findViewById(ViewIds.item_right);
			viewHolder.rightText = (TextView) convertView
					.findViewById(ViewIds.item_right_txt);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (BankCardViewHolder) convertView.getTag();
		}
		// Each entry must contain BNKNM, BNKNO and CRDNOLAST, or toString on a missing value
		// throws.
		String bankName = itemData.get("BNKNM").toString();
		String str = itemData.get("BNKNO").toString();
		// The logo key is the bank code in lower case, converted independently of the device's locale.
		String bankLogoName = str.toLowerCase(Locale.ROOT);
		ImageLoader.getInstance();
		ImageLoader.display(viewHolder.bankIcon, bankLogoName,
				DrawableRes.bfbpay_bank2_ic);
		String cardNo = itemData.get("CRDNOLAST").toString();
		LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		viewHolder.leftLayout.setLayoutParams(params);
		params = new LayoutParams(rightWidth, LayoutParams.MATCH_PARENT);
		viewHolder.rightLayout.setLayoutParams(params);
		// The label is the bank name, then the card-last text resource, the digits, and the
		// closing bracket resource.
		viewHolder.bankName.setText(bankName
				+ context.getString(ResourceIds.TV_CARD_LAST) + cardNo
				+ context.getString(ResourceIds.SYMBOL_BRACKET_RIGHT));
		if (useAltLayout) {
			// A new listener is set on every bind, so a recycled row reports its current position
			// instead of an old one.
			viewHolder.rightText.setOnClickListener(new CardItemClickListener(this, position));
		}
		return convertView;
	}

}
