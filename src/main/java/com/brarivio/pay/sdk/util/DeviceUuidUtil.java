/*
 * Derives a device UUID from the hash codes of the telephony device id, the SIM serial and the
 * Android ID, and keeps its text form in deviceUuid.
 */
package com.brarivio.pay.sdk.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

public final class DeviceUuidUtil {

	public static String deviceUuid;

    public static String getDeviceUuid(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
        // Concatenating with "" turns a null value into the string null, so a missing id still
        // hashes.
        String tmDevice = "" + tm.getDeviceId();
        String tmSerial = "" + tm.getSimSerialNumber();
        String androidId = "" + Settings.Secure.getString(context.getContentResolver(), 
                        "android_id");
        
        UUID deviceUuid = new UUID(androidId.hashCode(), 
                        ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
        
        DeviceUuidUtil.deviceUuid = deviceUuid.toString();
        
        return deviceUuid.toString();
    }
    
}
