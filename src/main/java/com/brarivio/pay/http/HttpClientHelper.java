package com.brarivio.pay.http;

import com.brarivio.pay.sdk.http.HttpSendResult;

import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.util.EncodingUtil;

/**
 * HTTP GET of a scanned code's address. The answer text is the result's response body; null
 * when no answer came.
 */
public class HttpClientHelper {

	public HttpSendResult get(String url, Map<String, String> params) {
		NameValuePair[] pairs = new NameValuePair[params.size()];
		int i = 0;
		for (Map.Entry<String, String> entry : params.entrySet()) {
			pairs[i++] = new NameValuePair(entry.getKey(), entry.getValue());
		}
		String query = EncodingUtil.formUrlEncode(pairs, "UTF-8");
		GetMethod get = new GetMethod(url + (url.contains("?") ? "&" : "?") + query);
		try {
			HttpSendResult result = new HttpSendResult();
			result.setStatusCode(new HttpClient().executeMethod(get));
			result.setResponseBody(get.getResponseBodyAsString());
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			get.releaseConnection();
		}
	}
}
