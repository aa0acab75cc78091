/*
 * Sends a message type and message ID to reqApp4060011In. MSG_TYPE is the same key
 * MessageSyncRequest uses.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageAckRequest extends BaseRequest {
	private String msgType;
	private String msgId;

	public MessageAckRequest(String msgType, String msgId) {
		super(ServiceDomFiles.reqApp4060011In);
		this.msgType = msgType;
		this.msgId = msgId;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		// Both values go in unchanged; a null one leaves its key out.
		JSONObject body = new JSONObject();
		body.put("MSG_TYPE", msgType);
		body.put("MSG_ID", msgId);
		return body;
	}
}
