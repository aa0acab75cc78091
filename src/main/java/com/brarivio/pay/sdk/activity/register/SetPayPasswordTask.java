/*
 * Once the key exchange in its parent class reports success, it encrypts the ID number and sends
 * the account-opening request with the registration details. RegisterCallback shows the outcome.
 */
package com.brarivio.pay.sdk.activity.register;

import android.content.Context;

import com.brarivio.pay.sdk.http.HttpRequests;
import com.brarivio.pay.sdk.secure.KeyExchanger;
import com.brarivio.pay.sdk.util.AesCipher;

import java.io.UnsupportedEncodingException;

/**
 * 密码处理成功后提交注册信息
 */
final class SetPayPasswordTask extends KeyExchanger {

    final SetPayPasswordActivity activity;
    private final String idNo, phoneNum, custId, custName, idType, question, answer;

    SetPayPasswordTask(SetPayPasswordActivity activity, Context context, String idNo,
                       String phoneNum, String custId, String custName,
                       String idType, String question, String answer) {
        super(context);
        this.activity = activity;
        this.idNo = idNo;
        this.phoneNum = phoneNum;
        this.custId = custId;
        this.custName = custName;
        this.idType = idType;
        this.question = question;
        this.answer = answer;
    }

    @Override
    public void onResult(Boolean result, String context, String session) {
        // When result is false, nothing is sent and no message is shown.
        if (result) {
            // If encryption throws, the exception is only printed and the ID number is sent as an
            // empty string.
            String idNoEncrypted = "";
            try {
                idNoEncrypted = AesCipher.encrypt(idNo);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The context string from onResult is passed to the request along with the encrypted
            // ID number.
            HttpRequests.getInstance().openAccount(phoneNum, custId,
                    custName, idType, idNoEncrypted, context, question,
                    answer, new RegisterCallback(this, activity));
        }
    }

}
