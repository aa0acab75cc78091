/*
 * Builds the paging body for reqApp4070040In: page number, page size and order type, all as
 * strings.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求交易列表
 */
public final class OrderPageRequest extends BaseRequest {
	private String pageNo; // 当前页
	private String pageNum; // 每页最大条数
	private String orderType; // 订单类型

	public OrderPageRequest(String pageNo, String pageNum, String orderType) {
		super(ServiceDomFiles.reqApp4070040In);
		this.pageNo = pageNo;
		this.pageNum = pageNum;
		this.orderType = orderType;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		// The numbers are not checked or converted. For example, page "1" with size "20" is sent
		// as those strings, and the order type goes under ORD_TYP.
		JSONObject body = new JSONObject();
		body.put("PAGE_NO", pageNo);
		body.put("PAGE_NUM", pageNum);
		body.put("ORD_TYP", orderType);
		return body;
	}
}
