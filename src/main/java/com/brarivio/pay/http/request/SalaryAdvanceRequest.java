/*
 * Sends six caller-supplied strings (protocol number, money, pay password, salary, phone number
 * and card number), each under its own upper-case key, with no derived fields.
 * BaseRequest.buildRequestJson adds the header and nests the body under this service code.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class SalaryAdvanceRequest extends BaseRequest {
    private String protocolNo;
    private String money;
    private String payPassword;
    private String salary;
    private String phoneNo;
    private String cardNo;

    /**
     * These are six string parameters in a row, so a swapped pair compiles and is sent under the
     * wrong keys.
     */
    public SalaryAdvanceRequest(String protocolNo, String money, String payPassword, String salary, String phoneNo,
            String cardNo) {
        super(ServiceDomFiles.reqApp4080220In);
        this.protocolNo = protocolNo;
        this.money = money;
        this.payPassword = payPassword;
        this.salary = salary;
        this.phoneNo = phoneNo;
        this.cardNo = cardNo;
    }

    @Override
    protected final JSONObject buildBody() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("PROTOCOL_NO", protocolNo);
        jsonObject.put("MONEY", money);
        jsonObject.put("PAY_PASSWORD", payPassword);
        jsonObject.put("SALARY", salary);
        jsonObject.put("PHONE_NO", phoneNo);

        jsonObject.put("CARD_NO", cardNo);

        return jsonObject;
    }
}
