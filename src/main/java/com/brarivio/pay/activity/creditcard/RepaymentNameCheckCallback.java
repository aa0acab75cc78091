/*
 * Handles the bank list response for a repayment name check. On success it passes the response,
 * nameRequired, isNewCard and a verifyOnly flag fixed at false to activity.checkAllowedCard. Only
 * when that returns true, a name is required and the name row is visible does it check
 * accountName, showing a toast when the name is empty or shorter than two characters. A fault
 * shows the server message as a toast.
 */
package com.brarivio.pay.activity.creditcard;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.brarivio.pay.R;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.BankListResponse;

final class RepaymentNameCheckCallback extends HttpResultCallback {
    final CreditCardRepaymentActivity activity;
    private final boolean nameRequired;
    private final boolean verifyOnly;
    private final String pendingName;
    private final boolean isNewCard;

    RepaymentNameCheckCallback(CreditCardRepaymentActivity activity, Context context, boolean nameRequired, boolean newCard) {
        super(context);
        this.activity = activity;
        this.nameRequired = nameRequired;
        this.verifyOnly = false;
        this.pendingName = null;
        isNewCard = newCard;
    }

    @Override
    public final void onSuccess(Object obj) {
        BankListResponse response = (BankListResponse) obj;
        CreditCardRepaymentActivity activity = this.activity;
        boolean nameRequired = this.nameRequired;
        boolean verifyOnly = this.verifyOnly;
        String pendingName = this.pendingName;
        if (activity.checkAllowedCard(nameRequired, response, verifyOnly, isNewCard)) {
            if (this.nameRequired && activity.nameLayout.getVisibility() == View.VISIBLE) {
                // An empty accountName is first filled from the name field, untrimmed, and then
                // the empty-name toast is shown. A name such as "A" has length 1 and gets the
                // length toast.
                if (TextUtils.isEmpty(activity.accountName)) {
                    activity.accountName = activity.nameEdit.getText().toString();
                    activity.showToastResId(R.string.ERROR_NM_NULL);
                } else if (activity.accountName.length() < 2) {
                    activity.showToastResId(R.string.ERROR_NAME_LENGTH);
                }
            }
        }
    }

    @Override
    public final void onFault(String code, String msg) {
        activity.showToast(msg);
    }

}
