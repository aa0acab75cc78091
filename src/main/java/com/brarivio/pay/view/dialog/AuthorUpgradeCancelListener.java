/*
 * Click handler that dismisses its upgrade dialog; AuthorUpgradeDialog installs it on the cancel
 * button by default.
 */
package com.brarivio.pay.view.dialog;

import android.view.View;

final class AuthorUpgradeCancelListener implements View.OnClickListener {
    final AuthorUpgradeDialog dialog;

    AuthorUpgradeCancelListener(AuthorUpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
