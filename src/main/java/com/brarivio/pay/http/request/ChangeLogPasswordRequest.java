/*
 * Sends the current login password and the new one as OLD_LOG_PASSWORD and LOG_PASSWORD. Both
 * strings go out as passed, and BaseRequest.buildRequestJson adds the header and the service-code
 * envelope.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChangeLogPasswordRequest extends BaseRequest {

    /**
     * The current password, which is sent alongside the new one.
     */
    private String oldLogPassword;
    /* 新登录密码 */
    private String logPassword;

    public ChangeLogPasswordRequest(String oldLogPassword, String logPassword) {
        super(ServiceDomFiles.reqApp4080075In);
        this.oldLogPassword = oldLogPassword;
        this.logPassword = logPassword;
    }

    @Override
    protected final JSONObject buildBody() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("OLD_LOG_PASSWORD", oldLogPassword);
        jsonObject.put("LOG_PASSWORD", logPassword);
        return jsonObject;
    }

}
