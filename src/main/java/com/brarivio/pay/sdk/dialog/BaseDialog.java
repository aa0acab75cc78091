/*
 * Final Dialog subclass whose protected constructor passes a null context to Dialog.
 */
package com.brarivio.pay.sdk.dialog;

import android.app.Dialog;

public final class BaseDialog extends Dialog {

	protected BaseDialog() {
		super(null);
	}

}
