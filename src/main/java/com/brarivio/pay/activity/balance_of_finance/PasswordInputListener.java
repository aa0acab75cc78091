package com.brarivio.pay.activity.balance_of_finance;

import com.brarivio.pay.R;
import com.brarivio.pay.view.CountdownCallback;

final class PasswordInputListener implements CountdownCallback {
    final TransferState state;

    PasswordInputListener(TransferState state) {
        this.state = state;
    }

    /**
     * 密码输入框
     */
    @Override
    public final void onCountdownStarted() {
        // An output of zero is treated as an empty password: show a toast and clear the field.
        // Otherwise the popup closes and the password goes on to be encrypted; this popup has no
        // SMS code row, so the code stays null.
        if (state.passwordEdit.getOutput3() == 0) {
            state.baseActivity.showToastResId(R.string.login_input_password);
            state.passwordEdit.clear();
        } else {
            state.payPopup.dismiss();
            new CodeInputListener(state).onCodeReceived(state.smsCode);
        }
    }
}
