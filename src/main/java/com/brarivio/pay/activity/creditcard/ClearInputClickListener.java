/*
 * Clear button handler that hides the button and empties the holder-name field; setText fires any
 * text watchers attached to that field.
 */
package com.brarivio.pay.activity.creditcard;

import android.view.View;

final class ClearInputClickListener implements View.OnClickListener {

    final BindCreditCardActivity activity;

    ClearInputClickListener(BindCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.clearButton.setVisibility(View.INVISIBLE);
        activity.holderNameEdit.setText("");
    }

}
