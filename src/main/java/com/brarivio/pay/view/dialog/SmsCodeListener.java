/*
 * Notified with the typed SMS code once the server accepts it.
 */
package com.brarivio.pay.view.dialog;

public interface SmsCodeListener {
    void onCodeReceived(String smsCode);
}
