/*
 * Stand-in for the Umeng push registrar (com.umeng.message.UmengRegistrar), an outside library
 * that no registry serves. With no push service the device never registers, so the id is empty.
 */
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {

    public static String getRegistrationId(Context context) {
        return "";
    }
}
