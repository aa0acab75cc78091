/*
 * Reads the avatar URL from the AVATAR_URL key of the reply body; getAvatarUrl is null before a
 * non-empty body is parsed and an empty string if the key is missing.
 */
package com.brarivio.pay.http.response;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.util.StringUtils2;

/**获取头像
 * 
 */
public class AvatarResponse extends BaseResponse{

	private String avatarUrl;
	
	/**获取头像Url
	 */
	public final String getAvatarUrl() {
		return avatarUrl;
	}

	@Override
	public final void parse() throws JSONException {
		String body = this.body;
		if(StringUtils2.isEmpty(body))return;
		
		JSONObject jo = new JSONObject(body);
		
		avatarUrl = jo.optString("AVATAR_URL");
	}
}
