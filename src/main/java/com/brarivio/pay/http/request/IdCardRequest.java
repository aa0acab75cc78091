/*
 * Builds the reqApp4080140In body by letting IdCardInfo write its own fields, then adding the
 * journal number and ID type.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;
import com.brarivio.pay.constants.StatusFlags;
import com.brarivio.pay.entity.IdCardInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  发送身份证的请求
 */
public final class IdCardRequest extends BaseRequest {
	/**
	 * Defaults to StatusFlags.statusOk and has no setter, so every body sends that value as
	 * ID_TYP.
	 */
	private String idType = StatusFlags.statusOk;
	private IdCardInfo idCardInfo;
	private String journalNo;

	public IdCardRequest(IdCardInfo idCardInfo, String journalNo) {
		super(ServiceDomFiles.reqApp4080140In);
		this.idCardInfo = idCardInfo;
		this.journalNo = journalNo;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		JSONObject body = new JSONObject();
		// A null idCardInfo still yields a body with JRN_NO and ID_TYP. Because those two are
		// written after writeToJson, they replace any same-named keys it put.
		if (idCardInfo != null) {
			idCardInfo.writeToJson(body);
		}
		body.put("JRN_NO", journalNo);
		body.put("ID_TYP", idType);
		return body;
	}
}
