/*
 * Reacts to edits of the card number field: once it is empty, the stale bank row is hidden (4 is
 * View.INVISIBLE). Non-empty text changes nothing; the lookup waits for focus loss or submit.
 */
package com.brarivio.pay.sdk.activity.cards;

import android.text.Editable;

import com.brarivio.pay.sdk.listener.TextChangeListener;

final class CardNoTextWatcher implements TextChangeListener {

    final AuthBindCardActivity activity;

    CardNoTextWatcher(AuthBindCardActivity authBindCardActivity) {
        super();
        activity = authBindCardActivity;
    }

    @Override
    public final void onTextChanged(Editable editable) {
        String text = editable.toString();
        if (text.length() == 0) {
            activity.bankLayout.setVisibility(4);
        }
    }
}
