/*
 * Thread started from the application's onCreate that turns on FRMS debug mode and requests the
 * device fingerprint, delivering it to FingerprintCallback.
 */
package com.brarivio.pay.application;

import cn.com.bsfit.android.fingerprint.FRMS;

final class FingerprintThread extends Thread {
    final AndroidApplication application;

    FingerprintThread(AndroidApplication application) {
        super();
        this.application = application;
    }

    @Override
    public final void run() {
        FRMS.getInstance().isDebug(true);
        FRMS.getInstance().getFingerPrint(AndroidApplication.getAppContext(), new FingerprintCallback(this));
    }
}
