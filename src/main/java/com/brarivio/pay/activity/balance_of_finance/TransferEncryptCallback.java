/*
 * Receives the result of password encryption for the TransferState held by CodeInputListener. It
 * always hides the loading state first. For direction "IN" with a non-null encrypted password, it
 * shows loading again and submits the transfer-in request, whose result goes to
 * TransferSubmitCallback.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.content.Context;

import com.brarivio.pay.encrypt.PasswordEncryptor;
import com.brarivio.pay.http.ApiClient;

final class TransferEncryptCallback extends PasswordEncryptor {
    final CodeInputListener listener;
    TransferEncryptCallback(CodeInputListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public final void onEncrypted(Boolean compareResult, String passwdString, String passwdSessionKey) {
        listener.state.baseActivity.dismissLoading();
        TransferState state;
        if ("OUT".equals(listener.state.direction)) {

        } else if ("IN".equals(listener.state.direction)) {
            state=listener.state;
            // When the encrypted password is null, no request is sent and the loading state stays
            // hidden.
            if(passwdString == null){
                return;
            }
            state.baseActivity.showLoading();
            ApiClient.getInstance();
            // sendFlag is sent as "1" for true and "0" for false in two argument positions.
            // smsCode is the value CodeInputListener stored.
            ApiClient.transferIn(state.money,state.sendFlag?"1":"0",
                    state.accountId,state.userNo,passwdString,
                    state.sendFlag?"1":"0",
                    state.bankNo,state.smsCode,
                    new TransferSubmitCallback(state,state.baseActivity));
        }
    }
}
