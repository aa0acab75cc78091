/*
 * Validates the card number when its field loses focus, then starts a bank lookup with no loading
 * dialog. The trimmed number is stored in activity.cardNo, which checkBankAllowed later encrypts
 * for the bind.
 */
package com.brarivio.pay.sdk.activity.cards;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.util.AesCipher;
import com.brarivio.pay.sdk.util.EditTextUtils;
import com.brarivio.pay.sdk.util.StringUtil;

import java.io.UnsupportedEncodingException;

final class CardNoFocusListener implements OnFocusChangeListener {

    final AuthBindCardActivity activity;

    CardNoFocusListener(AuthBindCardActivity authBindCardActivity) {
        super();
        activity = authBindCardActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            activity.cardNo = EditTextUtils.getTrimmedText(activity.cardNoEdit);
            // A blank value shows a hint, and the length must be 12 to 19 inclusive. For example,
            // 11 digits are rejected, while 16 or 19 pass on to the lookup.
            if (StringUtil.isBlank(activity.cardNo)) {
                activity.showToastById(ResourceIds.HINT_CARD_NUM);
            } else if (activity.cardNo.length() < 12 || activity.cardNo.length() > 19) {
                activity.showToastById(ResourceIds.ERROR_CARD_WRONG);
            } else {
                String encryptedCardNo = "";
                try {
                    // If encryption throws, the empty string is still sent to the lookup.
                    encryptedCardNo = AesCipher.encrypt(activity.cardNo);
                } catch (UnsupportedEncodingException unsupportedencodingexception) {
                    unsupportedencodingexception.printStackTrace();
                }
                activity.requestBankInfo(encryptedCardNo, false);
            }
        }
    }
}
