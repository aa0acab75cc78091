/*
 * Makes a tap on the captcha image request a fresh captcha. The reply replaces the image and
 * clears the typed code.
 */
package com.brarivio.pay.sdk.activity.cards;

import android.view.View;
import android.view.View.OnClickListener;

final class CaptchaClickListener implements OnClickListener {

    final AuthBindCardActivity activity;

    CaptchaClickListener(AuthBindCardActivity authBindCardActivity) {
        super();
        activity = authBindCardActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.requestCaptcha();
    }
}
