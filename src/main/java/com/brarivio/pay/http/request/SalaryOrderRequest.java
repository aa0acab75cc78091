/*
 * Builds the reqSaveOrdAndUpdateWdIn body from an amount, an order number and a user number.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存工资账户.
 */
public final class SalaryOrderRequest extends BaseRequest {
	private String salAmt;
	private String ordNo;
	private String usrNo;

	public SalaryOrderRequest(String salAmt, String ordNo, String usrNo) {
		super(ServiceDomFiles.reqSaveOrdAndUpdateWdIn);
		this.salAmt = salAmt;
		this.ordNo = ordNo;
		this.usrNo = usrNo;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		// These keys are lower-case (sal_amt, ord_no, usr_no), unlike the upper-case keys of the
		// other requests. usr_no matches the key UserNoRequest sends.
		JSONObject body = new JSONObject();
		body.put("sal_amt", salAmt);
		body.put("ord_no", ordNo);
		body.put("usr_no", usrNo);
		return body;
	}
}
