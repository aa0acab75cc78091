/*
 * Hooks MobRechargeDetailsActivity up to its layout. onCreate runs the base onCreate with this
 * instance's notifier installed, restores the previous notifier, and then sets
 * activity_recharge_details, and that setContentView call runs onViewChanged. Because every
 * setContentView overload sends a notification, each layout change repeats the lookups, the
 * listener binding and init.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.view.PullToRefreshListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the recharge list, the tab views and the tab listeners onto MobRechargeDetailsActivity.
 */
public final class MobRechargeDetailsActivity_ extends MobRechargeDetailsActivity implements HasViews, OnViewChangedListener {
    /**
     * Created in the constructor and notified directly by the setContentView overloads, whichever
     * notifier is current.
     */
    private final OnViewChangedNotifier notifier;

    // HasViews asks for a plain View; Activity's own findViewById is generic.
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    public MobRechargeDetailsActivity_() {
        this.notifier = new OnViewChangedNotifier();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Made current only for the registration below and the base onCreate; the old notifier is
        // returned so it can be restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so the base onCreate runs before any view field
        // is bound.
        setContentView(R.layout.activity_recharge_details);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        this.notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.notifier.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        this.flowTabLayout = (RelativeLayout) hasViews.findViewById(R.id.rl_recharge_flow);
        this.feeText = (TextView) hasViews.findViewById(R.id.tv_recharge_fee);
        this.refreshListView = (PullToRefreshListView) hasViews.findViewById(R.id.lv_mob_details);
        this.flowText = (TextView) hasViews.findViewById(R.id.tv_recharge_flow);
        this.feeIcon = (ImageView) hasViews.findViewById(R.id.img_recharge_fee);
        this.feeTabLayout = (RelativeLayout) hasViews.findViewById(R.id.rl_recharge_fee);
        this.flowIcon = (ImageView) hasViews.findViewById(R.id.img_recharge_flow);
        // Each tab layout gets its listener only if it exists, so a layout lacking either id does
        // not throw.
        if (this.feeTabLayout != null) {
            this.feeTabLayout.setOnClickListener(new FeeTabClickListener(this));
        }
        if (this.flowTabLayout != null) {
            this.flowTabLayout.setOnClickListener(new FlowTabClickListener(this));
        }
        // init runs after all seven view fields, including the pull-to-refresh list, have been
        // assigned.
        init();
    }
}
