/*
 * Receives the encrypted payment password from PasswordEncryptor. It stores signInfo as the
 * activity's authStatus and then submits the QR order through payQrOrder, so authStatus is set
 * before the submit reads it. The state and version arguments are not used.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.content.Context;

import com.brarivio.pay.encrypt.PasswordEncryptor;

final class PayPasswordEncryptCallback extends PasswordEncryptor {

    final PasswordConfirmListener listener;

    PayPasswordEncryptCallback(final PasswordConfirmListener passwordConfirmListener, Context context) {
        super(context);
        listener = passwordConfirmListener;
    }

    @Override
    public final void onEncrypted(final Boolean state, final String signInfo,
            final String version) {
        listener.activity.authStatus = signInfo;
        MobOrderConfirmActivity.payQrOrder(listener.activity);
    }

}
