/*
 * Sends a customer's id, name, ID document type and number, and access token under the literal API
 * code sdk4090180In, with one body entry per value.
 */
package com.brarivio.pay.sdk.http.request;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomerVerifyRequest extends BaseRequest {
    //CUST_ID,CUST_NM,ID_TYP,ID_NO,CUST_ACCESS_TOKEN
    private String custId;//用户ID
    private String custNm;//用户姓名
    private String idTyp;//证件类型
    private String idNo;//证件号码
    private String custAccessToken;//访问令牌

    public CustomerVerifyRequest( String custId, String custNm, String idTyp, String idNo,
            String custAccessToken) {
        super("sdk4090180In");
        this.custId = custId;
        this.custNm = custNm;
        this.idTyp = idTyp;
        this.idNo = idNo;
        this.custAccessToken = custAccessToken;

    }

    /**
     * Key names are what the server reads; ID_TYP here differs from the ID_TYPE used in
     * BindCardRequest.
     */
    @Override protected final JSONObject buildBody() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("CUST_ID", custId);
        body.put("CUST_NM", custNm);
        body.put("ID_TYP", idTyp);
        body.put("ID_NO", idNo);
        // The token travels in the body as CUST_ACCESS_TOKEN, separate from the RANDOM_KEY header
        // field.
        body.put("CUST_ACCESS_TOKEN",custAccessToken);
        return body;
    }

}
