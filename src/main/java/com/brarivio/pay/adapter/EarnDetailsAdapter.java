/*
 * Shows earnings records, each a map with CRE_DT, sign, stateIncome, TXAMT and comef, in a single
 * row layout. The sign value controls whether a row shows the month header and the blank spacer
 * above it. CRE_DT is cut into year, month and day by character position. comef chooses how TXAMT
 * is scaled and suffixed. addItem skips maps equal to one already listed, and clearItems empties
 * the list.
 */
package com.brarivio.pay.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.holder.DetailsViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 收益明细列表适配器
 */
public final class EarnDetailsAdapter extends BaseAdapter {

	@SuppressWarnings("unused")
	private final String logTag = "BoF_GainsAdapter";

	private LayoutInflater inflater;

	/**
	 * 当前页的index
	 */
	private int pageIndex = 0;

	private Context context;
	private List<Map<String, String>> items = new ArrayList<Map<String, String>>();

	/** 传递过来的数据* */
	private Bundle args;
	private int counts;

	/**
	 * 数据源构造
	 * 
	 * @param context
	 */
	public EarnDetailsAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * @param context
	 * @param args
	 * @param counts
	 */
	public EarnDetailsAdapter(Context context, Bundle args, int counts) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.args = args;
		this.counts = counts;
	}

	/**
	 * 清空list
	 */
	public void clearItems() {
		// Skips the refresh when the list is already empty.
		if (this.getCount() != 0) {
			this.items.clear();
			this.notifyDataSetChanged();
		}
	}

	/**
	 * 追加数据.
	 * 
	 * @param items
	 */
	public void addItem(Map<String, String> items) {
		// 如果list中不存在此条信息,则添加进list
		if (!this.items.contains(items)) {
			this.items.add(items);
		}

		// Refreshes even when the map was a duplicate and was not added.
		this.notifyDataSetChanged();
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
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {

		// An empty map reports type 0 and any other map reports type 1, giving the two types
		// declared by getViewTypeCount.
		return items.get(position).isEmpty() ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Map<String, String> item = (Map<String, String>) this.getItem(position);
		getItemViewType(position);
		DetailsViewHolder holder;

		if (convertView == null) {
			holder = new DetailsViewHolder();
			// Every row inflates the same layout, whatever its view type.
			convertView = inflater.inflate(R.layout.item_byb_earn_details, null);
			holder.blankLayout = (LinearLayout) convertView.findViewById(R.id.ly_blank);
			holder.detailsItemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_details_item);
			holder.timeMonthLayout = (RelativeLayout) convertView.findViewById(R.id.rl_time_month);
			holder.moneyText = (TextView) convertView.findViewById(R.id.tv_details_money);
			holder.tradeText = (TextView) convertView.findViewById(R.id.tv_details_trade);
			holder.monthText = (TextView) convertView.findViewById(R.id.tv_time_month);
			holder.dayText = (TextView) convertView.findViewById(R.id.tv_time_day);
			holder.typeIcon = (ImageView) convertView.findViewById(R.id.img_details_type);
			convertView.setTag(holder);
		} else {
			holder = (DetailsViewHolder) convertView.getTag();
		}
		String dataStr = item.get("CRE_DT").toString();
		String sign = item.get("sign").toString();
		String stateIncome = item.get("stateIncome").toString();
		String txamtAmt = item.get("TXAMT").toString();
		String comef = item.get("comef").toString();

		// sign "2" shows the month header and the spacer, "1" shows only the header, and "0" hides
		// both; any other value leaves the visibility of the recycled view as it was.
		if (sign.equals("2")) {
			holder.timeMonthLayout.setVisibility(View.VISIBLE);
			holder.blankLayout.setVisibility(View.VISIBLE);
		} else if (sign.equals("0")) {
			holder.timeMonthLayout.setVisibility(View.GONE);
			holder.blankLayout.setVisibility(View.GONE);
		} else if (sign.equals("1")) {
			holder.timeMonthLayout.setVisibility(View.VISIBLE);
			holder.blankLayout.setVisibility(View.GONE);
		}

		//截取年月
		String yearStr = dataStr.substring(0, 4);
		String monthStr = dataStr.substring(4, 6);
		String monthFormat = yearStr + context.getString(R.string.YEAR) + monthStr + context.getString(R.string.MONTH);
		holder.monthText.setText(monthFormat);

		String dayStr = dataStr.substring(6, 8);
		// The day text combines the month and day with a hyphen.
		holder.dayText.setText(monthStr + "-" + dayStr);

		//交易内容名称
		holder.tradeText.setText(stateIncome);

		//comef 0:百分比  1:四位小数金额  2：两位小数金额
		if (comef.equals("0")) {
			// Double.valueOf throws NumberFormatException when TXAMT is not numeric.
			double x = Double.valueOf(txamtAmt);
			// Scales by 100 for percent display, so 0.0125 becomes 1.25 before it is formatted
			// with scale 3 and "%" is appended.
			double xX = x * 100;
			String xxStr = StringUtils2.formatScale(xX, 3);
			holder.moneyText.setText(xxStr + "%");
		} else if (comef.equals("1")) {
			// comef "1" passes scale 4 and "2" passes scale 2, and both prefix "+" and append the
			// yuan string; any other comef value leaves moneyText as it was on a recycled row.
			double y = Double.valueOf(txamtAmt);
			String yyStr = StringUtils2.formatScale(y, 4);
			holder.moneyText.setText("+" + yyStr + context.getString(R.string.yuan));
		} else if (comef.equals("2")) {
			double y = Double.valueOf(txamtAmt);
			String yyStr = StringUtils2.formatScale(y, 2);
			holder.moneyText.setText("+" + yyStr + context.getString(R.string.yuan));
		}

		return convertView;
	}

}
