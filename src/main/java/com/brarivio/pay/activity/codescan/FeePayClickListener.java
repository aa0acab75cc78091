/*
 * Validates the entered amount when the pay button is tapped. If it passes, it shows the loading
 * dialog and sends the order token and the amount in cents to the pay-order API, with
 * FeePayCallback handling the reply. Taps that come too fast after the previous one are ignored.
 */
package com.brarivio.pay.activity.codescan;

import android.text.TextUtils;
import android.view.View;

import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.util.ToastUtil;
import com.brarivio.pay.view.UnClickedLittleButton;

import java.math.BigDecimal;
import java.math.RoundingMode;

final class FeePayClickListener implements View.OnClickListener {
    final FeePaymentActivity activity;

    FeePayClickListener(FeePaymentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if(!UnClickedLittleButton.isFastClick()) {
            this.activity.amount = this.activity.amountEdit.getText().toString();
            if(TextUtils.isEmpty(this.activity.amount)) {
                ToastUtil.showTextToast(this.activity, "请输入支付金额");
            } else if(TextUtils.isEmpty(this.activity.orderToken)) {
                ToastUtil.showTextToast(this.activity, "参数有误，请重新扫描二维码");
            } else {
                String digits = this.activity.amount.replace(".", "");
                // Removing the dot lets a single check reject zero amounts such as '0', '0.0' and
                // '0.00', which become '0', '00' and '000'.
                if (!"0".equals(digits) && !"00".equals(digits) && !"000".equals(digits)) {
                    // An amount that ends in a dot, such as '12.', is rejected rather than
                    // submitted.
                    if (".".equals(this.activity.amount.subSequence(this.activity.amount.length() - 1, this.activity.amount.length()))) {
                        ToastUtil.showTextToast(this.activity, "支付金额输入有误");
                    } else {
                        BigDecimal amountValue = new BigDecimal(this.activity.amount);
                        BigDecimal hundred = new BigDecimal(100);
                        // The dialog is created lazily. dismissPayLoading clears the field after
                        // dismissing, so a shown dialog is rebuilt for the next request.
                        if (this.activity.payLoadingDialog == null) {
                            this.activity.payLoadingDialog = this.activity.createLoadingDialog();
                        }

                        if (!this.activity.payLoadingDialog.isShowing()) {
                            this.activity.payLoadingDialog.show();
                        }

                        // Example: '12.34' times 100 gives 1234.00, which HALF_UP at scale 0 turns
                        // into '1234'; '0.5' is sent as '50'.
                        ApiClient.getInstance();
                        // 金额按分提交
                        ApiClient.payOrder(this.activity.orderToken, "" + hundred.multiply(amountValue).setScale(0, RoundingMode.HALF_UP), new FeePayCallback(this.activity, this.activity));
                    }
                } else {
                    ToastUtil.showTextToast(this.activity, "支付金额输入有误");
                }
            }
        }

    }
}
