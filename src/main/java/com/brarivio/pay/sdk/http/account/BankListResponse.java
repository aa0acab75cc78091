/*
 * Parses a bank-list reply. Each element of the BANK_LIST array becomes a BankInfo, which is added
 * to bankCards and also sorted into an enabled or a disabled list by its card type.
 */
package com.brarivio.pay.sdk.http.account;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.sdk.util.StringUtil;

public class BankListResponse extends ResponseBase {

    private ArrayList<BankInfo> bankCards;
    private ArrayList<BankInfo> enabledBanks;
    private ArrayList<BankInfo> disabledBanks;



    /**
     * The lists stay null when the body is blank, but they are created empty when BANK_LIST is
     * absent or not an array.
     */
    @Override
    public final void parseBody() throws JSONException {

        String body = this.body;
        if (!StringUtil.isBlank(body)) {
            JSONArray banks = new JSONObject(body).optJSONArray("BANK_LIST");
            bankCards = new ArrayList<BankInfo>();
            enabledBanks = new ArrayList<BankInfo>();
            disabledBanks = new ArrayList<BankInfo>();
            if (banks != null) {
                // Each element is turned back into text and reparsed by BankInfo, so an element
                // that is not an object gives a BankInfo whose fields are null.
                for (int i = 0; i < banks.length(); i++) { // 遍历JSONArray
                    BankInfo bank = new BankInfo(this, banks.get(i).toString());
                    bankCards.add(bank);
                    // Card type "00" goes to enabledBanks; anything else goes to disabledBanks,
                    // including an empty or null type. For example, an entry with CARD_TYPE "01"
                    // lands in disabledBanks.
                    if ("00".equals(bank.cardType)) {
                        enabledBanks.add(bank);
                    } else {
                        disabledBanks.add(bank);
                    }
                }
            }
        }
    }

    public final ArrayList<BankInfo> getBankCards() {
        return bankCards;
    }
}
