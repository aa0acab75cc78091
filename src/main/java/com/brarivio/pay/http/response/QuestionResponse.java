/*
 * Reads a security question and its code from the reply body.
 */
package com.brarivio.pay.http.response;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.util.StringUtils2;

/**查询密保问题
 * 
 */
public class QuestionResponse extends BaseResponse {

	private String questionCode;
	
	private String question;

	/**获取密保问题码
	 * 
	 */
	public final String getQuestionCode() {
		return questionCode;
	}

	/**获取密保问题
	 * 
	 */
	public final String getQuestion() {
		return question;
	}

	@Override
	public final void parse() throws JSONException {
		String body = this.body;
		if (StringUtils2.isEmpty(body))
			return;

		JSONObject jo = new JSONObject(body);

		// Both are empty strings when their keys are missing, so after a successful parse callers
		// should check for "" rather than null.
		questionCode = jo.optString("QUESTION_CODE");

		question = jo.optString("QUESTION");
	}
}
