/*
 * Binds bank card maps to list rows, each showing an image chosen by the BNKNO value, the bank
 * name followed by a debit or credit label, and the CRDNOLAST value in brackets. Cards enter
 * through addCard and leave through removeCard or clearCards, and each of these asks the list to
 * redraw. In selectable mode, the row whose position equals selectedPosition shows its badge.
 * Tapping a badge sends that row's position to the listener through BankCardClickListener.
 */
package com.brarivio.pay.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.util.ImageLoader;
import com.brarivio.pay.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BankCardAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Rows read the keys BNKNM, BNKNO, CRDTYP and CRDNOLAST; a map missing any of them makes
	 * getView throw NullPointerException when it calls toString on the null value.
	 */
	private List<Map<String, String>> cards;// 分别是银行卡缩写、银行卡名称，银行卡号
	private List<Map<String, String>> pending;
	private int page = 0;
	private Context context;
	private int itemWidth = 0;

	private boolean selectable;
	/**
	 * Starts at 0, so an adapter built as selectable marks the first row until setSelectable
	 * supplies another position.
	 */
	private int selectedPosition;
	private boolean useHighlight;

	public BankCardAdapter(Context context, boolean selectable) {
		this(context);
		this.selectable = selectable;
	}

	private BankCardAdapter(Context context) {

		this.inflater = LayoutInflater.from(context);

		cards = new ArrayList<Map<String, String>>();
		pending = new ArrayList<Map<String, String>>();

		this.context = context;

	}

	final static class ItemViewHolder {
		public ImageView icon, badge;
		public TextView title;
		public TextView subtitle;

		public RelativeLayout container;
		public RelativeLayout subContainer;
	}

	/**
	 * Indexes cards directly, without the page * 5 offset that getItem adds.
	 */
	public final Object getCard(int index) {
		return (Map<String, String>) cards.get(index);
	}

	/**
	 * Called by the view when the select button is clicked
	 */
	OnItemSelectedListener listener = null;

	public final void setOnCardListener(OnItemSelectedListener listener) {
		this.listener = listener;
	}

	/**
	 * Duplicates are found with Map equality, so a second map with the same entries is skipped,
	 * yet the list is still told to redraw.
	 */
	public final void addCard(Map<String, String> map) {

		if (!cards.contains(map)) {
			cards.add(map);
		}

		notifyDataSetChanged();
	}

	public final void setSelectable(boolean selectable, int selectedPosition) {
		this.selectable = selectable;
		this.selectedPosition = selectedPosition;

		notifyDataSetChanged();
	}

	public final boolean isSelectable() {
		return this.selectable;
	}

	@Override
	public final int getCount() {
		return cards.size();
	}

	public final void clearCards() {
		if (getCount() > 0) {
			cards.clear();
			notifyDataSetChanged();
		}
	}

	/**
	 * The count check only guards an empty list; position must still be a valid index or
	 * ArrayList.remove throws IndexOutOfBoundsException.
	 */
	public final void removeCard(int position) {
		if (getCount() > 0) {
			cards.remove(position);
			notifyDataSetChanged();
		}
	}

	@Override
	public final Object getItem(int position) {
		// With page left at 0 the offset is zero, so position 3 reads cards index 3.
		return cards.get(page * 5 + position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressLint("DefaultLocale")
	public final View getView(final int position, View convertView, ViewGroup parent) {
		ItemViewHolder item = null;

		Map<String, String> map = (Map<String, String>) getItem(position);
		View view = convertView;
		if (view == null) {
			item = new ItemViewHolder();
			view = inflater.inflate(R.layout.item_my_bank_card, null);
			if (useHighlight) {
				ViewUtils.setBackgroundCompat(view, context.getResources()
						.getDrawable(R.drawable.btn_bof_way));
			}

			item.icon = (ImageView) view.findViewById(R.id.img_bank);
			item.title = (TextView) view.findViewById(R.id.text_bank_name);
			item.subtitle = (TextView) view.findViewById(R.id.text_bank_num);
			item.container = (RelativeLayout) view.findViewById(R.id.item_left);
			item.subContainer = (RelativeLayout) view
					.findViewById(R.id.item_right);
			item.badge = (ImageView) view.findViewById(R.id.iv_right);

			view.setTag(item);
		} else {
			item = (ItemViewHolder) view.getTag();
		}

		// Visibility is set on every bind because a recycled view keeps the badge state of the row
		// it showed before.
		if (!selectable || selectedPosition != position) {
			item.badge.setVisibility(View.GONE);
		} else {
			item.badge.setVisibility(View.VISIBLE);
		}

		String bankName = map.get("BNKNM").toString();
		String bankno = map.get("BNKNO").toString();
		String cardType = map.get("CRDTYP").toString();

		String type = "";
		// CRDTYP "0" adds the debit label and "1" the credit label; any other value leaves type
		// empty, so the title is the bank name alone.
		if (cardType.equals("0")) {
			type = context.getString(R.string.DEBIT_CRD1);
		} else if (cardType.equals("1")) {
			type = context.getString(R.string.CREDIT_CRD);
		}

		// BNKNO is lower-cased with Locale.ROOT before it is passed as the image key, so the key
		// does not depend on the device language.
		ImageLoader.getInstance().showImage(item.icon,
				bankno.toLowerCase(Locale.ROOT), R.drawable.bank2_ic);

		String cardNum = map.get("CRDNOLAST").toString();
		LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ViewUtils.dipToPx(
						context, 44.0F));
		item.container.setLayoutParams(containerParams);

		LinearLayout.LayoutParams subContainerParams = new LinearLayout.LayoutParams(
				itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		item.subContainer.setLayoutParams(subContainerParams);

		item.title.setText(new StringBuilder(bankName).append(type).toString());
		item.subtitle.setText(new StringBuilder(context.getString(R.string.SYMBOL_BRACKET_LEFT_)).append(cardNum)
				.append(context.getString(R.string.SYMBOL_BRACKET_RIGHT_)).toString());

		if (selectable) {
			// A new listener per bind captures this row's position, so a recycled badge reports
			// the row it now shows.
			item.badge.setOnClickListener(new BankCardClickListener(this, position));
		}

		return view;
	}

}
