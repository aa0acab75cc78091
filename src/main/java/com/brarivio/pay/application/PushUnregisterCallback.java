/*
 * Callback for push unregistration, set in the application's onCreate; it does nothing when
 * unregistration completes.
 */
package com.brarivio.pay.application;

import com.umeng.message.IUmengUnregisterCallback;

final class PushUnregisterCallback implements IUmengUnregisterCallback {
    @Override
    public final void onUnregistered(String token) {
    }

    final AndroidApplication application;

    PushUnregisterCallback(AndroidApplication application) {
        super();
        this.application = application;
    }
}
