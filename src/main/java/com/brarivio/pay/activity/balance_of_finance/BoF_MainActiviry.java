/*
 * Main screen for balance finance. Each onResume requests a seven-day trade summary and the
 * customer info through callback objects that hold this activity. The on...Loaded methods take the
 * parsed responses and either fill the profit figures and trend chart or open the next screen.
 * Transfer-in and invest check the customer level cached in ClientHolder, while transfer-out
 * queries the settings first. The shared extras bundle carries keys such as BOFTR, DRW_BAL and
 * BOFBAL into later screens, and result code 12 from any of them closes this screen too.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.html.HtmlProtocolActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.entity.ClientHolder;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.AccountInfoResponse;
import com.brarivio.pay.http.response.CustomerInfoResponse;
import com.brarivio.pay.http.response.EstimateResponse;
import com.brarivio.pay.http.response.OutputLimitResponse;
import com.brarivio.pay.http.response.ProfitDetailItem;
import com.brarivio.pay.util.DateUtils;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.GraphicalView;
import com.brarivio.pay.view.RiseNumberTextView;
import com.brarivio.pay.view.dialog.PromptDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 余额理财主界面
 */
public class BoF_MainActiviry extends BaseActivity implements View.OnClickListener {

	// 昨日收益描述
	private TextView yesterdayProfitDesc;
	// 昨日收益
	private RiseNumberTextView yesterdayProfit;
	// 账单收益
	private TextView billProfit;
	// 总资产
	private TextView totalProperty;
	// 总收益
	private TextView totalProfit;

	// 走势图
	private GraphicalView graphView;
	// 转入
	private TextView transInView;
	// 转出
	private TextView transOutView;
	// 马上投资
	private TextView investView;
	// 帮助图标
	private ImageView helpImage;
	// hasInvestLayout
	private LinearLayout hasInvestLayout;
	// investLayout
	private LinearLayout investLayout;
	// 总资产layout
	private RelativeLayout totalPropertyLayout;
	// 总收益layout
	private RelativeLayout totalProfitLayout;
	// 当日日期
	private TextView todayText;

	private ArrayList<RiseNumberTextView> riseTextViews = new ArrayList<RiseNumberTextView>(3);

	/**
	 * Set by onDrawBalanceLoaded and copied into extras as "DRW_BAL" by onInvestCheckLoaded. It
	 * stays null if the draw balance has not loaded before the invest check.
	 */
	private String drawBalance;
	private String balanceText;
	/**
	 * Sent as the "UserId" value of the analytics event in onCreate.
	 */
	private String launchUserNo;
	// 日期
	private String startDate;
	/**
	 * Both dates are yyyyMMdd strings from getDateString, spanning today and the six days before
	 * it.
	 */
	private String endDate;
	// y轴
	private double[] yValues;
	// x轴
	private String[] xLabels;

