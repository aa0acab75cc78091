/*
 * Receives the result of the fingerprint request that FingerprintThread makes. A success stores
 * the fingerprint under the fpinfo key through UserInfoStore, while a failure is ignored and
 * leaves any stored value unchanged.
 */
package com.brarivio.pay.application;

import cn.com.bsfit.android.entity.FingerprintException;
import cn.com.bsfit.android.fingerprint.FingerCallBack;
import cn.com.bsfit.android.function.FingerPrintData;

import com.brarivio.pay.util.UserInfoStore;

final class FingerprintCallback implements FingerCallBack {
    final FingerprintThread thread;

    FingerprintCallback(FingerprintThread thread) {
        this.thread = thread;
    }

    @Override
    public final void onFailed(FingerprintException fe) {
    }

    @Override
    public final void onSuccess(FingerPrintData data) {
        UserInfoStore.saveUserInfo(AndroidApplication.getAppContext(), "fpinfo", data.getFingerPrint());
    }
}
