package com.brarivio.pay.http.response;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to a top-up payment: the order number and the signed return fields handed on to
 * the result page.
 */
public class PayResponse extends BaseResponse {
    private String orderNo;
    private String charSet;
    private String retData;
    private String serverCert;
    private String signData;
    private String signType;

    public final String getOrderNo() {
        return orderNo;
    }

    public final String getCharSet() {
        return charSet;
    }

    public final String getRetData() {
        return retData;
    }

    public final String getServerCert() {
        return serverCert;
    }

    public final String getSignData() {
        return signData;
    }

    public final String getSignType() {
        return signType;
    }

    /**
     * An empty body leaves the fields null. Missing keys give empty strings.
     */
    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            this.orderNo = json.optString("ORD_NO");
            this.charSet = json.optString("CHAR_SET");
            this.retData = json.optString("RET_DATA");
            this.serverCert = json.optString("SERVER_CERT");
            this.signData = json.optString("SIGN_DATA");
            this.signType = json.optString("SIGN_TYPE");
        }
    }

}
