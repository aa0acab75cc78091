/*
 * Sends the old and new pay password as OLD_PAY_PASSWORD and PAY_PASSWORD, unchanged from the
 * constructor arguments. BaseRequest.buildRequestJson wraps them with the shared header under this
 * service code.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChangePayPasswordRequest extends BaseRequest {
    private String oldPayPassword;
    /**
     * The new pay password.
     */
    private String payPassword;

    public ChangePayPasswordRequest(String oldPayPassword, String payPassword) {
        super(ServiceDomFiles.reqApp4080070In);
        this.oldPayPassword = oldPayPassword;
        this.payPassword = payPassword;
    }

    @Override
    protected final JSONObject buildBody() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("OLD_PAY_PASSWORD", oldPayPassword);
        jsonObject.put("PAY_PASSWORD", payPassword);
        return jsonObject;
    }
}
