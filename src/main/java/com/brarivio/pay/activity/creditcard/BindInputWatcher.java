/*
 * Re-evaluates the bind screen on each edit of the watched field. The activity's bind state is
 * reset first, then submit is enabled only when the holder-name field is non-blank.
 */
package com.brarivio.pay.activity.creditcard;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarivio.pay.util.StringUtils2;

final class BindInputWatcher implements TextWatcher {

    boolean updating;

    final BindCreditCardActivity activity;

    BindInputWatcher(BindCreditCardActivity activity) {
        this.activity = activity;
        this.updating = false;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!updating) {
            updating = true;
            // The reset runs before the empty check, so even clearing the field discards the
            // activity's bind state.
            activity.resetBindState();

            int length = editable.toString().length();
            if (length <= 0) {
                updating = false;
                // An empty field disables submit. A non-empty one is never disabled here; this
                // path can only enable it.
                activity.submitButton.setEnabled(false);
                return;
            }

            String holderName = activity.holderNameEdit.getText().toString();
            if (StringUtils2.isNotBlank(holderName)) {
                activity.submitButton.setEnabled(true);
            }

            updating = false;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {}

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {}

}
