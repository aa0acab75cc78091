/*
 * Packs an identity check into one body: ID number, name, a delta value, a best photo, three
 * active photos and ID photos, all as strings passed in by the caller. Nothing is encoded here, so
 * every photo must already be in string form. BaseRequest.buildRequestJson builds the whole body
 * into the request text.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 实名认证
 *
 */

public final class IdentityVerifyRequest extends BaseRequest {
	private String idNo;
	private String userName;
	private String delta;
	private String bestPhoto;
	private String activePhoto1;
	private String activePhoto2;
	private String activePhoto3;
	private String idPhotos;

	public IdentityVerifyRequest(String idNo, String userName, String delta, String bestPhoto, String activePhoto1,
			String activePhoto2, String activePhoto3, String idPhotos) {
		super(ServiceDomFiles.reqApp4080130In);
		this.idNo = idNo;
		this.userName = userName;
		this.delta = delta;
		this.bestPhoto = bestPhoto;
		this.activePhoto1 = activePhoto1;
		this.activePhoto2 = activePhoto2;
		this.activePhoto3 = activePhoto3;
		this.idPhotos = idPhotos;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		JSONObject retStr = new JSONObject();
		retStr.put("ID_NO", idNo);
		// The name is sent under USER_NM, not USER_NAME as in the card requests.
		retStr.put("USER_NM", userName);
		retStr.put("DELTA", delta);
		retStr.put("BEST_PHOTO", bestPhoto);
		retStr.put("ACTIVE_PHOTO1", activePhoto1);
		retStr.put("ACTIVE_PHOTO2", activePhoto2);
		retStr.put("ACTIVE_PHOTO3", activePhoto3);
		retStr.put("ID_PHOTOS", idPhotos);
		return retStr;
	}
}
