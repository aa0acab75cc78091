package com.brarivio.pay.http.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request whose body is the given key/value pairs, in order: key1, value1, key2, value2 ... It
 * serves the services that have no request class of their own.
 */
public final class KeyValueRequest extends BaseRequest {
	private final Object[] pairs;

	public KeyValueRequest(String apiCode, Object... pairs) {
		super(apiCode);
		this.pairs = pairs;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		JSONObject body = new JSONObject();
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			body.put((String) pairs[i], pairs[i + 1]);
		}
		return body;
	}
}
