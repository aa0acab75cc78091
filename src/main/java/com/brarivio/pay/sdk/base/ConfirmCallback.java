/*
 * Called after the user presses the prompt dialog's confirm button.
 */
package com.brarivio.pay.sdk.base;

public interface ConfirmCallback {
    void onConfirm();
}
