/*
 * Requests one page of results by sending PAGE_NO and PAGE_NUM as the strings passed in. No paging
 * arithmetic happens here, and BaseRequest.buildRequestJson adds the header.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分页查询
 *
 */

public final class PageQueryRequest extends BaseRequest {
	private String pageNo;
	private String pageNum;

	public PageQueryRequest(String pageNo, String pageNum) {
		super(ServiceDomFiles.reqApp4080300In);
		this.pageNo = pageNo;
		this.pageNum = pageNum;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		JSONObject retStr = new JSONObject();
		retStr.put("PAGE_NO", pageNo);
		retStr.put("PAGE_NUM", pageNum);
		return retStr;
	}

}
