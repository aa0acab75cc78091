package com.brarivio.pay.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.holder.DetailsViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Earnings list of the older fund earnings screen. An empty map is a month header row for the day
 * row after it; a day row holds NAVDT (yyyyMMdd) and TXAMT. type 1 shows TXAMT as the 7-day rate
 * (a fraction, as a percentage), type 2 as the income per 10,000.
 */
public final class EarnAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private int type;
	private List<Map<String, String>> items = new ArrayList<Map<String, String>>();

	public EarnAdapter(Context context, Bundle args, int type) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.type = type;
	}

	public void clear() {
		items.clear();
		notifyDataSetChanged();
	}

	public void addWithHeader(Map<String, String> header, Map<String, String> item) {
		items.add(header);
		items.add(item);
		notifyDataSetChanged();
	}

	public void addItem(Map<String, String> item) {
		items.add(item);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DetailsViewHolder holder;
		if (convertView == null) {
			holder = new DetailsViewHolder();
			convertView = inflater.inflate(R.layout.item_byb_earn_details, null);
			holder.detailsItemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_details_item);
			holder.timeMonthLayout = (RelativeLayout) convertView.findViewById(R.id.rl_time_month);
			holder.moneyText = (TextView) convertView.findViewById(R.id.tv_details_money);
			holder.monthText = (TextView) convertView.findViewById(R.id.tv_time_month);
			holder.dayText = (TextView) convertView.findViewById(R.id.tv_time_day);
			convertView.setTag(holder);
		} else {
			holder = (DetailsViewHolder) convertView.getTag();
		}
		Map<String, String> item = items.get(position);
		boolean header = item.isEmpty();
		String date = (header ? items.get(position + 1) : item).get("NAVDT");
		holder.timeMonthLayout.setVisibility(header ? View.VISIBLE : View.GONE);
		holder.detailsItemLayout.setVisibility(header ? View.GONE : View.VISIBLE);
		holder.monthText.setText(date.substring(0, 4) + context.getString(R.string.YEAR)
				+ date.substring(4, 6) + context.getString(R.string.MONTH));
		if (!header) {
			holder.dayText.setText(date.substring(4, 6) + "-" + date.substring(6, 8));
			double amount = Double.valueOf(item.get("TXAMT"));
			if (type == 1) {
				holder.moneyText.setText(StringUtils2.formatScale(amount * 100, 3) + "%");
			} else {
				holder.moneyText.setText("+" + StringUtils2.formatScale(amount, 4) + context.getString(R.string.yuan));
			}
		}
		return convertView;
	}
}
