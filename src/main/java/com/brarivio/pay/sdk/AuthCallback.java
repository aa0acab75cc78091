/*
 * Reacts to the result of the certificate check started by PaySdk.verifyIdentity. On success it
 * encrypts the account id and asks the server to verify the customer, handing the reply to
 * RealNameAuthCallback. On failure it reports the error straight to the caller's listener.
 */
package com.brarivio.pay.sdk;

import android.content.Context;

import com.brarivio.pay.sdk.http.HttpRequests;
import com.brarivio.pay.sdk.util.AesCipher;

import java.io.UnsupportedEncodingException;

final class AuthCallback implements VerifyCallback {

    final PaySdk owner;
    private final String accountId;
    private final String accountType;
    private final String merchantName;
    private final String merchantId;
    private final String orderId;
    private final Context context;
    private final ResultListener listener;
    private final String phone;

    /**
     * The second argument is stored in accountId and the third in accountType, so callers must
     * pass them in that order.
     */
    AuthCallback(PaySdk paySdk, String accountType, String accountId, String merchantName, String merchantId, String orderId, Context context, ResultListener resultListener, String phone) {
        this.owner = paySdk;
        this.accountId = accountType;
        this.accountType = accountId;
        this.merchantName = merchantName;
        this.merchantId = merchantId;
        this.orderId = orderId;
        this.context = context;
        this.listener = resultListener;
        this.phone = phone;
    }

    @Override
    public final void onVerifyResult(boolean success, String errorInfo) {
        if (success) {
            String encryptedAccountId = "";
            try {
                // If the encoding is unsupported, the exception is only printed and the empty
                // string is sent in place of the encrypted id.
                encryptedAccountId = AesCipher.encrypt(accountId);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            HttpRequests.getInstance().verifyCustomer(accountType, merchantName, merchantId, encryptedAccountId, orderId,
                    new RealNameAuthCallback(this, context, listener, context, phone, accountType, merchantName, merchantId, accountId, orderId));
        } else {
            // No server request is made here, so the listener's onFailure is the only outcome.
            this.listener.onFailure(errorInfo);
        }
    }
}
