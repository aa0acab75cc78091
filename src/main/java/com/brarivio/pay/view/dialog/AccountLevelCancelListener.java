/*
 * Click handler for the account level dialog's cancel button that simply dismisses the dialog it
 * was built with.
 */
package com.brarivio.pay.view.dialog;

import android.view.View;

final class AccountLevelCancelListener implements View.OnClickListener {
    final AccountLevelDialog dialog;

    AccountLevelCancelListener(AccountLevelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
