/*
 * Stand-in for the bsfit FRMS result callback (cn.com.bsfit.android.fingerprint.FingerCallBack),
 * an outside library that no registry serves.
 */
package cn.com.bsfit.android.fingerprint;

import cn.com.bsfit.android.entity.FingerprintException;
import cn.com.bsfit.android.function.FingerPrintData;

public interface FingerCallBack {

    void onSuccess(FingerPrintData data);

    void onFailed(FingerprintException e);
}
