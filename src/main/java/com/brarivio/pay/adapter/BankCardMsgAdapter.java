/*
 * Lists bank cards five per page from two static lists. The lists are shared by every instance, so
 * cards added through one adapter stay visible to all others and persist for the life of the
 * process. cardType equal to StatusFlags.statusOkAlt selects primaryCards, and anything else
 * selects secondaryCards. Each row shows a bank logo, the bank name with a credit or debit suffix
 * taken from CRDTYP, and the last card digits.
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
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.constants.StatusFlags;
import com.brarivio.pay.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 银行卡信息列表适配器
 */
public final class BankCardMsgAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private int pageIndex = 0;

	private String cardType;
	private Context context;

	/**
	 * Static, so this list outlives any one adapter and is shared across all of them.
	 */
	private static List<Map<String, String>> primaryCards = new ArrayList<Map<String, String>>();
	private static List<Map<String, String>> secondaryCards = new ArrayList<Map<String, String>>();

	public BankCardMsgAdapter(Context context, String cardType) {
		this.inflater = LayoutInflater.from(context);
		this.cardType = cardType;
		this.context = context;
	}
	
	public void addCard(Map<String, String> card) {
		if (StatusFlags.statusOkAlt.equals(cardType)) {
			// 如果列表中不存在此条信息，则添加进列表
			if (!primaryCards.contains(card)) {
				primaryCards.add(card);
			}
		} else {
			if (!secondaryCards.contains(card)) {
				secondaryCards.add(card);
			}
		}
		// Refreshes even when the card was already present and nothing was added.
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Returns at most five rows for the current page, which is the list size minus the page
		// start when fewer remain; for example, 7 cards give 5 on page 0 and 2 on page 1.
		int count = 5;
		int nowItem = pageIndex * 5;
		if (StatusFlags.statusOkAlt.equals(cardType)) {
			if (primaryCards.size() - nowItem < count) {
				count = primaryCards.size() - nowItem;
			}
		} else {
			if (secondaryCards.size() - nowItem < count) {
				count = secondaryCards.size() - nowItem;
			}
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Row position is offset by five per page, matching the page start used in getCount.
		return StatusFlags.statusOkAlt.equals(cardType) ? 
				primaryCards.get(pageIndex * 5 + position) 
				: secondaryCards.get(pageIndex * 5 + position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BankCardViewHolder holder;
		Map<String, String> item = (Map<String, String>) getItem(position);

		if (convertView == null) {
			holder = new BankCardViewHolder(this);
			convertView = inflater.inflate(R.layout.bankcard_msg_master, null);
			holder.logo = (ImageView) convertView
					.findViewById(R.id.imageBank);
			holder.bankName = (TextView) convertView
					.findViewById(R.id.textBankName);
			holder.cardLast = (TextView) convertView
					.findViewById(R.id.textCardLast);
			holder.logoLayout = (LinearLayout) convertView
					.findViewById(R.id.ly_banklogo);
			
			// Keeps the logo from taking clicks itself.
			holder.logo.setClickable(false);
			
			convertView.setTag(holder);
		} else {
			holder = (BankCardViewHolder) convertView.getTag();
		}

		String bnkNo = item.get("BNKNO").toString();
		String bnknm = item.get("BNKNM").toString();
		String cardNoLast = item.get("CRDNOLAST").toString();

		ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.showImage(holder.logo, bnkNo.toLowerCase(Locale.ROOT), R.drawable.bank);

		holder.cardLast.setText(context.getString(R.string.TV_CARD_LAST)
				+ cardNoLast + context.getString(R.string.SYMBOL_BRACKET_RIGHT));

		String bankNm = "";
		// A CRDTYP equal to statusOkAlt gets the credit suffix, and every other value gets the
		// debit suffix.
		if (StatusFlags.statusOkAlt.equals(item.get("CRDTYP").toString())) {
			bankNm = bnknm + context.getString(R.string.CREDIT_CRD);
		} else {
			bankNm = bnknm + context.getString(R.string.DEBIT_CRD1);
		}
		holder.bankName.setText(bankNm);
		return convertView;
	}
}
