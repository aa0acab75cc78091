/*
 * Sends a payment against a protocol number to the app4090260RequestKey API. The body has eight
 * entries: the amount, pay password, protocol number, card data, verification code and business
 * code.
 */
package com.brarivio.pay.sdk.http.request;

import com.brarivio.pay.sdk.constants.ApiConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProtocolPayRequest extends BaseRequest {
    private String payPassword;//支付密码
    private String money;//支付金额
    private String protocolNo;//协议号
    private String corpOrg;
    private String crdAcTyp;//卡类型
    private String phoneNo;//银行预留手机号码
    private String msgCode;//验证码
    private String businessCode;//业务类型

    /**
     * The constructor assigns fields in a different order from its parameters, but each parameter
     * reaches its own field; callers must still pass corpOrg fourth and crdAcTyp fifth.
     */
    public ProtocolPayRequest(String payPassword, String money, String protocolNo, String corpOrg, String crdAcTyp,
            String phoneNo, String msgCode, String businessCode) {
        super(ApiConstants.app4090260RequestKey);
        this.corpOrg = corpOrg;
        this.payPassword = payPassword;
        this.protocolNo = protocolNo;
        this.money = money;
        this.crdAcTyp = crdAcTyp;
        this.phoneNo = phoneNo;
        this.msgCode = msgCode;
        this.businessCode = businessCode;
    }

    @Override protected final JSONObject buildBody() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("PAY_PASSWORD", payPassword);
        body.put("MONEY", money);
        body.put("PROTOCOL_NO", protocolNo);
        // corpOrg is sent as CORP_ORG exactly as given.
        body.put("CORP_ORG", corpOrg);
        body.put("CRD_AC_TYP", crdAcTyp);
        body.put("PHONE_NO", phoneNo);
        body.put("MSG_CODE", msgCode);
        body.put("BUSINESS_CODE", businessCode);
        return body;
    }
}
