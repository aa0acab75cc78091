/*
 * Keeps the account field's delete button in step with its text. After each change the button is
 * visible for any non-empty text and invisible when the text is empty, including changes made by
 * setText.
 */
package com.brarivio.pay.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brarivio.pay.util.StringUtils2;

final class TelTextWatcher implements TextWatcher {
    final LoginActivity activity;

    TelTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String tel = editable.toString();
        if (StringUtils2.isEmpty(tel)) {
            activity.deleteButton.setVisibility(View.INVISIBLE);
        } else {
            activity.deleteButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The before and during callbacks stay empty; only the final text matters.
     */
    @Override
    public final void beforeTextChanged(CharSequence source, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence source, int start, int before, int count) {
    }
}
