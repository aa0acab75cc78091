/*
 * Shows bank cards, each a map with BNKNM, BNKNO and CRDNOLAST, as list rows. cardType "0" selects
 * primaryCards and any other value selects secondaryCards, and every accessor makes the same
 * choice. addItem and clearItems change only the selected list and then refresh the view. getView
 * builds each row from the bank name, a logo keyed by the lowercased BNKNO, and the last card
 * digits in brackets.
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

/**
 * 银行卡列表适配器
 */
public final class BankCardListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Offsets getItem by five entries per page, so it must agree with the unpaged count returned
	 * by getCount.
	 */
	private int pageIndex = 0;
	private boolean highlight;
	/**
	 * Used as the right panel's width in pixels, so at its default of 0 the right panel gets zero
	 * width.
	 */
	private int itemWidth = 0;// 右侧面板的宽度

	ItemSelectListener listener = null;
	private boolean compact;

	private String cardType;
	private Context context;

	private List<Map<String, String>> primaryCards;
	private List<Map<String, String>> secondaryCards;

	public BankCardListAdapter(Context context, String cardType) {
		this.inflater = LayoutInflater.from(context);
		primaryCards = new ArrayList<Map<String, String>>();
		secondaryCards = new ArrayList<Map<String, String>>();
		this.cardType = cardType;
		this.context = context;
	}

	/**
	 * 根据索引获取项
	 */
	public Object getItemAt(int index) {
		// Unlike getItem, this reads the raw list index with no page offset.
		return "0".equals(cardType) ? primaryCards.get(index)
				: secondaryCards.get(index);
	}

	public void clearItems() {
		// The refresh is skipped when the list is already empty.
		if (this.getCount() != 0) {
			if ("0".equals(cardType)) {
				primaryCards.clear();
			} else {
				secondaryCards.clear();
			}
			this.notifyDataSetChanged();
		}
	}

	public void addItem(Map<String, String> card) {
		if ("0".equals(cardType)) {
			// 如果列表中不存在此条信息，则添加进列表
			if (!primaryCards.contains(card)) {
				primaryCards.add(card);
			}
		} else {
			if (!secondaryCards.contains(card)) {
				secondaryCards.add(card);
			}
		}
		// Map equality compares contents, so a map equal to one already listed is not added again,
		// but the view is refreshed either way.
		this.notifyDataSetChanged();
	}

	/**
	 * Only rows inflated after this call get the highlighted background, because getView applies
	 * it solely on inflation.
	 */
	public void enableHighlight() {
		this.highlight = true;
	}

	@Override
	public int getCount() {
		return "0".equals(cardType) ? primaryCards.size() : secondaryCards
				.size();
	}

	@Override
	public Object getItem(int position) {
		// With pageIndex at 0, position 3 reads index 3, and pageIndex 1 would read index 8.
		return "0".equals(cardType) ? primaryCards.get(pageIndex * 5 + position)
				: secondaryCards.get(pageIndex * 5 + position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BankCardListViewHolder holder;
		Map<String, String> item = (Map<String, String>) getItem(position);

		if (convertView == null) {
			holder = new BankCardListViewHolder(this);
			// The compact flag picks the row layout, and the same flag is checked again later to
			// decide whether to attach the right-text click listener.
			int layoutId = this.compact ? R.layout.item_bankcard_msg2
					: R.layout.item_bankcard_msg_new;
			convertView = inflater.inflate(layoutId, null);
			if (highlight) {
				ViewUtils.setBackgroundCompat(convertView, context
						.getResources().getDrawable(R.drawable.btn_bof_way));
			}

			holder.logo = (ImageView) convertView.findViewById(R.id.img_bank);
			holder.bankName = (TextView) convertView
					.findViewById(R.id.text_bank_name);
			holder.cardNumber = (TextView) convertView
					.findViewById(R.id.text_bank_num);
			holder.leftPanel = (RelativeLayout) convertView
					.findViewById(R.id.item_left);
			holder.rightPanel = (RelativeLayout) convertView
					.findViewById(R.id.item_right);
			holder.rightText = (TextView) convertView
					.findViewById(R.id.item_right_txt);

			// 分隔线
			holder.divider = (View) convertView.findViewById(R.id.viewLine);

			convertView.setTag(holder);
		} else {
			holder = (BankCardListViewHolder) convertView.getTag();
		}

		// 重置分割线的可见性
		if (position == this.getCount() - 1) {
			// Hides the divider under the last row only, and recycled views reset it both ways so
			// a reused last row does not keep its hidden state.
			holder.divider.setVisibility(View.INVISIBLE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}

		String bnknm = item.get("BNKNM").toString();
		String bnkno = item.get("BNKNO").toString();

		ImageLoader imageLoader = ImageLoader.getInstance();
		// Lowercasing with Locale.ROOT keeps the logo key independent of the device locale, and
		// bank2_ic is the image passed for the fallback.
		imageLoader.showImage(holder.logo, bnkno.toLowerCase(Locale.ROOT), R.drawable.bank2_ic);

		String cardNoLast = item.get("CRDNOLAST").toString();
		String text = bnknm;
		String cardName = "";
		// The card-type suffix is always the DEBIT_CRD1 string here, whatever the card.
		cardName = context.getString(R.string.DEBIT_CRD1);

		// 设置cell大小
		LinearLayout.LayoutParams lp;

		// Sets the left panel to full width and 44 dp high, converted to pixels for the current
		// screen density.
		lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				ViewUtils.dipToPx(context, (float) 44.0));

		holder.leftPanel.setLayoutParams(lp);
		lp = new LinearLayout.LayoutParams(this.itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		holder.rightPanel.setLayoutParams(lp);

		holder.bankName.setText(text + cardName);
		holder.cardNumber.setText(context.getString(R.string.SYMBOL_BRACKET_LEFT_)
				+ cardNoLast + context.getString(R.string.SYMBOL_BRACKET_RIGHT_));

		if (this.compact) {
			holder.rightText.setOnClickListener(new RightTextClickListener(
					this, position));
		}
		return convertView;
	}

}
