/*
 * Dialog subclass with a static instance slot, built only through a protected constructor.
 */
package com.brarivio.pay.view;

import android.app.Dialog;

public final class SharedDialog extends Dialog {

    private static SharedDialog instance = null;

    protected SharedDialog() {
        super(null);
    }
}
