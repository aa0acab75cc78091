/*
 * Renders mobile recharge orders as list rows showing the order type name, the phone number, the
 * paid amount as a negative yuan value, and the creation time with today and yesterday labels.
 * Rows carry a sign value that shows or hides the month header and spacer, as in the bills
 * adapter. setData appends unique maps and updateData clears them, each asking the list to redraw.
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
import com.brarivio.pay.util.DateUtils;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.holder.DetailsViewHolder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public final class MobileRechargeAdapter extends BaseListAdapter {

	private LayoutInflater inflater;
	private Bundle args;
	/**
	 * Static, so every instance shares one list: setData or updateData on any instance changes the
	 * rows of all of them.
	 */
	private static List<Map<String, String>> records = new ArrayList<Map<String, String>>();

	private int page = 0;
	private Context context;
	/**
	 * Kept between binds and set only for ORD_TYP 01 or 02, so a row of another type shows the
	 * name from the previous bind, or nothing before the first.
	 */
	private String typeName;

	public MobileRechargeAdapter(Context context, Bundle args) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.args = args;
	}

	@Override
	public final void updateData() {

		if (getCount() != 0) {
			records.clear();
			notifyDataSetChanged();
		}
	}

	@Override
	public final void setData(Map<String, String> item) {
		if (!records.contains(item)) {
			records.add(item);
		}
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {

		return records.size();
	}

	@Override
	public final Object getItem(int position) {
		// No empty check here; position must index into records, with page at 0 adding no offset.
		return records.get(page * 5 + position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		DetailsViewHolder holder = null;
		Map<String, String> mData = (Map<String, String>) getItem(position);
		View view = convertView;

		if (view == null) {
			holder = new DetailsViewHolder();
			view = inflater.inflate(R.layout.item_details_mob_recharge, null);
			holder.blankLayout = (LinearLayout) view.findViewById(R.id.ly_blank);
			holder.itemLayout = (RelativeLayout) view.findViewById(R.id.rl_details_item);
			holder.monthLayout = (RelativeLayout) view.findViewById(R.id.rl_time_month);
			holder.typeText = (TextView) view.findViewById(R.id.tv_details_type);
			holder.phoneText = (TextView) view.findViewById(R.id.tv_details_phone);
			holder.moneyText = (TextView) view.findViewById(R.id.tv_details_money);
			holder.tradeText = (TextView) view.findViewById(R.id.tv_details_trade);
			holder.monthText = (TextView) view.findViewById(R.id.tv_time_month);
			holder.minuteText = (TextView) view.findViewById(R.id.tv_time_minute);
			holder.typeIcon = (ImageView) view.findViewById(R.id.img_details_type);

			view.setTag(holder);
		} else {
			holder = (DetailsViewHolder) view.getTag();

		}

		// Every key read here must be present, since toString on a missing key's null value throws
		// NullPointerException.
		String numStr = mData.get("MBL_NO").toString();
		String orderSn = mData.get("ORD_NO").toString();
		// This variable holds PAY_AMT, the amount shown; an empty value counts as 0.0.
		String orderDtStr = mData.get("PAY_AMT").toString();
		String mbl_voucher = mData.get("PROD_PRICE").toString();
		String mbl_typStr = mData.get("ORD_TYP").toString();
		String initDate = mData.get("CRE_DT").toString();
		String allSign = mData.get("sign").toString();

		/***************************** 金额 ***************************/

		String amo = "";
		String sum = "";
		double txnamt = 0.0;
		if (StringUtils2.isEmpty(orderDtStr)) {
			txnamt = 0.0;
		} else {
			txnamt = Double.parseDouble(orderDtStr);

		}
		DecimalFormat df = new DecimalFormat("0.00");
		sum = df.format(txnamt);
		amo = sum;

		// ORD_TYP 01 and 02 both show the amount with a minus and the yuan string, so PAY_AMT "30"
		// reads "-30.00" plus yuan; any other type shows "30.00" with no sign or unit.
		if (mbl_typStr.equals("01")) {
			typeName = context.getString(R.string.MOB_FEE_RECHARGE_);
			amo = "-";
			amo = amo + sum
					+ context.getString(R.string.yuan);
			sum = "";
			sum = "(" + mbl_voucher + "¥)";
		} else if (mbl_typStr.equals("02")) {
			typeName = context.getString(R.string.MOB_FLOW_RECHARGE_);
			amo = "-";
			amo = amo + sum + context.getString(R.string.yuan);
			sum = "";
			sum = "(" + mbl_voucher + "M)";

		}
		holder.moneyText.setText(amo);
		holder.typeText.setText(typeName);
		holder.phoneText.setText(numStr);

		/************************** 日期 ********************************/
		String year = DateUtils.convertDateFormat(mData.get("CRE_DT")
				.toString(), "yyyy", "yyyyMMddHHmmss");
		String month = DateUtils.convertDateFormat(mData.get("CRE_DT")
				.toString(), "MM", "yyyyMMddHHmmss");

		String yearMonthStr = new StringBuilder(String.valueOf(year)).append(
				context.getString(R.string.YEAR))
				.append(month).append(context.getString(R.string.MONTH)).toString();

		// sign 2 shows header and spacer, 0 hides both, 1 shows the header only; other values keep
		// the recycled view's settings.
		if (allSign.equals("2")) {

			holder.monthLayout.setVisibility(View.VISIBLE); // 时间显示上个月跟下个月的分隔符
			holder.blankLayout.setVisibility(View.VISIBLE); // item之间显示的分割线
		} else if (allSign.equals("0")) {
			holder.blankLayout.setVisibility(View.GONE);
			holder.monthLayout.setVisibility(View.GONE);

		} else if (allSign.equals("1")) {
			holder.blankLayout.setVisibility(View.GONE);
			holder.monthLayout.setVisibility(View.VISIBLE);
		}
		holder.monthText.setText(yearMonthStr);
		String nowTime = DateUtils.convertDateFormat(DateUtils.now(),
				"yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss");

		// Yesterday is the current calendar day minus one, formatted as yyyy-MM-dd so it compares
		// directly with the record's date string.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, -1);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

		String yesterday = null;
		yesterday = dateFormat.format(c.getTime());

		String hourMinuteString = null;

		String lastone = DateUtils.convertDateFormat(mData.get("CRE_DT")
				.toString(), "yyyy-MM-dd", "yyyyMMddHHmmss");

		String hourMinute = DateUtils.convertDateFormat(mData
				.get("CRE_DT").toString(), "HH:mm", "yyyyMMddHHmmss");
		hourMinuteString = lastone;

		// The today and yesterday prefixes here are literal strings with trailing spaces, not
		// string resources; older records show only the yyyy-MM-dd date.
		if (hourMinuteString.equals(nowTime)) {
			hourMinuteString = new StringBuilder("今天    ").append(hourMinute).toString();

		} else if (hourMinuteString.equals(yesterday)) {
			hourMinuteString = new StringBuilder("昨天    ").append(hourMinute).toString();

		}
		holder.minuteText.setText(hourMinuteString);

		return view;
	}

}
