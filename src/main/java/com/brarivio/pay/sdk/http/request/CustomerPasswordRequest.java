/*
 * Sends a customer id, account number and pay password under the API code sdk4090190In. toJson
 * uses that code both as the top-level key and as API_CODE in the header.
 */
package com.brarivio.pay.sdk.http.request;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomerPasswordRequest extends BaseRequest {
    //CUST_ID,USR_NO,PAY_PASSWORD
    private String custId;//用户ID
    private String usrNo;//账户号
    private String payPassword;//支付密码

    public CustomerPasswordRequest( String custId, String usrNo, String payPassword) {
        // The code is a string literal here, not an ApiConstants entry.
        super("sdk4090190In");
        this.custId = custId;
        this.usrNo = usrNo;
        this.payPassword = payPassword;

    }

    @Override protected final JSONObject buildBody() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("CUST_ID", custId);
        body.put("USR_NO", usrNo);
        body.put("PAY_PASSWORD", payPassword);
        return body;
    }
}
