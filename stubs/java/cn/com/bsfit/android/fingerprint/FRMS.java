/*
 * Stand-in for the bsfit FRMS device-fingerprint client (cn.com.bsfit.android.fingerprint.FRMS),
 * an outside library that no registry serves. There is no risk server: the fingerprint is a
 * name-based UUID of the build fingerprint and ANDROID_ID, and the trace id is random.
 */
package cn.com.bsfit.android.fingerprint;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import cn.com.bsfit.android.function.FingerPrintData;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FRMS {

    private static final FRMS INSTANCE = new FRMS();

    public static FRMS getInstance() {
        return INSTANCE;
    }

    public void isDebug(boolean debug) {
    }

    public void getFingerPrint(Context context, FingerCallBack callback) {
        String device = Build.FINGERPRINT + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        callback.onSuccess(new FingerPrintData(
                UUID.nameUUIDFromBytes(device.getBytes(StandardCharsets.UTF_8)).toString(),
                UUID.randomUUID().toString()));
    }

    public void free() {
    }
}
