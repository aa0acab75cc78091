/*
 * One profit-detail row, built by ProfitListResponse from a single DATA_SOURCE element's JSON
 * text. Its ten text fields cover the profit date and amount, the linked order and payment, card
 * and bank, trade type and status, and dates.
 */
package com.brarivio.pay.http.response;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfitItem {

	final ProfitListResponse parent;
	
	public ProfitItem(ProfitListResponse parent,String string) {
		
		this.parent = parent;
		
		try {
			
			// If the text is not a JSON object, the exception below is printed and every field
			// stays null; otherwise missing keys become empty strings.
			JSONObject jo = new JSONObject(string);
			
			profitDate = jo.optString("PROFIT_DATE");
			
			profitMoney = jo.optString("PROFIT_MONEY");
			
			orderNo = jo.optString("ORDER_NO");
			
			payMoney = jo.optString("PAY_MONEY");
			
			cardNo = jo.optString("CARD_NO");
			
			bankName = jo.optString("BANK_NAME");
			
			tradeType = jo.optString("TRADE_TYPE");
			
			createDate = jo.optString("CREATE_DATE");
			
			tradeStatus = jo.optString("TRADE_STATUS");
			
			toAccountDate = jo.optString("TO_ACCOUNT_DATE");
			
		} catch (JSONException e) {
			
			e.printStackTrace();
		}
	}
	
	/**获取收益日期
	 * 
	 */
	public String profitDate;
	
	/**获取收益金额
	 * 
	 */
	public String profitMoney;
	
	/**获取订单号
	 * 
	 */
	public String orderNo;
	
	/**获取支付金额
	 * 
	 */
	public String payMoney;
	
	/**获取银行卡号
	 * 
	 */
	public String cardNo;
	
	/**获取银行名称
	 * 
	 */
	public String bankName;
	
	/**获取交易类型
	 */
	public String tradeType;
	
	/**获取订单生成日期
	 * 
	 */
	public String createDate;
	
	/**获取订单状态
	 * 
	 */
	public String tradeStatus;
	
	/**获取到账日期
	 * 
	 */
	public String toAccountDate;
}
