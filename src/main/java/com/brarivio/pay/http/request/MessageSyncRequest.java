/*
 * Builds the reqApp4060010In body from a message type and a timestamp.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageSyncRequest extends BaseRequest {
	private String msgType;
	/**
	 * The timestamp is a string and is sent unparsed, so the caller alone decides its format.
	 */
	private String timestamp;

	public MessageSyncRequest(String msgType, String timestamp) {
		super(ServiceDomFiles.reqApp4060010In);
		this.msgType = msgType;
		this.timestamp = timestamp;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		JSONObject body = new JSONObject();
		body.put("MSG_TYPE", msgType);
		body.put("TIMESTAMP", timestamp);
		return body;
	}
}
