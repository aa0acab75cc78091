/*
 * Empty callback interface with no methods to implement.
 */
package com.brarivio.pay.view;

public interface WealthDialogCallback {
}
