/*
 * Binds MobRechargeBillDetailBaseActivity to its layout and intent. onCreate loads four labels
 * from resources and the DATE and ORD_NO extras before the base onCreate runs. It then sets the
 * layout, and the resulting notification runs onViewChanged, which binds eight text views and
 * calls loadData to query the order by ordNo. setIntent reloads the extras but sends no query of
 * its own.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarivio.pay.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MobRechargeBillDetailActivity_ extends MobRechargeBillDetailBaseActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier notifier;

    // HasViews asks for a plain View; Activity's own findViewById is generic.
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    public MobRechargeBillDetailActivity_() {
        this.notifier = new OnViewChangedNotifier();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = getResources();
        this.mobRecordLabel = resources_.getString(R.string.MOB_RECORD_PS);
        this.rechargeFlowLabel = resources_.getString(R.string.RECHARGE_FLOW);
        this.rechargeAmtLabel = resources_.getString(R.string.MOB_RECHARGE_RECHARGE_AMT_);
        this.flowRechargeAmtLabel = resources_.getString(R.string.MOB_FLOW_RECHARGE_AMT_);
        // The extras are read before super.onCreate, so date and ordNo are already set when
        // loadData sends the query.
        loadExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged, and with it the feedback query.
        setContentView(R.layout.detail_mob_recharge_new);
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
        this.payAmtText = (TextView) hasViews.findViewById(R.id.tv_pay_amt);
        this.mobText = (TextView) hasViews.findViewById(R.id.tv_mob);
        this.resultText = (TextView) hasViews.findViewById(R.id.tv_result);
        this.rechargeText = (TextView) hasViews.findViewById(R.id.tv_recharge);
        this.timeText = (TextView) hasViews.findViewById(R.id.tv_time);
        this.orderText = (TextView) hasViews.findViewById(R.id.tv_order);
        this.typeText = (TextView) hasViews.findViewById(R.id.tv_type);
        this.rechargeAmtText = (TextView) hasViews.findViewById(R.id.tv_recharge_amt);
        // Called after all eight views are assigned, because showDetail writes to them when the
        // reply arrives.
        loadData();
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so date and ordNo follow the new intent; a key missing from that
        // intent leaves the old value in place.
        loadExtras();
    }

    private void loadExtras() {
        Bundle extras = getIntent().getExtras();
        // If there is no extras bundle, date and ordNo keep their current values, which may be
        // null, and ordNo is passed to the query as it is.
        if (extras != null) {
            if (extras.containsKey("DATE")) {
                this.date = extras.getString("DATE");
            }
            if (extras.containsKey("ORD_NO")) {
                this.ordNo = extras.getString("ORD_NO");
            }
        }
    }
}
