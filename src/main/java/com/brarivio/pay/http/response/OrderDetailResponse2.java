/*
 * Parses an order-detail reply body into 23 text fields covering the order, its state, amounts,
 * both parties, the card used, a debit card, refund and goods data. Values are copied as the
 * server sends them, with no conversion to numbers or dates. The first nine keys it reads are the
 * same ones OrderItem2 reads for a list row.
 */
package com.brarivio.pay.http.response;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.util.StringUtils2;

/**查询订单详情
 * 
 *
 */
public class OrderDetailResponse2 extends BaseResponse{

	private String remark;
	
	private String orderNo;
	
	private String orderTime;
	private String tradeType;
	private String orderState;
	
	private String orderStateTitle;
	private String isDecrease;
	private String isIncrease;
	private String money;
	private String payType;
	private String bankNo;
	private String bankName;
	private String cardNo;
	private String expTime;
	private String receiveUserId;
	private String receiveUserName;
	private String payUserId;
	private String payUserName;
	private String refundMoney;
	private String debitCardCode;
	private String debitCardNo;
	private String goodsName;
	private String payAmount;

	public final String getGoodsName() {
		return goodsName;
	}

	/**获取借记卡类型
	 * @return
	 */
	public final String getDebitCardCode() {
		return debitCardCode;
	}

	/**获取借记卡号
	 * @return
	 */
	public final String getDebitCardNo() {
		return debitCardNo;
	}

	/**获取支付类型
	 * @return
	 */
	public final String getPayType() {
		return payType;
	}

	/**获取银行号
	 * @return
	 */
	public final String getBankNo() {
		return bankNo;
	}

	/**获取卡号
	 * @return
	 */
	public final String getCardNo() {
		return cardNo;
	}

	/**获取收款方ID
	 * @return
	 */
	public final String getReceiveUserId() {
		return receiveUserId;
	}

	/**获取收款方人名
	 * @return
	 */
	public final String getReceiveUserName() {
		return receiveUserName;
	}

	/**获取付款方ID
	 * @return
	 */
	public final String getPayUserId() {
		return payUserId;
	}

	/**获取付款方用户名
	 * @return
	 */
	public final String getPayUserName() {
		return payUserName;
	}
	
	@Override
	public final void parse() throws JSONException {

		String body = this.body;
		// An empty body returns before anything is assigned, so every getter stays null on a fresh
		// object.
		if(StringUtils2.isEmpty(body))return;
		
		JSONObject jo = null;
		
		// A body that is not JSON object text throws JSONException out of parse before any field
		// is set, so the object is never left half filled.
		jo = new JSONObject(body);
		
		// optString gives an empty string for a missing key, so after parsing every field is
		// non-null.
		remark = jo.optString("REMARK");
		
		orderNo = jo.optString("ORDER_NO");
		
		orderTime = jo.optString("ORDER_TIME");
		
		tradeType = jo.optString("TRADE_TYPE");
		
		orderState = jo.optString("ORDER_STATE");
		
		orderStateTitle = jo.optString("ORDER_STATE_TITLE");
		
		// OrderItem2 reads this same IS_CECREASE key; change both together or the list and detail
		// views will differ.
		isDecrease = jo.optString("IS_CECREASE");
		
		isIncrease = jo.optString("IS_INCREASE");
		
		money = jo.optString("MONEY");
		
		payType = jo.optString("PAY_TYPE");
		
		bankNo = jo.optString("BANK_NO");
		
		bankName = jo.optString("BANK_NAME");
		
		cardNo = jo.optString("CARD_NO");
		
		expTime = jo.optString("EXP_TIME");
		
		receiveUserId = jo.optString("RECEIVE_USER_ID");
		
		receiveUserName = jo.optString("RECEIVE_USER_NAME");
		
		payUserId = jo.optString("PAY_USER_ID");
		
		payUserName = jo.optString("PAY_USER_NAME");
		
		refundMoney = jo.optString("REFUND_MONEY");
		
		debitCardCode = jo.optString("DEB_CARD_CODE");
		
		debitCardNo = jo.optString("DEB_CARD_NO");
		
		goodsName = jo.optString("GOODS_NM");
		
		payAmount = jo.optString("PAY_AMT");
	}
}
