/*
 * Builds the body for the reqApp4080015In service from a device token and an access token, sent as
 * DEVICE_TOKEN and ACCESS_TOKEN.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccessTokenRequest extends BaseRequest {
	private String deviceToken;
	private String accessToken;

	public AccessTokenRequest(String deviceToken, String accessToken) {
		super(ServiceDomFiles.reqApp4080015In);
		this.deviceToken = deviceToken;
		this.accessToken = accessToken;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		// Both values go in as given; a null leaves its key out, because JSONObject.put with a
		// null value removes the mapping.
		JSONObject body = new JSONObject();
		body.put("DEVICE_TOKEN", deviceToken);
		body.put("ACCESS_TOKEN", accessToken);
		return body;
	}
}
