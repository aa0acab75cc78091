/*
 * Sends the same paging pair as OrderPageRequest, without an order type, to reqApp4080690In.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class PagedListRequest extends BaseRequest {
	private String pageNo; // 当前页
	private String pageNum; // 每页最大条数

	public PagedListRequest(String pageNo, String pageNum) {
		super(ServiceDomFiles.reqApp4080690In);
		this.pageNo = pageNo;
		this.pageNum = pageNum;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		// PAGE_NO and PAGE_NUM pass through as strings with no range check.
		JSONObject body = new JSONObject();
		body.put("PAGE_NO", pageNo);
		body.put("PAGE_NUM", pageNum);
		return body;
	}
}
