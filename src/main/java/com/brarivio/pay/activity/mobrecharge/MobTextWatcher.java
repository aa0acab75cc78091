/*
 * Watches the mobile number field. When the text becomes empty, it disables the submit button and
 * clears both balance-short flags; non-empty text changes nothing here.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarivio.pay.util.StringUtils2;

final class MobTextWatcher implements TextWatcher {
    final MobileRechargeActivity activity;

    MobTextWatcher(MobileRechargeActivity mobileRechargeActivity) {
        this.activity = mobileRechargeActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Checks the whole text after every edit, so emptying the field by deleting or by setText
        // both reach this branch.
        if (StringUtils2.isEmpty(editable.toString())) {
            this.activity.submitButton.setEnabled(false);
            this.activity.mobileBalanceShort = false;
            this.activity.flowBalanceShort = false;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
