package com.brarivio.pay.sdk.http.request;

import com.brarivio.pay.sdk.constants.ApiConstants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds a bank card under the app4080213 api code; the SDK side of the app's CreditCardBindRequest,
 * with the same eleven positional strings in the same order.
 */
public final class ElevenFieldPayRequest extends BaseRequest {
    private String cardBankName;//发卡行名称
    private String cardExpire;//有效期
    private String cardNo;//银行卡号
    private String cardOrg;//发卡行编号
    private String cardType;//卡类型
    private String cvn2;//CVN2
    private String idNo;//证件号码
    private String idType;//证件类型
    private String msgCode;//短信验证码
    private String phoneNo;//手机号码
    private String userName;//持卡人姓名

    public ElevenFieldPayRequest(String cardBankName, String cardExpire, String cardNo, String cardOrg, String cardType,
            String cvn2, String idNo, String idType, String msgCode, String phoneNo, String userName) {
        super(ApiConstants.app4080213RequestKey);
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

    @Override protected final JSONObject buildBody() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("CARD_BANK_NAME", cardBankName);
        body.put("CARD_EXPIRE", cardExpire);
        body.put("CARD_NO", cardNo);
        body.put("CARD_ORG", cardOrg);
        body.put("CARD_TYP", cardType);
        body.put("CVN2", cvn2);
        body.put("ID_NO", idNo);
        body.put("ID_TYP", idType);
        body.put("MSG_CODE", msgCode);
        body.put("PHONE_NO", phoneNo);
        body.put("USER_NAME", userName);
        return body;
    }
}
