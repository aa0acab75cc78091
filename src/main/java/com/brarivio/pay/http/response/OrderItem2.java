/*
 * Holds one row of an order-list reply, built by OrderPageResponse from the JSON text of a single
 * DATA_SOURCE element and linked back to that response.
 */
package com.brarivio.pay.http.response;

import org.json.JSONException;
import org.json.JSONObject;

/**订单记录条目
 * 
 *
 */
public final class OrderItem2 {

final OrderPageResponse parent;
	
	/**从消息体中获取
	 * @param parent
	 * @param string
	 */
	public OrderItem2(OrderPageResponse parent,String string) {
		
		this.parent = parent;
		
		try {
			// All nine keys are read inside one try block. If the text is not a JSON object, none
			// of them is set and the row is still added with null fields.
			JSONObject jo = new JSONObject(string);
			remark = jo.optString("REMARK");
			orderNo = jo.optString("ORDER_NO");
			orderTime = jo.optString("ORDER_TIME");
			tradeType = jo.optString("TRADE_TYPE");
			orderState = jo.optString("ORDER_STATE");
			orderStateTitle = jo.optString("ORDER_STATE_TITLE");
			// This is the same IS_CECREASE key that OrderDetailResponse2 reads, so the two classes
			// need to change together.
			isDecrease = jo.optString("IS_CECREASE");
			isIncrease = jo.optString("IS_INCREASE");
			money = jo.optString("MONEY");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**获取备注信息
	 * 
	 */
	public String remark;
	
	/**获取订单号
	 * 
	 */
	public String orderNo;
	
	/**获取订单时间
	 * 
	 */
	public String orderTime;
	
	/**获取交易类型
	 */
	public String tradeType;
	
	/**获取订单状态
	 */
	public String orderState;
	
	/**获取订单状态标题
	 * 
	 */
	public String orderStateTitle;
	
	/**获取是否是减指令
	 * 
	 */
	public String isDecrease;
	
	/**获取是否是加指令
	 * 
	 */
	public String isIncrease;
	
	/**获取金额
	 * 
	 */
	public String money;
}
