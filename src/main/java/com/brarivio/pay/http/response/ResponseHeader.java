/*
 * Parses the JSON header of a reply into public text fields for the supported version, server
 * time, response code and response message.
 */
package com.brarivio.pay.http.response;

import org.json.JSONException;
import org.json.JSONObject;

/**消息头数据
 *
 */
public final class ResponseHeader {

	/**从消息头中解析数据
	 * @param string 原始字符串
	 */
	public ResponseHeader(String string) {
		// Unlike the body parse methods, a malformed header does not throw. The exception is
		// printed and all four fields stay null.
		try {
			
			JSONObject jo = new JSONObject(string);
			
			supportVersion = jo.optString("SUPPORT_VERSION");
			
			serverTime     = jo.optString("SERVER_TIME");
			
			responseCode   = jo.optString("RSP_CD");
			
			responseMessage = jo.optString("RSP_MSG");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**服务器支持版本
	 * 
	 */
	public String supportVersion;
	
	/**服务器当前时间
	 * 
	 */
	public String serverTime;

	/**响应码
	 * 
	 */
	public String responseCode;
	
	/**响应码消息
	 * 
	 */
	public String responseMessage;
}
