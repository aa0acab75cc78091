/*
 * Requests a page of trade records filtered by trade type, sending TRADE_TYPE, PAGE_NO and
 * PAGE_NUM as given. BaseRequest.buildRequestJson adds the header.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易记录查询
 *
 */

public final class TradePageRequest extends BaseRequest {
	private String tradeType;
	private String pageNo;
	private String pageNum;

	/**
	 * This constructor takes trade type first, unlike TradeRecordPageRequest, which takes it last.
	 */
	public TradePageRequest(String tradeType, String pageNo, String pageNum) {
		super(ServiceDomFiles.reqApp4080500In);
		this.tradeType = tradeType;
		this.pageNo = pageNo;
		this.pageNum = pageNum;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("TRADE_TYPE", tradeType);
		jsonObject.put("PAGE_NO", pageNo);
		jsonObject.put("PAGE_NUM", pageNum);
		return jsonObject;
	}
}
