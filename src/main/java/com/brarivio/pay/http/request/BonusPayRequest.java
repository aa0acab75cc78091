/*
 * Sends the bonus amount, order number and user number under the lower-case keys bonus_amt, ord_no
 * and usr_no, unlike the upper-case keys of the other requests. The header comes from
 * BaseRequest.buildRequestJson.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 现金券抵扣支付
 *
 */

public final class BonusPayRequest extends BaseRequest {
	private String bonusAmt;
	private String ordNo;
	private String usrNo;

	public BonusPayRequest(String bonusAmt, String ordNo, String usrNo) {
		super(ServiceDomFiles.reqSaveOrdAndUpdateBonwdIn);
		this.bonusAmt = bonusAmt;
		this.ordNo = ordNo;
		this.usrNo = usrNo;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		JSONObject retStr = new JSONObject();
		retStr.put("bonus_amt", bonusAmt);
		retStr.put("ord_no", ordNo);
		retStr.put("usr_no", usrNo);
		return retStr;
	}

}
