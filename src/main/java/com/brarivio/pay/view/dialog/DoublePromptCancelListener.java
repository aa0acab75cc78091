/*
 * Click handler that dismisses the DoublePromptDialog passed at construction, whichever view was
 * clicked. DoublePromptDialog.bindCancel installs it on its cancel button.
 */
package com.brarivio.pay.view.dialog;

import android.view.View;

final class DoublePromptCancelListener implements View.OnClickListener {
    final DoublePromptDialog owner;

    DoublePromptCancelListener(final DoublePromptDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.dismiss();
    }
}
