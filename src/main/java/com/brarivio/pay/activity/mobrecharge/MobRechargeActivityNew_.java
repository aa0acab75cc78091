/*
 * Wires MobileRechargeActivity to its layout. onCreate reads three string resources, runs the base
 * onCreate with this instance's notifier installed, and then sets the content view, which triggers
 * onViewChanged. onViewChanged looks up each view by id, attaches click listeners to the views
 * that exist, and finally calls initViews, so initViews always sees bound fields. Every
 * setContentView overload sends a notification, so replacing the layout rebinds the views and
 * listeners and runs initViews again.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.view.CustomGridView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MobRechargeActivityNew_ extends MobileRechargeActivity implements HasViews, OnViewChangedListener {
    /**
     * Created in the constructor and notified directly by every setContentView overload, whichever
     * notifier is current at the time.
     */
    private final OnViewChangedNotifier notifier;

    // HasViews asks for a plain View; Activity's own findViewById is generic.
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    public MobRechargeActivityNew_() {
        this.notifier = new OnViewChangedNotifier();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Makes this notifier the current one so the registration on the next line attaches this
        // activity to it; the previous notifier is kept so it can be put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = getResources();
        // The resource strings are read before super.onCreate, so they are already set while the
        // base onCreate runs.
        this.yuanUnit = resources_.getString(R.string.yuan);
        this.flowTitle = resources_.getString(R.string.FLOW_RECHARGE_);
        this.mobTitle = resources_.getString(R.string.MOB_RECHARGE_);
        super.onCreate(savedInstanceState);
        // Restores the previous notifier before the layout is set; notification still reaches this
        // activity because setContentView uses the field, not the current notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate is what triggers onViewChanged, and through it
        // initViews.
        setContentView(R.layout.activity_mob_recharge_new);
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
        this.contactIcon = (ImageView) hasViews.findViewById(R.id.img_contact);
        this.flowTab = (ImageView) hasViews.findViewById(R.id.img_recharge_flow);
        this.submitButton = (Button) hasViews.findViewById(R.id.btn_next);
        this.mobileInput = (AutoCompleteTextView) hasViews.findViewById(R.id.edt_mob);
        this.inputWrapper = (ImageView) hasViews.findViewById(R.id.img_phone);
        // Both tab layouts are held only in locals, because they are used just to attach the tab
        // listeners below.
        RelativeLayout rechargeFlowLayout = (RelativeLayout) hasViews.findViewById(R.id.rl_recharge_flow);
        this.flowHintText = (TextView) hasViews.findViewById(R.id.tv_flowps);
        this.mobileHintText = (TextView) hasViews.findViewById(R.id.tv_ps);
        this.regionText = (TextView) hasViews.findViewById(R.id.tv_carr);
        RelativeLayout rechargeFeeLayout = (RelativeLayout) hasViews.findViewById(R.id.rl_recharge_fee);
        this.titleText = (TextView) hasViews.findViewById(R.id.tv_label);
        this.mobileTabText = (TextView) hasViews.findViewById(R.id.tv_recharge_fee);
        this.productGrid = (CustomGridView) hasViews.findViewById(R.id.gv);
        this.balanceNotEnoughText = (TextView) hasViews.findViewById(R.id.tv_balance_limit);
        this.mobileTab = (ImageView) hasViews.findViewById(R.id.img_recharge_fee);
        this.clearButton = (ImageView) hasViews.findViewById(R.id.img_delete);
        this.flowTabText = (TextView) hasViews.findViewById(R.id.tv_recharge_flow);
        // Each listener is attached only if its view exists in the current layout, so a layout
        // that lacks an id skips that listener instead of throwing.
        if (this.contactIcon != null) {
            this.contactIcon.setOnClickListener(new ContactClickListener(this));
        }
        if (this.submitButton != null) {
            this.submitButton.setOnClickListener(new NextClickListener(this));
        }
        if (rechargeFeeLayout != null) {
            rechargeFeeLayout.setOnClickListener(new FeeClickListener(this));
        }
        if (this.clearButton != null) {
            this.clearButton.setOnClickListener(new DeleteClickListener(this));
        }
        if (this.balanceNotEnoughText != null) {
            this.balanceNotEnoughText.setOnClickListener(new BalanceLimitClickListener(this));
        }
        if (rechargeFlowLayout != null) {
            rechargeFlowLayout.setOnClickListener(new FlowClickListener(this));
        }
        // Runs last, after every field above has been assigned and every listener attached.
        initViews();
    }
}
