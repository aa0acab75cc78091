/*
 * Declares no methods; SwipeListView stores one as its delete listener.
 */
package com.brarivio.pay.sdk.view;

public interface OnItemDeleteListener {
}
