/*
 * Holds one PhoneCallDialog, set once at construction, and on any click acts on that same
 * instance, whichever view was clicked.
 */
package com.brarivio.pay.view.dialog;

import android.view.View;

/**
 * Closes the owner dialog.
 */
final class PhoneCloseListener implements View.OnClickListener {
    final PhoneCallDialog owner;

    PhoneCloseListener(final PhoneCallDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.dismiss();
    }
}
