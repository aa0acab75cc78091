package com.brarivio.pay.activity.details;

import android.widget.ListView;

import com.brarivio.pay.view.PullStateListener;

final class DetailsPagingListener
        implements PullStateListener<ListView>
{
    final DetailsAllActivity activity;

    DetailsPagingListener(DetailsAllActivity activity)
    { this.activity = activity; }

    /**
     * Pull-down reloads trade type "0" from page 1 as a refresh.
     */
    @Override
    public final void onRefreshStart()
    { DetailsAllActivity.requestBills(activity, "0", 1, activity.presenter, true); }

    /**
     * Pull-up asks for the page after the last one stored for "0". A stored 3 requests page 4;
     * before any page has loaded it asks for page 1.
     */
    @Override
    public final void onRefreshEnd()
    { Integer last = activity.requestPages.get("0");
        DetailsAllActivity.requestBills(activity, "0", (last == null ? 0 : last) + 1, activity.presenter, false); }
}
