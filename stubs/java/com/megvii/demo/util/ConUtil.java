/*
 * Stand-in for the megvii demo helper com.megvii.demo.util.ConUtil, an outside library that no
 * registry serves. Only getUUIDString is kept; it gives the same id as Util.
 */
package com.megvii.demo.util;

import android.content.Context;

public class ConUtil {

    public static String getUUIDString(Context context) {
        return Util.getUUIDString(context);
    }
}
