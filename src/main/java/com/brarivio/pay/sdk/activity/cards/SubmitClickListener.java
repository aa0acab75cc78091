/*
 * Submit button handler. It captures the card number (trimmed), the mobile number and the captcha
 * text into the activity. It applies the same 12-to-19 length check as the focus listener, then
 * encrypts the number and starts the bank lookup with the loading dialog shown.
 */
package com.brarivio.pay.sdk.activity.cards;

import android.view.View;
import android.view.View.OnClickListener;

import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.util.AesCipher;
import com.brarivio.pay.sdk.util.EditTextUtils;
import com.brarivio.pay.sdk.util.StringUtil;

import java.io.UnsupportedEncodingException;

final class SubmitClickListener implements OnClickListener {

    final AuthBindCardActivity activity;

    SubmitClickListener(AuthBindCardActivity bindCardActivity) {
        super();
        activity = bindCardActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.cardNo = EditTextUtils.getTrimmedText(activity.cardNoEdit);
        // Mobile and captcha values are stored as typed, without trimming, before the card number
        // is validated.
        activity.mobile = activity.mobileEdit.getText().toString();
        activity.captchaCode = activity.captchaEdit.getText().toString();
        if (StringUtil.isBlank(activity.cardNo)) {
            activity.showToastById(ResourceIds.HINT_CARD_NUM);
        } else if (activity.cardNo.length() < 12 || activity.cardNo.length() > 19) {
            activity.showToastById(ResourceIds.ERROR_CARD_WRONG);
        } else {
            String encryptedCardNo = "";
            try {
                encryptedCardNo = AesCipher.encrypt(activity.cardNo);
            } catch (UnsupportedEncodingException unsupportedencodingexception) {
                unsupportedencodingexception.printStackTrace();
            }
            // true both shows the loading dialog and reaches showBankInfo as validate.
            activity.requestBankInfo(encryptedCardNo, true);
        }
    }
}
