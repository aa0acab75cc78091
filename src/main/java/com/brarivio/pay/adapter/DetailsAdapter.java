/*
 * Lists account transactions from maps passed one by one through setData and cleared through
 * updateData. The list is static, so every DetailsAdapter instance shares and edits the same rows.
 * getView reads the remark, amount, date, trade type and row index from each map, shortens long
 * remarks, picks a logo by remark text, signs the amount by debit or credit, and alternates row
 * backgrounds.
 */
package com.brarivio.pay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.util.DateUtils;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.holder.DetailsViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 明细列表适配器
 * 
 */
public final class DetailsAdapter extends BaseListAdapter {
	private Context context;
	private LayoutInflater inflater;

	/**
	 * Static and shared across instances; a new adapter starts with whatever rows an earlier one
	 * left.
	 */
	private static List<Map<String, String>> items = new ArrayList<Map<String, String>>();
	private Bundle extras;

	/**
	 * Stays 0 here, so getItem's offset of page * 5 adds nothing.
	 */
	private int page = 0;

	public DetailsAdapter(Context context, Bundle extras) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.extras = extras;
	}

	@Override
	public void updateData() {
		if (getCount() != 0) {
			items.clear();
			this.notifyDataSetChanged();
		}
	}

	@Override
	public void setData(Map<String, String> map) {
		// Maps equal to one already held are skipped, but the view is notified either way.
		if (!items.contains(map)) {
			items.add(map);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position + this.page * 5);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Map<String, String> map = (Map<String, String>) getItem(position);
		DetailsViewHolder holder = null;
		if (convertView == null) {
			holder = new DetailsViewHolder();
			convertView = inflater.inflate(R.layout.item_details, null);
			holder.blankLayout = (LinearLayout) convertView.findViewById(R.id.ly);
			holder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
			holder.moneyText = (TextView) convertView.findViewById(R.id.tv_money);
			holder.statusText = (TextView) convertView.findViewById(R.id.tv_status);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			holder.logoImage = (ImageView) convertView.findViewById(R.id.img_logo);
			convertView.setTag(holder);
		} else {
			holder = (DetailsViewHolder) convertView.getTag();
		}

		final String money = map.get("TXNAMT").toString(); // 金额
		final String typeText = map.get("REMARK").toString(); // 明细可能用到与标题
		final String btOrderNo = map.get("ORDNO").toString(); // 订单号
		final String time = map.get("ORDDT").toString(); // 订单日期
		final String actualType = map.get("TRADE_TYPE").toString(); // 实际的交易类型
		String valueType = "";
		if (StringUtils2.isNotBlank(typeText)) {
			valueType = typeText;
			// Remarks longer than 12 chars become the first 10 plus "...", e.g. a 15-char remark
			// shows 13 chars; 11 or 12 chars stay whole.
			if (typeText.length() > 12) {
				valueType = typeText.substring(0, 10) + "...";
			} else {
				valueType = typeText;
			}
			// When the remark is blank no logo is set, so a recycled row keeps its earlier image.
			if (typeText.contains(context.getString(R.string.SARALY))) {
				holder.logoImage.setImageResource(R.drawable.icon_ab);
			} else {
				holder.logoImage.setImageResource(R.drawable.button_);
			}
		}
		holder.typeText.setText(valueType);
		holder.timeText.setText(DateUtils.convertDateFormat(map.get("ORDDT").toString(), "yyyy-MM-dd HH:mm:ss", "yyyyMMddHHmmss"));
		double moneyDouble = 0;
		// An empty amount counts as zero; otherwise it must parse as a double, e.g. "12.5" formats
		// to "12.50".
		if (StringUtils2.isEmpty(money)) {
			moneyDouble = 0;
		} else {
			moneyDouble = Double.parseDouble(money);
		}
		DecimalFormat df = new DecimalFormat("0.00");
		String moneyValue = df.format(moneyDouble);
		// D gets a minus and C a plus; any other type leaves moneyText as the recycled row had it.
		if ("D".equals(actualType)) { // 出账
			holder.moneyText.setText("-" + moneyValue);
		} else if ("C".equals(actualType)) { // 到账
			holder.moneyText.setText("+" + moneyValue);
		}
		// Shading alternates by the map's i value, even rows one grey and odd rows a lighter one,
		// so i must be an integer string.
		if (Integer.valueOf(map.get("i").toString()) % 2 == 0) {
			holder.blankLayout.setBackgroundColor(Color.rgb(245, 245, 245));
		} else {
			holder.blankLayout.setBackgroundColor(Color.rgb(253, 253, 253));
		}
		return convertView;
	}

}
