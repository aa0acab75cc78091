/*
 * Parses a reply carrying a question and its code, which the getters return after parseBody.
 */
package com.brarivio.pay.sdk.http.account;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.sdk.util.StringUtil;

public class QuestionResponse extends ResponseBase {

    private String questionCode;
    private String question;

    /**
     * A blank body leaves both fields null. A missing QUESTION_CODE or QUESTION gives an empty
     * string, so once a body was parsed, callers should check for empty rather than null.
     */
    @Override
    public final void parseBody() throws JSONException {
        String body = this.body;
        if (!StringUtil.isBlank(body)) {
            JSONObject json = new JSONObject(body);
            questionCode = json.optString("QUESTION_CODE");
            question = json.optString("QUESTION");
        }
    }

    public final String getQuestionCode() {
        return questionCode;
    }

    public final String getQuestion() {
        return question;
    }
}
