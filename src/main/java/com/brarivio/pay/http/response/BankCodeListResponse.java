/*
 * Parses a reply that holds a list of bank codes taken from the BANK_CD array of the body. Each
 * element is read as a string.
 */
package com.brarivio.pay.http.response;

import java.util.ArrayList;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankCodeListResponse extends BaseResponse {
    private ArrayList<String> bankCodes;//银行编码列表

    public final ArrayList<String> getBankCodes() {
        return bankCodes;
    }

    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            JSONArray array = json.optJSONArray("BANK_CD");
            // The list is created before the array is checked, so a body without BANK_CD gives an
            // empty list. A null from getBankCodes() therefore means parse never ran on a
            // non-empty body.
            this.bankCodes = new ArrayList<String>();
            for (int i = 0; array != null && i < array.length(); i++) {
                this.bankCodes.add(array.getString(i));
            }
        }
    }

}