	/**
	 * Returns the date offset days from today as year, two-digit month and two-digit day
	 * concatenated. Calendar.add rolls over month and year boundaries, so offset -6 early in a
	 * month yields a day in the previous month.
	 */
	private static String getDateString(int offset) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_MONTH, offset);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		int date = cal.get(Calendar.DAY_OF_MONTH);

		String smonth = month + "";
		String sdate = date + "";

		if (month == 0) {
			year = year - 1;
			month = 12;
			smonth = "12";
		}

		// Single digits are zero-padded, so month 3 becomes "03" while day 12 stays "12", keeping
		// the result eight characters long.
		if (month < 10) {
			smonth = "0" + month;
		}
		if (date < 10) {
			sdate = "0" + date;
		}
		String s = year + "";
		return s + smonth + sdate;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bof_main);
		ActivityStack.activities.add(this);
		setTitleResId(R.string.BALANCE_FINANCIAL);
		setLeftBackButton();

		setRightHeadButton(new PersonalCenterClickListener(this));

		setRightSecondButton(new TransferRecordClickListener(this));

		yesterdayProfitDesc = (TextView) findViewById(R.id.tv_yestoday_profit_des);
		yesterdayProfit = (RiseNumberTextView) findViewById(R.id.tv_yestoday_profit);
		billProfit = (TextView) findViewById(R.id.tv_bill_profit);
		totalProperty = (TextView) findViewById(R.id.tv_total_propety);
		totalProfit = (TextView) findViewById(R.id.tv_total_profit);

		graphView = (GraphicalView) findViewById(R.id.iv_graph_pic);
		transInView = (TextView) findViewById(R.id.tv_trans_in);
		transOutView = (TextView) findViewById(R.id.tv_trans_out);
		investView = (TextView) findViewById(R.id.tv_invest);
		helpImage = (ImageView) findViewById(R.id.img_help);
		hasInvestLayout = (LinearLayout) findViewById(R.id.layout_hasInvest);
		investLayout = (LinearLayout) findViewById(R.id.layout_invest);
		totalPropertyLayout = (RelativeLayout) findViewById(R.id.layout_total_propety);
		totalProfitLayout = (RelativeLayout) findViewById(R.id.layout_total_profit);
		todayText = (TextView) findViewById(R.id.tv_today);

		transInView.setOnClickListener(this);
		transOutView.setOnClickListener(this);
		investView.setOnClickListener(this);
		graphView.setOnClickListener(this);
		totalPropertyLayout.setOnClickListener(this);
		totalProfitLayout.setOnClickListener(this);
		helpImage.setOnClickListener(this);
		extras = getIntent().getExtras();
		if (extras != null) {
			// The user id and user number are read only when the intent carried extras; otherwise
			// both stay unset.
			userId = extras.getString("USRID");
			launchUserNo = extras.getString("USRNO");
		}
		extras = getIntent().getExtras();

		// The analytics event is sent only when a user id arrived. It carries the user number
		// under "UserId" with the value 100.
		if (!TextUtils.isEmpty(userId)) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("UserId", launchUserNo);
			MobclickAgent.onEventValue(this, "Within_Finance", map, 100);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result 12 is acted on: it is passed on with its data and this screen finishes. Any
		// other result keeps the screen, and onResume then reloads its data.
		if (resultCode == 12) {
			setResult(12, data);
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// 获取走势图&底层数值

		showLoading();
		// Runs on every return to the screen, so figures refresh after a transfer. Offsets -6 and
		// 0 give an inclusive range of seven days.
		startDate =  getDateString(-6);
		endDate = getDateString(0);
		ApiClient.getInstance().queryTrade(startDate, endDate, new MainSummaryCallback(this, this));

		// 获取会员信息（是否已投资）

		showLoading();
		ApiClient.getInstance().queryCustomerInfo(new MainUserInfoCallback(this, this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_help:
			//查看协议
			openPageWithExtras(HtmlProtocolActivity.class, "TO_HTML", 4, false);
			break;
		    //转入
		case R.id.tv_trans_in:
			// BOFTR is set before the level check, so it stays "IN" in extras even when only the
			// tip dialog appears.
			extras.putString("BOFTR", "IN");
			CustomerInfoResponse customerInfo = ClientHolder.client;
			// Transfer in needs customer level "3". Missing customer info counts as not authorised,
			// so only the tip dialog is shown.
			if (!"3".equals(customerInfo != null ? customerInfo.getCustLevel() : "")) {
				PromptDialog alertDialog = PromptDialog.create(this);
				alertDialog.setTitle(getString(R.string.DEAL_TIP));
				alertDialog.setSpannedMessage(Html.fromHtml(String.format(getResources().getString(R.string.NOFACE_TIP),
						getResources().getString(R.string.service_phone))));
				alertDialog.setOkButton(getString(R.string.PROFIT_TRANSIN_SUCCESS_BTN),
						new DismissClickListener(this, alertDialog));
				alertDialog.show();

			} else {
				showLoading();
				ApiClient.getInstance().queryAgreement(new MainAccountCallback(this, this));
			}
			break;
			//转出
		case R.id.tv_trans_out:
			// Transfer-out has no level check; it queries the settings and shows the loading
			// indicator first.
			extras.putString("BOFTR", "OUT");
			showLoading();
			ApiClient.getInstance().querySettings(new MainDetailCallback(this, this));
			break;
			//马上投资
		case R.id.tv_invest:
			// Invest follows exactly the transfer-in path, including the same BOFTR value and
			// level check.
			extras.putString("BOFTR", "IN");
			CustomerInfoResponse info = ClientHolder.client;
			if (!"3".equals(info != null ? info.getCustLevel() : "")) {
				PromptDialog alertDialog = PromptDialog.create(this);
				alertDialog.setTitle(getString(R.string.DEAL_TIP));
				alertDialog.setSpannedMessage(Html.fromHtml(String.format(getResources().getString(R.string.NOFACE_TIP),
						getResources().getString(R.string.service_phone))));
				alertDialog.setOkButton(getString(R.string.PROFIT_TRANSIN_SUCCESS_BTN),
						new DismissClickListener(this, alertDialog));
				alertDialog.show();

			} else {
				showLoading();
				ApiClient.getInstance().queryAgreement(new MainAccountCallback(this, this));
			}

			break;
		case R.id.iv_graph_pic:
			extras.putString("iv_graph_pic", "00");
			openPageForResult(BofEarnDetailsActivity.class, "", extras, 100);
			break;
			//查询总资产
		case R.id.layout_total_propety:
			// Both the total-property row and the total-profit row open the same record screen
			// with request code 102. Only the TYPE_KEY value differs between them.
			extras.putString(BoF_TransferRecordActivity.TYPE_KEY, BoF_TransferRecordActivity.TRANSFER);
			openPageForResult(BoF_TransferRecordActivity.class, "", extras, 102);
			break;
			//查询总收益
		case R.id.layout_total_profit:
			extras.putString(BoF_TransferRecordActivity.TYPE_KEY, BoF_TransferRecordActivity.ONLY_PROFIT);
			openPageForResult(BoF_TransferRecordActivity.class, "", extras, 102);
			break;
		}
	}

	/**
	 * Only stores the balance, which onInvestCheckLoaded later forwards as "DRW_BAL".
	 */
	protected final void onDrawBalanceLoaded(CustomerInfoResponse drawAccount) {
			drawBalance = drawAccount.getBalance();
	}

	/**
	 * Copies the open flag, estimated date and estimated weekday into extras along with the stored
	 * draw balance, then opens the transfer-in screen with request code 200.
	 */
	protected final void onInvestCheckLoaded(EstimateResponse status) {
			extras.putString("OPNFLG", status.getOpenFlag());
			extras.putString("ESTDT", status.getEstimateDate());
			extras.putString("ESTWEEKDAY", status.getEstimateWeek());
			extras.putString("DRW_BAL", drawBalance);
			openPageForResult(BoF_TransferInActivity.class, null, extras, 200);
		}

	/**
	 * Forwards the output-times value as "DAYLIMIT" and the to-account date, then opens the
	 * transfer-out screen with request code 101.
	 */
	protected final void onTransferOutLoaded(OutputLimitResponse outputLimit) {
			String dayLimit = outputLimit.getOutputTimes();
			String toAccountDate = outputLimit.getToAccountDate();
			extras.putString("DAYLIMIT", dayLimit);
			extras.putString("TO_ACCOUNT_DATE", toAccountDate);
			openPageForResult(BoF_TransferOutActivity.class, "", extras, 101);
	}

	protected final void onBalanceDetailLoaded(AccountInfoResponse accountInfo) {
		// The balance is formatted with scale 2 and reused below as the total-property text.
		balanceText = StringUtils2.formatScale(Double.valueOf(accountInfo.getBalance()), 2);
		final String billProfitText = StringUtils2.toSafeString((Object) accountInfo.getProfitTenThousandToday());
		// An empty ten-thousand-profit value shows as "0.00"; otherwise it is formatted with scale
		// 4.
		billProfit.setText(billProfitText.length() == 0 ? "0.00"
				: StringUtils2.formatScale(Double.valueOf(billProfitText), 4));

		// With isOpen "0", yesterday's profit counts up over 2000 ms and the invested layout shows
		// the total property and total profit. Any other value shows the invest layout instead.
		if ("0".equals(accountInfo.getIsOpen())) {
			yesterdayProfit.withNumber(Double.parseDouble(accountInfo.getProfitYesterday()));
			yesterdayProfit.setDuration(2000);
			yesterdayProfit.start();
			hasInvestLayout.setVisibility(View.VISIBLE);
			investLayout.setVisibility(View.GONE);
			totalProperty.setText(balanceText);
			totalProfit.setText(StringUtils2.formatAmount(accountInfo.getProfitTotal(), "0.00"));
			graphView.setShadeColor(getResources().getColor(R.color.color_92deef));
		} else {
			hasInvestLayout.setVisibility(View.GONE);
			investLayout.setVisibility(View.VISIBLE);
			graphView.setShadeColor(getResources().getColor(R.color.color_92deef));
			yesterdayProfitDesc.setText(getString(R.string.PROFIT_MAIN_SEVEN_INCOME_));
			// The seven-day annual ratio is shown as a percentage, so 0.02345 times 100 is 2.345,
			// formatted with scale 3 as "2.345%".
			final double dayRate = Double.valueOf(accountInfo.getRatioYearSevenDays()) * 100d;
			yesterdayProfit.setText(StringUtils2.formatScale(dayRate, 3) + "%");
		}
		todayText.setText("今天: " + DateUtils.format(new Date(), "M月d日"));
		extras.putString("BOFBAL", accountInfo.getBalance());
		//收益走势图
		final ArrayList<ProfitDetailItem> profitList = accountInfo.getProfitDetailItems();
		// The arrays are filled from the last index downwards, so the reply's first item lands at
		// the end. With three items, item 0 goes to index 2 and item 2 to index 0. An empty list
		// gives empty arrays.
		yValues = new double[profitList.size()];
		xLabels = new String[profitList.size()];
		int index = profitList.size() - 1;
		for (final ProfitDetailItem profit : profitList) {
			final String navDate = profit.navDate;
			// 反转y轴
			yValues[index] = Double.valueOf(profit.sevenDayRate) * 100d;
			// The first four characters of navDate are dropped and " - " is inserted after the
			// next two, so a value ending in "0305" becomes the label "03 - 05".
			xLabels[index] = new StringBuffer(navDate.substring(4)).insert(2, " - ").toString();
			index--;
		}

		graphView.setYValueAray(yValues, xLabels, true);
	}
}
