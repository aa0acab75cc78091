/*
 * Builds a withdrawal body from six caller values plus a REQ_JRN_NO generated by
 * StringUtils2.generateId and PRD_CD fixed at "000". BaseRequest.buildRequestJson adds the header
 * and nests the body under this service code. The service code is the only difference from
 * WithdrawRequest.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;
import com.brarivio.pay.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public final class WithdrawByCardRequest extends BaseRequest {
    /* body部分参数 */
    private String money;
    private String outputTo;
    private String protocolNo;
    private String phoneNo;// 手机号码
    private String payPassword;
    private String bankName;// 出款银行名称
    private String msgCode;// 验证码

    public WithdrawByCardRequest(String money, String outputTo, String protocolNo, String phoneNo, String payPassword,
            String bankName) {
        super(ServiceDomFiles.reqApp4090060In);
        this.money = money;
        this.outputTo = outputTo;
        this.protocolNo = protocolNo;
        this.phoneNo = phoneNo;
        this.payPassword = payPassword;
        this.bankName = bankName;
        // msgCode is always null, and JSONObject.put with a null value stores nothing, so the body
        // carries no MSG_CODE key.
        this.msgCode = null;
    }

    @Override
    protected final JSONObject buildBody() throws JSONException {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("MONEY", money);
        jsonObject.put("OUTPUT_TO", outputTo);
        jsonObject.put("PROTOCOL_NO", protocolNo);
        jsonObject.put("PHONE_NO", phoneNo);
        jsonObject.put("PAY_PASSWORD", payPassword);
        jsonObject.put("REQ_JRN_NO", StringUtils2.generateId());// 请求流水号
        jsonObject.put("PRD_CD", "000");
        jsonObject.put("BNK_NM", bankName);// 出款银行名称
        jsonObject.put("MSG_CODE", msgCode);// 验证码
        return jsonObject;
    }

}
