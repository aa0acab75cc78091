/*
 * Subclass of MobRechargeDetailActivity that sets its labels, intent values and view fields before
 * its init runs, using the AndroidAnnotations view-notification API. onCreate makes viewNotifier
 * the current notifier while it registers this activity as its listener, runs init_ and the parent
 * onCreate, and then restores the previous notifier. Each setContentView override notifies
 * viewNotifier, so the layout set at the end of onCreate triggers onViewChanged, which looks up
 * the views and then calls init. setIntent reloads DATE and ORD_NO, so a new intent updates them.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarivio.pay.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DetailMobRechargeActivity_ extends MobRechargeDetailActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    // HasViews asks for a plain View; Activity's own findViewById is generic.
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, so viewNotifier must be swapped in
        // first; restoring the previous one afterwards leaves other screens' notifiers untouched.
        final OnViewChangedNotifier previousNotifer = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // init_ runs before super.onCreate so that the labels and intent values are already set
        // when the parent's onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifer);
        // Called after the notifier is restored, yet it still reaches onViewChanged, because the
        // override notifies the viewNotifier field directly.
        setContentView(R.layout.detail_mob_recharge);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        recordRemarkLabel = resources_.getString(R.string.MOB_RECORD_PS);
        rechargeAmountLabel = resources_.getString(R.string.MOB_RECHARGE_RECHARGE_AMT);
        flowAmountLabel = resources_.getString(R.string.MOB_FLOW_RECHARGE_AMT);
        flowLabel = resources_.getString(R.string.RECHARGE_FLOW);
        loadExtras();
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        dateText = ((TextView) hasViews.findViewById(R.id.tv_time));
        productNameText = ((TextView) hasViews.findViewById(R.id.tv_mob));
        feeText = ((TextView) hasViews.findViewById(R.id.tv_pay_amt));
        statusIcon = ((ImageView) hasViews.findViewById(R.id.imageView2));
        amountLabel = ((TextView) hasViews.findViewById(R.id.tv_recharge));
        statusText = ((TextView) hasViews.findViewById(R.id.tv_state));
        amountText = ((TextView) hasViews.findViewById(R.id.tv_recharge_amt));
        orderNoText = ((TextView) hasViews.findViewById(R.id.tv_order));
        typeLabel = ((TextView) hasViews.findViewById(R.id.tv_type));
        // init runs only after every view field has been assigned, so it can use all of them.
        init();
    }

    @Override
    public final void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(final View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(final View view, final ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    /**
     * Only keys present in the extras overwrite date and orderNo; missing keys or a null bundle
     * keep the earlier values.
     */
    private void loadExtras() {
        Intent intent_ = getIntent();
        Bundle args_ = intent_.getExtras();
        if (args_ != null) {
            if (args_.containsKey("DATE")) {
                date = args_.getString("DATE");
            }
            if (args_.containsKey("ORD_NO")) {
                orderNo = args_.getString("ORD_NO");
            }
        }
    }
}
