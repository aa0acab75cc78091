/*
 * Callback interface through which the SDK reports outcomes as text messages.
 */
package com.brarivio.pay.sdk;

public interface ResultListener {
    void onSuccess(String message);

    void onFailure(String message);
}
