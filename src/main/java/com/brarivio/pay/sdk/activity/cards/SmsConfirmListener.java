/*
 * Confirm action of the SMS popup. It reads the typed code, rejects a blank one with a toast, and
 * otherwise shows the loading dialog and runs the bank check with complete true so a matching card
 * is bound.
 */
package com.brarivio.pay.sdk.activity.cards;

import android.widget.EditText;

import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.util.StringUtil;
import com.brarivio.pay.sdk.view.ClickCallback;

final class SmsConfirmListener implements ClickCallback {

    final AuthBindCardActivity activity;
    private final EditText smsCodeEdit;

    SmsConfirmListener(AuthBindCardActivity authBindCardActivity, EditText edittext) {
        super();
        activity = authBindCardActivity;
        smsCodeEdit = edittext;
    }

    @Override
    public final void onValidClick() {
        String smsCode = smsCodeEdit.getText().toString();
        if (StringUtil.isBlank(smsCode)) {
            activity.showToastById(ResourceIds.ERROR_SMS_CODE_NULL);
        } else {
            activity.loadingDialog.show();
            activity.requestSmsCode(false, true, smsCode);
        }
    }
}
