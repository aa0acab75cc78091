/*
 * Builds the request whose body carries a single ACCOUNT field. The header, the envelope and the
 * service code handling all come from BaseRequest.buildRequestJson, which calls buildBody.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccountQueryRequest extends BaseRequest {

    private String account;

    public AccountQueryRequest(String account) {
        super(ServiceDomFiles.reqApp4080002In);
        this.account = account;
    }

    @Override
    protected final JSONObject buildBody() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ACCOUNT", account);

        return jsonObject;
    }

}
