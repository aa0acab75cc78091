/*
 * Closes the web view screen at once when the close button is tapped, whatever the history holds.
 */
package com.brarivio.pay.sdk.activity.web;

import android.view.View;

final class CloseButtonListener implements View.OnClickListener {

    final WebViewActivity activity;

    CloseButtonListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
