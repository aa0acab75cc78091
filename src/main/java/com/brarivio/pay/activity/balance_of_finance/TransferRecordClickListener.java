/*
 * Writes ALL under the TYPE key into BoF_MainActiviry's own extras bundle, changing that bundle in
 * place. It then opens BoF_TransferRecordActivity for result with request code 102, which shows
 * all three tabs.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.view.View;

final class TransferRecordClickListener implements View.OnClickListener {
    final BoF_MainActiviry activity;
    TransferRecordClickListener(BoF_MainActiviry activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.extras.putString(BoF_TransferRecordActivity.TYPE_KEY,BoF_TransferRecordActivity.ALL);
        activity.openPageForResult(BoF_TransferRecordActivity.class, "", activity.extras, 102);
    }
}
