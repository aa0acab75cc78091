/*
 * Listener for the reference text in the register dialog; its click handler takes no action.
 */
package com.brarivio.pay.activity.login;

import android.view.View;

final class ReferenceClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ReferenceClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
    }
}
