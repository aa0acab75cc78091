/*
 * Click handler that dismisses its upgrade tip dialog; UpgradeTipDialog binds it to the cancel
 * button on construction.
 */
package com.brarivio.pay.view.dialog;

import android.view.View;

final class UpgradeCancelListener implements View.OnClickListener {
    final UpgradeTipDialog dialog;

    UpgradeCancelListener(UpgradeTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
