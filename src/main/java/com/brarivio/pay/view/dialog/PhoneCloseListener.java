package com.brarivio.pay.view.dialog;

import android.view.View;

/**
 * Closes whichever dialog create() produced last, which may not be owner.
 */
final class PhoneCloseListener implements View.OnClickListener {
    final PhoneCallDialog owner;

    PhoneCloseListener(final PhoneCallDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        PhoneCallDialog.instance.dismiss();
    }
}
