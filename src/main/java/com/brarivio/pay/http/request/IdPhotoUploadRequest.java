/*
 * Sends the front and back ID photos as strings to the reqApp4080110In service, together with a
 * fixed ID type.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;
import com.brarivio.pay.constants.StatusFlags;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  上传身份证照片
 */
public final class IdPhotoUploadRequest extends BaseRequest {
	/**
	 * This is the same fixed StatusFlags.statusOk value that IdCardRequest and RegisterRequest
	 * send.
	 */
	private String idType = StatusFlags.statusOk;
	private String idPhotoFront;
	private String idPhotoBack;

	public IdPhotoUploadRequest(String idPhotoFront, String idPhotoBack) {
		super(ServiceDomFiles.reqApp4080110In);
		this.idPhotoFront = idPhotoFront;
		this.idPhotoBack = idPhotoBack;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		// If either photo is null, its key is dropped rather than sent as an empty value.
		JSONObject body = new JSONObject();
		body.put("ID_TYP", idType);
		body.put("ID_PHOTO_FRONT", idPhotoFront);
		body.put("ID_PHOTO_BACK", idPhotoBack);
		return body;
	}
}
