/*
 * Turns the list's refresh callbacks into page requests. onRefreshStart asks for page 0 with
 * isRefresh true. onRefreshEnd increments the activity's pageIndex and asks for that page with
 * isRefresh false. Both take the record type from the activity's tabId and write it back to
 * rechargeType, so the tab must be set before a refresh begins.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.widget.ListView;

import com.brarivio.pay.R;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.view.PullStateListener;

final class RechargeRefreshListener implements PullStateListener<ListView> {

    final MobRechargeDetailsActivity activity;

    RechargeRefreshListener(MobRechargeDetailsActivity mobRechargeDetailsActivity) {
        activity = mobRechargeDetailsActivity;
    }

    @Override
    public final void onRefreshStart() {
        // The fee tab maps to type "01" and the flow tab to "02"; any other tabId sends no
        // request.
        switch (activity.tabId) {
            case R.id.rl_recharge_fee:
                activity.rechargeType = "01";
                ApiClient.getInstance().loadPageList(0, activity.rechargeType,
                        new RechargeListCallback(activity, activity, true));
                break;

            case R.id.rl_recharge_flow:
                activity.rechargeType = "02";
                ApiClient.getInstance().loadPageList(0, activity.rechargeType,
                        new RechargeListCallback(activity, activity, true));
                break;

            default:
                break;
        }
    }

    @Override
    public final void onRefreshEnd() {
        // pageIndex grows by one on every load-more, before the request, even when tabId matches
        // neither tab or the request later fails. For example, starting at 0, two load-mores
        // request pages 1 and 2.
        activity.pageIndex++;
        switch (activity.tabId) {
            case R.id.rl_recharge_fee:
                activity.rechargeType = "01";
                ApiClient.getInstance().loadPageList(activity.pageIndex, activity.rechargeType,
                        new RechargeListCallback(activity, activity, false));
                break;

            case R.id.rl_recharge_flow:
                activity.rechargeType = "02";
                ApiClient.getInstance().loadPageList(activity.pageIndex, activity.rechargeType,
                        new RechargeListCallback(activity, activity, false));
                break;

            default:
                break;
        }

    }

}
