package com.brarivio.pay.activity.balance_of_finance;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.AccountInfoResponse;
import com.brarivio.pay.http.response.ProfitDetailItem;
import com.brarivio.pay.util.StringUtils2;

import java.util.ArrayList;

/**
 * Fills BangYingBaoActivity from the 7-day fund account: the balance (also BOFBAL and mSumBfcBal
 * for the transfer out), yesterday's and the total profit for the carousel, and both curves,
 * oldest day first. Then the handler starts the carousel figures.
 */
final class SevenDayProfitHandler extends HttpResultCallback {
	final BangYingBaoActivity activity;

	SevenDayProfitHandler(BangYingBaoActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object response) {
		AccountInfoResponse res = (AccountInfoResponse) response;
		activity.amountView.setText(StringUtils2.formatScale(StringUtils2.toDouble(res.getBalance()), 2));
		activity.extras.putString("BOFBAL", res.getBalance());
		activity.extras.putString("mSumBfcBal", res.getBalance());
		activity.carouselAmounts[0] = StringUtils2.toDouble(res.getProfitYesterday());
		activity.carouselAmounts[1] = StringUtils2.toDouble(res.getProfitTotal());
		ArrayList<ProfitDetailItem> items = res.getProfitDetailItems();
		int n = items.size();
		activity.sevenDayValues = new double[n];
		activity.greatBenefitValues = new double[n];
		activity.dateLabels = new String[n];
		for (int i = 0; i < n; i++) {
			ProfitDetailItem item = items.get(i);
			activity.sevenDayValues[n - 1 - i] = StringUtils2.toDouble(item.sevenDayRate) * 100d;
			activity.greatBenefitValues[n - 1 - i] = StringUtils2.toDouble(item.dailyIncome);
			activity.dateLabels[n - 1 - i] = new StringBuffer(item.navDate.substring(4)).insert(2, " - ").toString();
		}
		activity.sevenDayCountView.setText(StringUtils2.formatScale(StringUtils2.toDouble(res.getRatioYearSevenDays()) * 100d, 3) + "%");
		activity.greatBenefitCountView.setText(StringUtils2.formatScale(StringUtils2.toDouble(res.getProfitTenThousandToday()), 4));
		activity.graphicalView.setYValueAray(activity.sevenDayValues, activity.dateLabels, true);
		BangYingBaoActivity.markDataLoaded(activity);
		activity.handler.sendEmptyMessage(0);
	}

	@Override
	public final void onFault(String errCode, String errMsg) {
		activity.showToast(errMsg);
	}
}
