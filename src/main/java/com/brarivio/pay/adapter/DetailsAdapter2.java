/*
 * Turns transaction-record maps into bill rows: each bind picks a layout from detailsAll, shows
 * month headers from sign, labels today's and yesterday's times, and formats the amount with a
 * sign and icon chosen by TRADE_TYPE. The type text comes from REMARK or stateDetails, and the
 * status code ORDSTS picks a text color before it is swapped for text read through
 * AssetConfigReader. Each bind ends by pointing clickTarget at the row and attaching a
 * DetailsClickListener, which reads this adapter's context and shared args Bundle. setData appends
 * rows and updateData empties them.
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
import android.widget.TableLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.util.AssetConfigReader;
import com.brarivio.pay.util.DateUtils;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.holder.DetailsViewHolder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public final class DetailsAdapter2 extends BaseListAdapter {

	/**
	 * Each adapter keeps its own rows, so the bills screen and the all-bills screen do not clear
	 * each other's list.
	 */
	private List<Map<String, String>> records = new ArrayList<Map<String, String>>();

	private LayoutInflater inflater;
	private int page = 0;

	Context context;

	/**
	 * Shared by all binds; getView must set it to the current row's holder view before attaching
	 * the click listener at the end.
	 */
	private View clickTarget;

	/**
	 * Passed in by the caller and written into by DetailsClickListener on every row click.
	 */
	Bundle args;

	public DetailsAdapter2(Context context, Bundle args) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.args = args;
	}

	@Override
	public final void updateData() {

		// An empty list is left alone, so no redraw is requested.
		if (getCount() != 0) {
			records.clear();
			notifyDataSetChanged();
		}
	}

	@Override
	public final void setData(Map<String, String> item) {
		// Rows equal as maps are added once, yet every call requests a redraw.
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
		// Returns null on an empty list; getView then skips all binding and returns convertView as
		// it was.
		if (getCount() == 0) {

			return null;
		} else {
			return records.get(page * 5 + position);
		}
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
		if (mData != null) {
			// detailsAll chooses the layout when a view is inflated: 0 uses the table-based
			// item_details_bfb_new, 1 uses item_details_bfb_all and any other value
			// item_details_bfb.
			String allType = mData.get("detailsAll").toString();

			if (view == null) {
				holder = new DetailsViewHolder();

				if (allType.equals("0")) {
					view = inflater.inflate(R.layout.item_details_bfb_new, null);
					holder.itemTable = (TableLayout) view.findViewById(R.id.tl_details_item);
					clickTarget = holder.itemTable;

				} else if (allType.equals("1")) {
					view = inflater.inflate(R.layout.item_details_bfb_all, null);
					holder.itemLayout = (RelativeLayout) view.findViewById(R.id.rl_details_item);
					clickTarget = holder.itemLayout;

				} else {
					view = inflater.inflate(R.layout.item_details_bfb, null);
					holder.itemLayout = (RelativeLayout) view.findViewById(R.id.rl_details_item);
					clickTarget = holder.itemLayout;
				}
				holder.blankLayout = (LinearLayout) view.findViewById(R.id.ly_blank);
				holder.monthLayout = (RelativeLayout) view.findViewById(R.id.rl_time_month);

				holder.typeText = (TextView) view.findViewById(R.id.tv_details_type);

				holder.allMoneyText = (TextView) view.findViewById(R.id.tv_details_all_money);
				holder.moneyText = (TextView) view.findViewById(R.id.tv_details_money);
				holder.tradeText = (TextView) view.findViewById(R.id.tv_details_trade);
				holder.monthText = (TextView) view.findViewById(R.id.tv_time_month);
				holder.minuteText = (TextView) view.findViewById(R.id.tv_time_minute);
				holder.typeIcon = (ImageView) view.findViewById(R.id.img_details_type);

				view.setTag(holder);
			} else {
				holder = (DetailsViewHolder) view.getTag();

			}
			// Chosen again after the if because a recycled view skips the inflation branch, so
			// clickTarget would otherwise still point at the row bound last.
			if (allType.equals("0")) {
				clickTarget = holder.itemTable;

			} else if (allType.equals("1")) {

				clickTarget = holder.itemLayout;
			} else {

				clickTarget = holder.itemLayout;
			}
			
			String remarkStr = mData.get("REMARK").toString();
			String txnamtStr = mData.get("TXNAMT").toString();

			final String remark = mData.get("REMARK").toString();
			String order_sn = mData.get("ORDNO").toString();
			String order_dtStr = mData.get("ORDDT").toString();
			String remarkGPS = mData.get("TRADE_TYPE").toString();
			String allSign = mData.get("sign").toString();
			String stateDetails = mData.get("stateDetails").toString();

			if (StringUtils2.isNotBlank(remark)) {
				// Remarks over 12 characters are cut to their first 10 plus "...", so a
				// 15-character remark shows as 13 characters; the full remark is still used for
				// the matching below.
				if (remark.length() > 12) {
					remarkStr = new StringBuilder(remark.substring(0, 10)).append("...")
							.toString();
				}
			}

			// 记录时间
			String year = DateUtils.convertDateFormat(mData.get("ORDDT")
					.toString(), "yyyy", "yyyyMMddHHmmss");
			String month = DateUtils.convertDateFormat(mData.get("ORDDT")
					.toString(), "MM", "yyyyMMddHHmmss");

			// ORDDT is read in yyyyMMddHHmmss form; its year and two-digit month are joined with
			// the YEAR and MONTH strings for the month header.
			String yearMonthStr = new StringBuilder(String.valueOf(year)).append(
					context.getString(R.string.YEAR)).append(month).append(
					context.getString(R.string.MONTH)).toString();
			// sign 2 shows the month header and the spacer, 0 hides both and 1 shows only the
			// header; any other value leaves both as the recycled view had them.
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

			// Yesterday is found by stepping the calendar back one day and formatting it in the
			// same yyyy-MM-dd form as the record date, so plain string equality decides the match.
			Calendar c = Calendar.getInstance();
			c.add(Calendar.DATE, -1);
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

			String yesterday = null;
			yesterday = df.format(c.getTime());

			String hourMinuteString = null;

			String lastone = DateUtils.convertDateFormat(mData.get("ORDDT")
					.toString(), "yyyy-MM-dd", "yyyyMMddHHmmss");

			String hourMinute = DateUtils.convertDateFormat(mData
					.get("ORDDT").toString(), "HH:mm", "yyyyMMddHHmmss");

			// 记录日期
			hourMinuteString = lastone;

			// A record from today or yesterday shows the matching label plus HH:mm; older records
			// show only their yyyy-MM-dd date with no time.
			if (hourMinuteString.equals(nowTime)) {
				hourMinuteString = new StringBuilder(context.getString(R.string.TV_TODAY_))
						.append(hourMinute).toString();

			} else if (hourMinuteString.equals(yesterday)) {
				hourMinuteString = new StringBuilder(context.getString(R.string.TV_YESTERDAY_))
						.append(hourMinute).toString();
			}

			holder.minuteText.setText(hourMinuteString);
			
			String amo = "";
			// The trade type of this row; D and C rows keep 0, which opens no detail.
			int rowType = 0;
			double txnamt = 0.0;
			
			String money = "";
			// An empty TXNAMT counts as 0.0; any other text must parse as a double or
			// Double.parseDouble throws NumberFormatException.
			if (StringUtils2.isEmpty(txnamtStr)) {
				txnamt = 0.0;
			} else {
				txnamt = Double.parseDouble(txnamtStr);
			}
			// Always two decimals: 12.5 becomes "12.50" and 3 becomes "3.00".
			DecimalFormat moneyFormat = new DecimalFormat("0.00");
			money = moneyFormat.format(txnamt);

			// Reset on every bind because a recycled view keeps the visibility set for its
			// previous row.
			holder.allMoneyText.setVisibility(View.VISIBLE);
			holder.moneyText.setVisibility(View.GONE);
			holder.tradeText.setVisibility(View.GONE);
			// D rows show a minus and C rows a plus in allMoneyText; other trade types use
			// moneyText and tradeText, with 2 and 4 as incoming and the rest outgoing. For example
			// 12.5 on a D row reads "-12.50" followed by the yuan string.
			if (remarkGPS.equals("D")) {
				holder.typeIcon.setImageResource(R.drawable.icon_roll_out);
				amo = "-";
				amo += money;
				amo += context.getString(R.string.yuan);
				holder.allMoneyText.setText(amo);
			} else if (remarkGPS.equals("C")) {
				holder.typeIcon.setImageResource(R.drawable.icon_roll_in);
				amo = "+";
				amo += money;
				amo += context.getString(R.string.yuan);
				holder.allMoneyText.setText(amo);
			} else {
				holder.allMoneyText.setVisibility(View.GONE);
				holder.moneyText.setVisibility(View.VISIBLE);
				holder.tradeText.setVisibility(View.VISIBLE);

				if (remarkGPS.equals("2") || remarkGPS.equals("4")) {
					holder.typeIcon.setImageResource(R.drawable.icon_roll_in);
					amo = "+";
					amo += money;
					amo += context.getString(R.string.yuan);
					holder.moneyText.setText(amo);
				} else {
					holder.typeIcon.setImageResource(R.drawable.icon_roll_out);
					amo = "-";
					amo += money;
					amo += context.getString(R.string.yuan);
					holder.moneyText.setText(amo);
				}

				// Only reached for trade types other than D and C, and a non-numeric type throws
				// NumberFormatException here.
				int num = Integer.parseInt(remarkGPS);
				
				rowType = num;

			}

			// These checks run after the trade-type step, so a remark containing the SARALY or
			// BONUS string replaces the icon chosen above.
			if (StringUtils2.isEmpty(stateDetails)) {

				// 设置图片
				if (remark.contains(context.getResources().getString(R.string.SARALY))) {
					holder.typeIcon.setImageResource(R.drawable.icon_ab_);

				} else if (remark.contains(context.getResources().getString(R.string.BONUS))) {
					holder.typeIcon.setImageResource(R.drawable.icon_ab_);

				}
				holder.typeText.setText(remarkStr);

			} else {
				// 设置图片
				if (remark.contains(context.getResources().getString(R.string.SARALY))) {
					holder.typeIcon.setImageResource(R.drawable.icon_ab_);
					// With stateDetails set, a SARALY or BONUS remark rewrites it to that word
					// plus TV_WITHDRAW; otherwise stateDetails is shown as received.
					stateDetails = new StringBuilder(context.getResources().getString(R.string.SARALY)).append(context.getResources().getString(R.string.TV_WITHDRAW)).toString();

				} else if (remark.contains(context.getResources().getString(R.string.BONUS))) {
					holder.typeIcon.setImageResource(R.drawable.icon_ab_);
					stateDetails = new StringBuilder(context.getResources().getString(R.string.BONUS)).append(context.getResources().getString(R.string.TV_WITHDRAW)).toString();
				}

				holder.typeText.setText(stateDetails);

			}

			

			String status = mData.get("ORDSTS").toString();

			// ORDSTS picks the status color from two fixed code lists, with list_font_bg for any
			// code in neither.
			if ("BD".equals(status) || "P1".equals(status) || "P2".equals(status)
					|| "RF".equals(status) || "RP".equals(status)
					|| "S1".equals(status) || "S2".equals(status)
					|| "S5".equals(status) || "S8".equals(status)
					|| "04".equals(status) || "03".equals(status)) {
				holder.tradeText.setTextColor(context.getResources().getColor(R.color.color_a7a6af));
			} else if ("B6".equals(status) || "BE".equals(status)
					|| "BF".equals(status) || "C3".equals(status)
					|| "C4".equals(status) || "D3".equals(status)
					|| "D4".equals(status) || "E1".equals(status)
					|| "F1".equals(status) || "F8".equals(status)
					|| "H3".equals(status) || "H4".equals(status)
					|| "R7".equals(status) || "R8".equals(status)
					|| "R9".equals(status) || "S3".equals(status)
					|| "S4".equals(status) || "S6".equals(status)
					|| "S7".equals(status) || "S9".equals(status)
					|| "01".equals(status)) {
				holder.tradeText.setTextColor(context.getResources().getColor(R.color.color_ff5859));// 红色
			} else {
				holder.tradeText.setTextColor(context.getResources().getColor(R.color.list_font_bg));
			}

			// The code is replaced by the text AssetConfigReader returns for it, and that text is
			// what tradeText shows.
			status = AssetConfigReader.readAsset(context, status);
			holder.tradeText.setText(status);
			
			final String amountText = money;
			
			// type carries stateDetails after any rewrite above, and amountText the unsigned
			// formatted amount; the listener adds the sign.
			final String type = stateDetails;
			// The listener captures this row's map, type, amount and trade type.
			clickTarget.setOnClickListener(new DetailsClickListener(this, mData, type, amountText, rowType));
		}

		return view;
	}

}
