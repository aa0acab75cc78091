package com.brarivio.pay.encrypt;

import com.brarivio.pay.util.StringUtils2;

import java.io.Serializable;

import org.json.JSONObject;

public class CreditCardModle implements Serializable {

    private String bankNo;
    private String bankName;
    private String cardNo;
    private String cardOwner;
    private String paymentDay;
    private String remind;
    private String cardName;

    public CreditCardModle() {
        super();
    }
    public CreditCardModle(JSONObject jobj){
        try {
            this.bankNo=jobj.optString("BANK_NO");
            this.bankName=jobj.optString("BANK_NAME");
            this.cardNo=jobj.optString("CARD_NO");
            this.cardOwner=jobj.optString("CARD_OWN");
            this.paymentDay=jobj.optString("PAYMENT_DAY");
            this.remind=jobj.optString("REMIND");
            this.cardName=jobj.optString("CARD_NAME");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final String getBankNo() {
        return bankNo;
    }

    public final void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public final String getBankName() {
        return bankName;
    }

    public final void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public final String getCardNo() {
        return cardNo;
    }

    public final void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public final String getCardOwner() {
        return cardOwner;
    }

    public final void setCardOwner(String cardOwner) {
        this.cardOwner = cardOwner;
    }

    public final String getPaymentDay() {
        return paymentDay;
    }

    public final void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public final String getCardName() {
        return cardName;
    }

    public final String getDecryptedCardName() {
        return StringUtils2.decrypt(cardName);
    }
}
