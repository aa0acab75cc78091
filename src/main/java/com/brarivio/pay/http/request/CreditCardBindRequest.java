/*
 * Gathers eleven card and card-holder fields for a bind call and writes each to the body under an
 * upper-case key. BaseRequest.buildRequestJson adds the header and wraps the body under this
 * service code. No field is validated here. A null argument is simply left out, because
 * JSONObject.put with a null value stores nothing.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreditCardBindRequest extends BaseRequest {
    private String cardBankName;
    private String cardExpire;
    private String cardNo;
    private String cardOrg;
    private String cardType;

    private String cvn2;
    private String idNo;
    private String idType;

    private String msgCode;

    private String phoneNo;
    private String userName;

    /**
     * All eleven parameters are strings, so the compiler cannot catch a swapped order; keep
     * callers aligned with this signature.
     */
    public CreditCardBindRequest(String cardBankName, String cardExpire, String cardNo, String cardOrg, String cardType,
            String cvn2, String idNo, String idType, String msgCode, String phoneNo, String userName) {
        super(ServiceDomFiles.reqApp4080213In);
        this.cardBankName = cardBankName;
        this.cardExpire = cardExpire;
        this.cardNo = cardNo;
        this.cardOrg = cardOrg;
        this.cardType = cardType;
        this.cvn2 = cvn2;
        this.idNo = idNo;
        this.idType = idType;
        this.msgCode = msgCode;
        this.phoneNo = phoneNo;
        this.userName = userName;
    }

    @Override
    protected final JSONObject buildBody() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CARD_BANK_NAME", cardBankName);
        jsonObject.put("CARD_EXPIRE", cardExpire);
        jsonObject.put("CARD_NO", cardNo);
        jsonObject.put("CARD_ORG", cardOrg);
        // cardType and idType go out under the short keys CARD_TYP and ID_TYP.
        jsonObject.put("CARD_TYP", cardType);
        jsonObject.put("CVN2", cvn2);

        jsonObject.put("ID_NO", idNo);
        jsonObject.put("ID_TYP", idType);

        jsonObject.put("MSG_CODE", msgCode);
        jsonObject.put("PHONE_NO", phoneNo);
        jsonObject.put("USER_NAME", userName);

        return jsonObject;
    }
}
