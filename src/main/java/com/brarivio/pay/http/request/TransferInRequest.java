/*
 * Builds a transfer-in body from eight caller values plus generated and fixed ones: a REQ_JRN_NO
 * from StringUtils2.generateId, PRD_CD "000" and BUSINESS_CODE "16". It also reads the stored
 * tempUserMbl value from UserInfoStore at the moment the body is built.
 * BaseRequest.buildRequestJson adds the header and the service-code envelope.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.application.AndroidApplication;
import com.brarivio.pay.constants.ServiceDomFiles;
import com.brarivio.pay.util.UserInfoStore;

import org.json.JSONException;
import org.json.JSONObject;

public final class TransferInRequest extends BaseRequest {
    /* body部分参数 */
    private String money;
    private String inputFrom;
    private String protocolNo;
    private String phoneNo;// 手机号码
    private String payPassword;
    private String perFlag;
    private String bankName;// 银行名称
    private String msgCode;

    public TransferInRequest(String money, String inputFrom, String protocolNo, String phoneNo, String payPassword,
            String perFlag, String bankName, String msgCode) {
        super(ServiceDomFiles.reqApp4090030In);
        this.money = money;
        this.inputFrom = inputFrom;
        this.protocolNo = protocolNo;
        this.phoneNo = phoneNo;
        this.payPassword = payPassword;
        this.perFlag = perFlag;
        this.bankName = bankName;
        this.msgCode = msgCode;
    }

    @Override
    protected final JSONObject buildBody() throws JSONException {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("MONEY", money);
        jsonObject.put("INPUT_FROM", inputFrom);
        jsonObject.put("PROTOCOL_NO", protocolNo);
        jsonObject.put("PHONE_NO", phoneNo);
        jsonObject.put("PAY_PASSWORD", payPassword);
        jsonObject.put("REQ_JRN_NO", com.brarivio.pay.util.StringUtils2.generateId());// 请求流水号
        jsonObject.put("PRD_CD", "000");
        jsonObject.put("PER_FLG", perFlag);
        jsonObject.put("BNK_NM", bankName);// 银行名称
        // putOpt writes only when the value is non-null, so a null msgCode leaves MSG_CODE out of
        // the body.
        jsonObject.putOpt("MSG_CODE", msgCode);
        jsonObject.putOpt("BUSINESS_CODE","16");
        // When the stored tempUserMbl value is non-null, it replaces the PHONE_NO put earlier from
        // the constructor; otherwise the constructor value stays.
        jsonObject.putOpt("PHONE_NO",UserInfoStore.getUserInfo(AndroidApplication.getAppContext(), "tempUserMbl"));
        return jsonObject;
    }

}
