/*
 * Binds the bill detail views for BillDetailActivity and shows the detail once they are found.
 * onCreate makes this instance's OnViewChangedNotifier current while it registers itself and runs
 * super.onCreate. It then restores the previous notifier and sets the activity_bill_detail layout.
 * Every setContentView overload notifies that notifier, which calls onViewChanged. onViewChanged
 * looks the views up into the inherited fields and then calls showBillDetail.
 */
package com.brarivio.pay.activity.details;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivio.pay.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DetailsBalanceActivity_ extends BillDetailActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    // HasViews asks for a plain View; Activity's own findViewById is generic.
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        this.expectedDateValue = (TextView) hasViews.findViewById(R.id.tv_time_submit);
        this.statusValue = (TextView) hasViews.findViewById(R.id.tv_result);
        this.amountLabel = (TextView) hasViews.findViewById(R.id.tv_amt_label);
        this.accountLabel = (TextView) hasViews.findViewById(R.id.tv_account_label);
        this.expectedLayout = (LinearLayout) hasViews.findViewById(R.id.ll_dzd);
        this.orderNoValue = (TextView) hasViews.findViewById(R.id.tv_deal_no);
        this.dealTypeValue = (TextView) hasViews.findViewById(R.id.tv_deal_type);
        this.amountTitle = (TextView) hasViews.findViewById(R.id.tv_icon);
        this.userName = (TextView) hasViews.findViewById(R.id.tv_account1);
        this.statusImage = (ImageView) hasViews.findViewById(R.id.iv_dzd);
        this.balanceIcon = (ImageView) hasViews.findViewById(R.id.img_icon);
        this.dealTimeValue = (TextView) hasViews.findViewById(R.id.tv_deal_time);
        this.dealInfoLabel = (TextView) hasViews.findViewById(R.id.tv_deal_label);
        this.expectedArrivalValue = (TextView) hasViews.findViewById(R.id.tv_time_arrival);
        this.amountValue = (TextView) hasViews.findViewById(R.id.tv_amt);
        this.cardOrAccount = (TextView) hasViews.findViewById(R.id.tv_account2);
        showBillDetail();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is current, so the swap must
        // come first for this activity to land in its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back keeps later registrations elsewhere out of this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call goes through the override below, so onViewChanged and showBillDetail run at
        // the end of onCreate.
        setContentView(R.layout.activity_bill_detail);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangedNotifier.notifyViewChanged(this);
    }
}
