/*
 * Binds the transaction detail views into TransactionDetailActivity's fields, then calls
 * showTransactionDetail. onCreate makes this instance's notifier current while it registers itself
 * and runs super.onCreate, restores the previous notifier, and sets activity_bill_detail. Each
 * setContentView overload notifies that notifier, which runs onViewChanged.
 */
package com.brarivio.pay.activity.details;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarivio.pay.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DetailsCommonBillActivity_ extends TransactionDetailActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    // HasViews asks for a plain View; Activity's own findViewById is generic.
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        this.amountDetail = (TextView) hasViews.findViewById(R.id.tv_account2);
        this.amountTitle = (TextView) hasViews.findViewById(R.id.tv_amt_label);
        this.dealTypeValue = (TextView) hasViews.findViewById(R.id.tv_deal_type);
        this.accountInfoLabel = (TextView) hasViews.findViewById(R.id.tv_account_label);
        this.icon = (ImageView) hasViews.findViewById(R.id.img_icon);
        this.dealInfoLabel = (TextView) hasViews.findViewById(R.id.tv_deal_label);
        this.titleLabel = (TextView) hasViews.findViewById(R.id.tv_icon);
        this.oppoAccountValue = (TextView) hasViews.findViewById(R.id.tv_oppo);
        this.orderNoValue = (TextView) hasViews.findViewById(R.id.tv_deal_no);
        this.amountValue = (TextView) hasViews.findViewById(R.id.tv_amt);
        this.dealTimeValue = (TextView) hasViews.findViewById(R.id.tv_deal_time);
        this.accountValue = (TextView) hasViews.findViewById(R.id.tv_account1);
        this.statusValue = (TextView) hasViews.findViewById(R.id.tv_result);
        showTransactionDetail();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The swap must precede registerOnViewChangedListener, which adds to the current notifier.
        // Restoring afterwards keeps other registrations out of this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Through the override, this last step fills the views and shows the transaction.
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
