/*
 * Shows credit cards with the bank name, the decrypted holder name, the repayment day and the last
 * four digits of the decrypted card number. The one selected row swaps its repayment day for a
 * delete icon. Clicking that icon reports the row's card to the registered CardDeleteListener
 * through a DeleteClickListener. selectedIndex is -1 when no row is selected.
 */
package com.brarivio.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.encrypt.CreditCardModle;
import com.brarivio.pay.util.AesCipher;
import com.brarivio.pay.util.ImageLoader;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 信用卡列表适配器
 */
public final class CreditCardAdapter extends BaseAdapter {

	private List<CreditCardModle> cards = new ArrayList<CreditCardModle>();
	private Context context;

	/**
	 * -1 marks no selection, and any other value is the position whose row shows the delete icon.
	 */
	private int selectedIndex = -1;// 选中卡的索引
	CardDeleteListener listener;// 卡删除接口

	public CreditCardAdapter(Context mContext) {
		this.context = mContext;
	}

	/**
	 * 清空选择
	 */
	public void clearSelection() {
		this.selectedIndex = -1;
		this.notifyDataSetChanged();
	}

	/**
	 * 设置选中卡索引
	 */
	public void setSelectedIndex(int selectedIndex) {
		// Negative indexes are ignored, and re-selecting the current row skips the redraw.
		if (selectedIndex >= 0 && this.selectedIndex != selectedIndex) {
			this.selectedIndex = selectedIndex;
			this.notifyDataSetChanged();
		}
	}

	/**
	 * 设置卡删除接口
	 */
	public void setDeleteListener(CardDeleteListener listener) {
		this.listener = listener;
	}

	/**
	 * 设置卡列表
	 */
	public void setCards(List<CreditCardModle> cards) {
		// Stores the caller's list itself, so later changes to that list show up only after the
		// next refresh.
		this.cards = cards;
		this.notifyDataSetChanged();
	}

	/**
	 * 重置选中卡索引为—1
	 */
	public void resetSelection() {
		// Unlike clearSelection, this does not refresh, so rows keep their old look until the next
		// redraw.
		this.selectedIndex = -1;
	}

	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public Object getItem(int position) {
		return cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CreditCardModle card = (CreditCardModle) getItem(position);
		// A null card returns convertView unchanged, which may be null.
		if (card != null) {
			CreditCardViewHolder holder;
			if (convertView == null) {
				holder = new CreditCardViewHolder(this);
				convertView = LayoutInflater.from(this.context).inflate(
						R.layout.item_credit_card, null);
				holder.bankLogo = (ImageView) convertView
						.findViewById(R.id.img_bank);
				holder.deleteIcon = (ImageView) convertView
						.findViewById(R.id.img_delete);
				holder.bankName = (TextView) convertView
						.findViewById(R.id.text_bank_name);
				holder.userName = (TextView) convertView
						.findViewById(R.id.text_user_name);
				holder.repayDate = (TextView) convertView.findViewById(R.id.tv_repayDate);
				holder.cardTail = (TextView) convertView.findViewById(R.id.text_bank_tailNo);

				convertView.setTag(holder);
			}
			// Reads the holder from the tag on both paths, so a freshly inflated row and a
			// recycled row are handled the same way.
			holder = (CreditCardViewHolder) convertView.getTag();
			// 复用的视图也要绑定当前位置的卡
			holder.deleteIcon.setOnClickListener(new DeleteClickListener(this, card));

			holder.bankName.setText(card.getBankName());
			holder.userName.setText(card.getDecryptedCardName());
			holder.repayDate.setText(card.getPaymentDay());
			try {
				// The decrypted number needs at least four characters for the tail substring; if
				// decryption throws the encoding exception, this row's tail and logo are left as
				// they were.
				String cardNo = AesCipher.decrypt(card.getCardNo());
				holder.cardTail.setText(
						this.context.getString(R.string.LAST_NUM)
						+ cardNo.substring(cardNo.length() - 4)
						);
				ImageLoader imageLoader = ImageLoader.getInstance();
				imageLoader.showImage(holder.bankLogo, card.getBankNo().toLowerCase(Locale.ROOT), R.drawable.bank2_ic);
			} catch (UnsupportedEncodingException e) {
				 e.printStackTrace();
			}
			
			// 切换选中卡的样式
			if (position == this.selectedIndex) {
				holder.deleteIcon.setVisibility(View.VISIBLE);
				holder.repayDate.setVisibility(View.GONE);
			}else {
				holder.deleteIcon.setVisibility(View.GONE);
				holder.repayDate.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}

}
