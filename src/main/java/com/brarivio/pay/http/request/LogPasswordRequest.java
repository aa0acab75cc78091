/*
 * Sends a login password and its logType as LOG_PASSWORD and LOG_TYPE.
 * BaseRequest.buildRequestJson adds the header, including LOGIN_NAME from setLoginName or the
 * stored fallback.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogPasswordRequest extends BaseRequest {
    private String logPassword;
    private String logType;

    public LogPasswordRequest(String logPassword, String logType) {
        super(ServiceDomFiles.reqApp4080010In);
        this.logPassword = logPassword;
        this.logType = logType;

    }

    @Override
    protected final JSONObject buildBody() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("LOG_PASSWORD", logPassword);
        jsonObject.put("LOG_TYPE", logType);
        return jsonObject;
    }

}
