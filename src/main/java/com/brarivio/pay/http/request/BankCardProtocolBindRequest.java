/*
 * Sends card number, card bank and user name as the body of a protocol-bind call.
 * BaseRequest.buildRequestJson supplies the shared header and the envelope.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class BankCardProtocolBindRequest extends BaseRequest {
    private String cardNo;
    private String cardBank;
    private String userName;

    public BankCardProtocolBindRequest(String cardNo, String cardBank, String userName) {
        super(ServiceDomFiles.reqApp4080215In);
        this.cardNo = cardNo;
        this.cardBank = cardBank;
        this.userName = userName;
    }

    @Override
    protected final JSONObject buildBody() throws JSONException {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CARD_NO", cardNo);
        jsonObject.put("CARD_BANK", cardBank);
        jsonObject.put("USER_NAME", userName);
        // PROTOCOL_NO is filled from the inherited apiCode, which is the same service code set in
        // the constructor, and not from a constructor argument.
        jsonObject.put("PROTOCOL_NO", apiCode);
        return jsonObject;
    }
}
