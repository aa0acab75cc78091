/*
 * One day of seven-day profit details, built by AccountInfoResponse from one array element's JSON
 * text. It copies the daily income, seven-day rate and NAV date as text.
 */
package com.brarivio.pay.http.response;

import org.json.JSONException;
import org.json.JSONObject;

/**近七日收益明细条目
 * 
 */
public final class ProfitDetailItem {

	final AccountInfoResponse parent;

	/**构造
	 * @param parent 父节点
	 */
	public ProfitDetailItem(AccountInfoResponse parent,String string) {
		this.parent = parent;
				
		try {
			
			JSONObject jo = new JSONObject(string);
			
			dailyIncome = jo.optString("CNPRDIN");
			
			sevenDayRate = jo.optString("PRDSEVEN_ROR");
			
			navDate = jo.optString("NAVDT");
			
		} catch (JSONException e) {
			
			// The error is only printed, so the item exists with null fields.
			e.printStackTrace();
		}
	}
	
	/**获取产品每万份日收益
	 * 
	 */
	public String dailyIncome;
	
	/**获取7日年化收益率
	 * 
	 */
	public String sevenDayRate;
	
	/**获取净值日期
	 * 
	 */
	public String navDate;

}
