/*
 * Supplies the stored password for the current userId as text. getText reads the saved account
 * map, and when the stored value is non-empty and accepted by isNumericList it is replaced by its
 * MD5 hash and written back through setText, which forwards to saveGesturePassword.
 */
package com.brarivio.pay.activity.register;

import com.brarivio.pay.encrypt.Md5Utils;
import com.brarivio.pay.util.SavedAccounts;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.TextAccessor;

import java.util.Map;

final class GesturePasswordProvider implements TextAccessor {
    final RegisterSetGestureActivity gestureActivity;

    GesturePasswordProvider(RegisterSetGestureActivity activity) {
        gestureActivity = activity;
    }

    @Override
    public final String getText() {
        Map map = SavedAccounts.loadSavedAccount(gestureActivity.context, gestureActivity.userId);
        // No saved account gives "", and a map without the key gives null; e.g. userId u1 looks up
        // PWDu1.
        String password;
        if (map != null) {
            password = (String) map.get("PWD" + gestureActivity.userId);

            if (!StringUtils2.isEmpty(password) && StringUtils2.isNumericList(password)) {
                password = Md5Utils.md5(password);
                setText(password);
            }
        } else {
            password = "";
        }
        return password;
    }

    @Override
    public final void setText(String text) {
        gestureActivity.saveGesturePassword(text);
    }
}
