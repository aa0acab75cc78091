/*
 * Receives an SMS verification code and stores it in the shared TransferState. It then shows the
 * loading state and starts password encryption; TransferEncryptCallback later submits the transfer
 * using that stored code.
 */
package com.brarivio.pay.activity.balance_of_finance;

import com.brarivio.pay.view.dialog.SmsCodeListener;

final class CodeInputListener implements SmsCodeListener {
    final TransferState state;

    CodeInputListener(TransferState state) {
        this.state = state;
    }

    /**
     * 输入短信验证码
     */
    @Override
    public final void onCodeReceived(String code) {
        state.smsCode = code;
        state.baseActivity.showLoading();
        new TransferEncryptCallback(this,state.baseActivity).encryptPassword(state.passwordEdit);
    }
}
