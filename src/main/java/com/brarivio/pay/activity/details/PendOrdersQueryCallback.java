package com.brarivio.pay.activity.details;

import com.brarivio.pay.R;
import com.brarivio.pay.async.Callback;
import com.brarivio.pay.util.AssetConfigReader;

import java.util.Map;

/**
 * Fills the pending-order detail from the answer: merchant, order time, status, amount and date.
 */
final class PendOrdersQueryCallback implements Callback {
    final DetailsPendOrdersQueryActivity activity;

    PendOrdersQueryCallback(DetailsPendOrdersQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        activity.dismissLoading();
        if (result == null) {
            activity.showToastResId(R.string.network_not_work);
            return;
        }
        Map map = (Map) result;
        activity.merchantText.setText(String.valueOf(map.get("MERC_NM")));
        activity.timeText.setText(String.valueOf(map.get("ORDDT")));
        activity.stateText.setText(AssetConfigReader.readAsset(activity, String.valueOf(map.get("ORDSTS"))));
        activity.moneyText.setText(String.valueOf(map.get("TXNAMT")));
        activity.dateText.setText(String.valueOf(map.get("CREDT")));
    }
}
