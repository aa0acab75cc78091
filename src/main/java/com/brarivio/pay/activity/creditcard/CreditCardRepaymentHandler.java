/*
 * Main-thread message handler for the credit-card repayment screen. Message 0 checks whether the
 * balance covers amount plus fee, records the repay way in extras and then requests the card list.
 * Message 1 shows the pay dialog when a card is bound, else the recharge dialog.
 */
package com.brarivio.pay.activity.creditcard;

import android.os.Handler;
import android.os.Message;

import com.brarivio.pay.R;
import com.brarivio.pay.util.StringUtils2;

import java.math.BigDecimal;

final class CreditCardRepaymentHandler extends Handler {

    final CreditCardRepaymentActivity activity;

    CreditCardRepaymentHandler(CreditCardRepaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // All three strings must be non-blank before BigDecimal parses them; otherwise a
                // data error is shown and loading stops.
                if (!StringUtils2.isNotBlank(activity.balance) || !StringUtils2.isNotBlank(activity.repayAmount)
                        || !StringUtils2.isNotBlank(activity.fee)) {
                    activity.showToast(activity.getString(R.string.ERROR_DATA_WRONG));
                    activity.dismissLoading();
                    return;
                }
                BigDecimal balance = new BigDecimal(activity.balance);
                BigDecimal m = new BigDecimal(activity.repayAmount);
                BigDecimal f = new BigDecimal(activity.fee);
                BigDecimal total = m.add(f);
                // Example: repay 100.00 plus fee 2.00 against a balance of 102.00 equals the
                // balance, so balance pay is allowed with REPAY_WAY 0. A balance of 101.99 gives
                // REPAY_WAY 1.
                if (total.compareTo(balance) <= 0) {
                    activity.hasBalance = true;
                    activity.extras.putInt("REPAY_WAY", 0);
                } else {
                    activity.hasBalance = false;
                    activity.extras.putInt("REPAY_WAY", 1);
                }
                activity.queryCardList();
                break;
            case 1:
                if (activity.cardList != null && activity.cardList.size() != 0) {
                    activity.showPayDialog();
                    break;
                }
                // no bound card: offer recharge instead
                activity.showRechargeDialog();
                break;
            default:
                break;
        }
    }

}
