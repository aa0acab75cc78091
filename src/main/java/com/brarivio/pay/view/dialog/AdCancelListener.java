/*
 * Click handler that dismisses the ad dialog it holds when the ad's cancel button is tapped.
 */
package com.brarivio.pay.view.dialog;

import android.view.View;

final class AdCancelListener implements View.OnClickListener {
    final AdDialog dialog;

    AdCancelListener(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
