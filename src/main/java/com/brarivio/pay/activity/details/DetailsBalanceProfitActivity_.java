/*
 * Binds the three views of the balance profit detail screen (time, amount and type) into
 * BalanceProfitDetailActivity's fields, then calls showProfitDetail. onCreate registers this
 * instance with its own notifier while super.onCreate runs, restores the previous notifier and
 * sets activity_bill_balance_profit_detail. Each setContentView overload then notifies, which runs
 * onViewChanged.
 */
package com.brarivio.pay.activity.details;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarivio.pay.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DetailsBalanceProfitActivity_ extends BalanceProfitDetailActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    // HasViews asks for a plain View; Activity's own findViewById is generic.
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        this.timeValue = (TextView) hasViews.findViewById(R.id.tv_deal_time);
        this.profitAmountValue = (TextView) hasViews.findViewById(R.id.tv_amt);
        this.typeValue = (TextView) hasViews.findViewById(R.id.tv_deal_type);
        showProfitDetail();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // super.onCreate runs between the swap and the restore, so any listener registered during
        // it joins this instance's notifier.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Because this call goes through the override, it fills the fields and shows the detail as
        // the last step of onCreate.
        setContentView(R.layout.activity_bill_balance_profit_detail);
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
