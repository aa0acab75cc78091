/*
 * One user entry (ID and name) parsed from a single element's JSON text; a parse error is printed
 * and leaves both fields null.
 */
package com.brarivio.pay.http.response;

import org.json.JSONException;
import org.json.JSONObject;

public final class PagedRecord {
	final PagedRecordResponse parent;
	
	public PagedRecord(PagedRecordResponse mPa, String string) {
		this.parent = mPa;
		try {
			JSONObject jo = new JSONObject(string);
			userId = jo.optString("USER_ID");
			userName = jo.optString("USER_NAME");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**获取用户ID
	 * 
	 */
	public String userId;
	
	/**获取用户名称
	 * 
	 */
	public String userName;
}
