/*
 * Turns pull gestures on the record list into record requests for the selected tab. Both methods
 * map selectedViewId to the same fixed type code string. onRefreshStart reloads page 1 with reload
 * true, while onRefreshEnd asks for the page after the one recorded in pageIndexMap with reload
 * false. The two switches must list the same id-to-code pairs, or a refresh and a next-page load
 * would fetch different record types for one tab.
 */
package com.brarivio.pay.activity.main;

import android.widget.ListView;

import com.brarivio.pay.R;
import com.brarivio.pay.view.PullStateListener;

/**
 * 请求交易记录列表
 *
 */
final class DetailsListLoader implements PullStateListener<ListView> {
    final DetailsActivity activity;

    DetailsListLoader(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshStart() {
        // An id matching no case sends no request.
        switch (activity.selectedViewId) {
            case R.id.tv_transfer_account_details:
                // Always page 1 with reload true, whatever pages were loaded before.
                activity.loadRecords("3", 1, activity.recordAdapter, true);
                break;
            case R.id.tv_transfer_receive_details:
                activity.loadRecords("2", 1, activity.recordAdapter, true);
                break;
            case R.id.tv_consume_details:
                activity.loadRecords("5", 1, activity.recordAdapter, true);
                break;
            case R.id.tv_other_bills_details:
                activity.loadRecords("7", 1, activity.recordAdapter, true);
                break;
            case R.id.rl_recharge_details:
                activity.loadRecords("4", 1, activity.recordAdapter, true);
                break;
            case R.id.rl_withdraw_details:
                activity.loadRecords("1", 1, activity.recordAdapter, true);
                break;
            case R.id.tv_credit_card_details:
                activity.loadRecords("6", 1, activity.recordAdapter, true);
                break;
            case R.id.tv_transfer_card_details:
                activity.loadRecords("8", 1, activity.recordAdapter, true);
                break;
        }
    }

    /**
     * Example: with pageIndexMap holding "5" → 2 while tv_consume_details is selected, this
     * requests page 3 of type "5".
     */
    @Override
    public void onRefreshEnd() {
        // pageIndexMap is only read here. Unless it is raised after each page arrives, the same
        // page is requested again.
        switch (activity.selectedViewId) {
            case R.id.tv_transfer_account_details:
                // Before the first page of the tab has loaded, the next page is page 1.
                activity.loadRecords("3", activity.pageIndexMap.getOrDefault("3", 0) + 1, activity.recordAdapter, false);
                break;
            case R.id.tv_transfer_receive_details:
                activity.loadRecords("2", activity.pageIndexMap.getOrDefault("2", 0) + 1, activity.recordAdapter, false);
                break;
            case R.id.tv_consume_details:
                activity.loadRecords("5", activity.pageIndexMap.getOrDefault("5", 0) + 1, activity.recordAdapter, false);
                break;
            case R.id.tv_other_bills_details:
                activity.loadRecords("7", activity.pageIndexMap.getOrDefault("7", 0) + 1, activity.recordAdapter, false);
                break;
            case R.id.rl_recharge_details:
                activity.loadRecords("4", activity.pageIndexMap.getOrDefault("4", 0) + 1, activity.recordAdapter, false);
                break;
            case R.id.rl_withdraw_details:
                activity.loadRecords("1", activity.pageIndexMap.getOrDefault("1", 0) + 1, activity.recordAdapter, false);
                break;
            case R.id.tv_credit_card_details:
                activity.loadRecords("6", activity.pageIndexMap.getOrDefault("6", 0) + 1, activity.recordAdapter, false);
                break;
            case R.id.tv_transfer_card_details:
                activity.loadRecords("8", activity.pageIndexMap.getOrDefault("8", 0) + 1, activity.recordAdapter, false);
                break;
        }
    }
}
