/*
 * Lists balance top-ups and withdrawals from maps added through setData into a static list shared
 * by every instance and emptied by updateData. getView first labels and colours the status text
 * from the TX_STS code, then reads TXN_COD to set the type label, signed amount and icon. The type
 * branches may overwrite the status text, so that order decides which label wins. The sign field
 * controls whether a month header and spacer appear above the row, and CRE_DT fills the month and
 * day texts.
 */
package com.brarivio.pay.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.util.AssetConfigReader;
import com.brarivio.pay.util.DateUtils;
import com.brarivio.pay.view.holder.DetailsViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 明细列表适配器
 * 
 */
public final class RechargeDetailsAdapter extends BaseListAdapter {
	private Context context;
	private LayoutInflater inflater;

	/**
	 * Static: all RechargeDetailsAdapter instances read and write the same rows.
	 */
	private static List<Map<String, String>> items = new ArrayList<Map<String, String>>();
	private Bundle extras;

	/**
	 * Never changed here, so getItem reads items at position unchanged.
	 */
	private int page = 0;

	public RechargeDetailsAdapter(Context context, Bundle extras) {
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
		// Maps equal to one already present are not added again; notify still runs.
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
			convertView = inflater.inflate(R.layout.item_details_mob_recharge, null);
			holder.blankLayout = (LinearLayout) convertView.findViewById(R.id.ly_blank);
			holder.detailsLayout = (RelativeLayout) convertView.findViewById(R.id.rl_details_item);
			holder.monthLayout = (RelativeLayout) convertView.findViewById(R.id.rl_time_month);
			holder.typeText = (TextView) convertView.findViewById(R.id.tv_details_type);
			holder.phoneText = (TextView) convertView.findViewById(R.id.tv_details_phone);
			holder.moneyText = (TextView) convertView.findViewById(R.id.tv_details_money);
			holder.statusText = (TextView) convertView.findViewById(R.id.tv_details_trade);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time_month);
			holder.minuteText = (TextView) convertView.findViewById(R.id.tv_time_minute);
			holder.typeImage = (ImageView) convertView.findViewById(R.id.img_details_type);
			convertView.setTag(holder);
		} else {
			holder = (DetailsViewHolder) convertView.getTag();
		}
		String status = map.get("TX_STS").toString(); // 交易状态
		// The default label comes from AssetConfigReader keyed by the raw status code; it is
		// overwritten below for F2 and for some types.
		holder.phoneText.setText(AssetConfigReader.readAsset(context, status));
		// Colour groups: U0 and W0 share one colour, S1 is grey, F1, F3, R1, R2 and F2 are red;
		// other codes keep the recycled row's colour.
		if ("U0".equals(status) || "W0".equals(status)) {
			holder.phoneText.setTextColor(context.getResources().getColor(R.color.list_font_bg));
		} else if ("S1".equals(status)) {
			holder.phoneText.setTextColor(context.getResources().getColor(R.color.color_a7a6af));
		} else if ("F1".equals(status) || "F3".equals(status) || "R1".equals(status) || "R2".equals(status)) {
			holder.phoneText.setTextColor(context.getResources().getColor(R.color.faile_red));
		} else if ("F2".equals(status)) {
			holder.phoneText.setText(context.getString(R.string.TV_FUND_FAIL));
			holder.phoneText.setTextColor(context.getResources().getColor(R.color.faile_red));
		}
		String actualType = map.get("TXN_COD").toString(); // 交易类型
		// Types 0, 1 and 2 format TX_PAY_AMT with two decimals, e.g. "100" becomes "+100.00" plus
		// the yuan string for type 0 and "-100.00" for 1 and 2; any other code shows the raw code
		// as the type and leaves amount and icon untouched.
		if ("0".equals(actualType)) {
			actualType = context.getString(R.string.TV_BALANCE_IN_);
			DecimalFormat df = new DecimalFormat("0.00");
			String money = df.format(Double.parseDouble(map.get("TX_PAY_AMT").toString()));
			holder.moneyText.setText("+" + money + " " + context.getString(R.string.yuan));
			holder.typeImage.setImageResource(R.drawable.icon_roll_in);
		} else if ("1".equals(actualType)) {
			actualType = context.getString(R.string.TV_BALANCE_OUT_FAST);
			DecimalFormat df = new DecimalFormat("0.00");
			String money = df.format(Double.parseDouble(map.get("TX_PAY_AMT").toString()));
			holder.moneyText.setText("-" + money + " " + context.getString(R.string.yuan));
			holder.typeImage.setImageResource(R.drawable.icon_roll_out);
			// For a fast withdrawal only S1, F1 and F3 replace the status label; other codes keep
			// the earlier text.
			if ("S1".equals(status)) {
				holder.phoneText.setText(R.string.ALREADY_ARRIVAL);
			} else if ("F1".equals(status) || "F3".equals(status)) {
				holder.phoneText.setText(R.string.TRADING_FAIL);
			}
		} else if ("2".equals(actualType)) {
			actualType = context.getString(R.string.TV_BALANCE_OUT_NORMAL);
			DecimalFormat df = new DecimalFormat("0.00");
			String money = df.format(Double.parseDouble(map.get("TX_PAY_AMT").toString()));
			holder.moneyText.setText("-" + money + " " + context.getString(R.string.yuan));
			holder.typeImage.setImageResource(R.drawable.icon_roll_out);
			// Normal withdrawals map each of U0, W0, S1, F1 and F3 to its own label.
			if ("U0".equals(status)) {
				holder.phoneText.setText(R.string.SUBMIT_APPLICATION);
			} else if ("W0".equals(status)) {
				holder.phoneText.setText(R.string.PROCESSING);
			} else if ("S1".equals(status)) {
				holder.phoneText.setText(R.string.ALREADY_ARRIVAL);
			} else if ("F1".equals(status) || "F3".equals(status)) {
				holder.phoneText.setText(R.string.TRADING_FAIL);
			}
		}
		holder.typeText.setText(actualType);

		String time = map.get("CRE_DT").toString(); // 交易时间
		String sign = map.get("sign").toString();
		// sign 2 shows the month header and blank spacer, 1 the header only, 0 neither; other
		// values leave the recycled visibility, and a missing sign makes toString throw.
		if (sign.equals("2")) {
			holder.monthLayout.setVisibility(View.VISIBLE);
			holder.blankLayout.setVisibility(View.VISIBLE);
		} else if (sign.equals("0")) {
			holder.blankLayout.setVisibility(View.GONE);
			holder.monthLayout.setVisibility(View.GONE);
		} else if (sign.equals("1")) {
			holder.blankLayout.setVisibility(View.GONE);
			holder.monthLayout.setVisibility(View.VISIBLE);
		}
		// The same CRE_DT feeds both texts, converted with the month pattern and the day pattern
		// respectively.
		String month = DateUtils.convertDateFormat(time, "yyyy-MM", "yyyyMMdd");
		holder.timeText.setText(month);
		String minute = DateUtils.convertDateFormat(time, "yyyy-MM-dd", "yyyyMMdd");
		holder.minuteText.setText(minute);
		return convertView;
	}

}
