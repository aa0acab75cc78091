/*
 * Single-method callback that receives an Editable when text changes.
 */
package com.brarivio.pay.sdk.listener;

import android.text.Editable;

public interface TextChangeListener {
    void onTextChanged(Editable s);
}
