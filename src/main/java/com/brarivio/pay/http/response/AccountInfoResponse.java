/*
 * Parses the account-info reply body into text fields for the open flag, balance, profit totals
 * and averages over several periods, annualised ratios and per-ten-thousand profits, plus a list
 * of seven-day profit detail items. The body must be set through setBody before parse is called,
 * and every getter returns null until then. Scalar fields are copied from the JSON as text with
 * optString. Each element of the detail array is passed as JSON text to a ProfitDetailItem, which
 * keeps a reference back to this response.
 */
package com.brarivio.pay.http.response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.util.StringUtils2;

/**查询账户信息
 * 
 */
public class AccountInfoResponse extends BaseResponse {

	private String isOpen;

	private String balance;

	private String profitTotal;

	private String profitYesterday;

	private String profitSevenDays;

	private String profitSevenDaysAverage;

	private String profitOneMonth;

	private String profitOneMonthAverage;

	private String profitTwoMonth;

	private String profitTwoMonthAverage;

	private String ratioYearSevenDays;

	private String profitSevenDaysTenThousand;

	private String ratioYearOneMonth;

	private String profitTenThousandOneMonth;

	private String ratioYearTwoMonth;

	private String profitTenThousandTwoMonth;

	private String ratioYearToday;

	private String profitTenThousandToday;

	private ArrayList<ProfitDetailItem> profitDetailItems;

	/**获取余额
	 * @return
	 */
	public final String getBalance() {
		return balance;
	}

	/**获取累计收益
	 * @return
	 */
	public final String getProfitTotal() {
		return profitTotal;
	}

	/**获取昨日收益
	 * @return
	 */
	public final String getProfitYesterday() {
		return profitYesterday;
	}

	/**获取近七日年化
	 * @return
	 */
	public final String getRatioYearSevenDays() {
		return ratioYearSevenDays;
	}

	/**今日万份收益
	 * @return
	 */
	public final String getProfitTenThousandToday() {
		return profitTenThousandToday;
	}

	/**获取近七日收益明细列表
	 * @return
	 */
	public final ArrayList<ProfitDetailItem> getProfitDetailItems() {
		// Returns the live list rather than a copy, so a caller that changes it changes this
		// response's state.
		return profitDetailItems;
	}

	@Override
	public final void parse() throws JSONException {
		String body = this.body;
		// An empty body returns before anything is assigned, so every field keeps its previous
		// value, which is null on a fresh object.
		if (StringUtils2.isEmpty(body))
			return;

		JSONObject jo = null;

		// A body that is not JSON object text throws JSONException out of parse before any field
		// is set.
		jo = new JSONObject(body);

		// optString gives an empty string for a missing key, so after a successful parse these
		// fields are non-null even when the server leaves keys out.
		isOpen = jo.optString("IS_OPEN");

		balance = jo.optString("BALANCE");

		profitTotal = jo.optString("PROFIT_TOTAL");

		profitYesterday = jo.optString("PROFIT_YESTERDAY");

		profitSevenDays = jo.optString("PROFIT_SEVEN_DAYS");

		profitSevenDaysAverage = jo.optString("PROFIT_SEVEN_DAYS_AVERAGE");

		profitOneMonth = jo.optString("PROFIT_ONE_MONTH");

		profitOneMonthAverage = jo.optString("PROFIT_ONE_MONTH_AVERAGE");

		profitTwoMonth = jo.optString("PROFIT_TWO_MONTH");

		profitTwoMonthAverage = jo.optString("PROFIT_TWO_MONTH_AVERAGE");

		ratioYearSevenDays = jo.optString("RATIO_YEAR_SEVEN_DAYS");

		profitSevenDaysTenThousand = jo.optString("PROFIT_SEVEN_DAYS_TEN_THOUSAND");

		ratioYearOneMonth = jo.optString("RATIO_YEAR_ONE_MONTH");

		profitTenThousandOneMonth = jo.optString("PROFIT_TEN_THOUSAND_ONE_MONTH");

		ratioYearTwoMonth = jo.optString("RATIO_YEAR_TWO_MONTH");

		profitTenThousandTwoMonth = jo.optString("PROFIT_TEN_THOUSAND_TWO_MONTH");

		ratioYearToday = jo.optString("RATIO_YEAR_TODAY");

		profitTenThousandToday = jo.optString("PROFIT_TEN_THOUSAND_TODAY");

		// optJSONArray gives null when the key is absent or holds something other than an array.
		JSONArray array = jo.optJSONArray("PROFIT_DETAIL_SEVEN_DAYS_LIST");

		// The list is created before the null check, so a parsed body without the array yields an
		// empty list rather than null.
		profitDetailItems = new ArrayList<ProfitDetailItem>();

		if (array == null)
			return;

		for (int i = 0; i < array.length(); i++) {

			// Each element is turned back into JSON text and reparsed by ProfitDetailItem. An
			// element that is not an object still adds an item, with null fields, because that
			// constructor catches the JSONException.
			ProfitDetailItem item = new ProfitDetailItem(this, array.get(i).toString());

			profitDetailItems.add(item);
		}
	}

	/** 获取账户是否开通
	 */
	public final String getIsOpen() {
		return isOpen;
	}
}
