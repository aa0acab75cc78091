/*
 * Sends a payment with a declared income to the app4080220RequestKey API. The body has six
 * entries: protocol number, amount, pay password, income, phone number and card number.
 */
package com.brarivio.pay.sdk.http.request;

import com.brarivio.pay.sdk.constants.ApiConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class SalaryPayRequest extends BaseRequest {
    private String protocolNo;//协议号
    private String money;//支付金额
    private String payPassword;//支付密码
    private String salary;//收入
    private String phoneNo;//手机号码
    private String cardNo;//银行卡号

    /**
     * All six are strings taken by position, so swapping money and salary compiles and sends each
     * under the other's key.
     */
    public SalaryPayRequest(String protocolNo, String money, String payPassword, String salary, String phoneNo,
            String cardNo) {
        super(ApiConstants.app4080220RequestKey);
        this.protocolNo = protocolNo;
        this.money = money;
        this.payPassword = payPassword;
        this.salary = salary;
        this.phoneNo = phoneNo;
        this.cardNo = cardNo;
    }

    @Override protected final JSONObject buildBody() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("PROTOCOL_NO", protocolNo);
        body.put("MONEY", money);
        body.put("PAY_PASSWORD", payPassword);
        // Income goes out as SALARY, separate from the MONEY amount.
        body.put("SALARY", salary);
        body.put("PHONE_NO", phoneNo);
        body.put("CARD_NO", cardNo);
        return body;
    }
}
