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

/**
 * Binds layout views and click handlers onto the fields of MobileRechargeActivity. onViewChanged
 * runs each time a content view is set.
 */
public final class MobRechargeActivityNew_ extends MobileRechargeActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier notifier;

    public MobRechargeActivityNew_() {
        this.notifier = new OnViewChangedNotifier();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This notifier is made current before registering, so the activity listens only on its
        // own notifier. The previous one is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Strings are read before super.onCreate so the base class can already use them there.
        Resources resources_ = getResources();
        this.yuanUnit = resources_.getString(R.string.yuan);
        this.flowRechargeTitle = resources_.getString(R.string.FLOW_RECHARGE_);
        this.mobRechargeTitle = resources_.getString(R.string.MOB_RECHARGE_);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the content view last fires onViewChanged, which binds the views and then calls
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
        // A lookup gives null when the layout lacks that id. The null checks below then skip that
        // listener instead of failing.
        this.contactImage = (ImageView) hasViews.findViewById(R.id.img_contact);
        this.adImage = (ImageView) hasViews.findViewById(R.id.img_ad);
        this.rechargeFlowImage = (ImageView) hasViews.findViewById(R.id.img_recharge_flow);
        this.nextButton = (Button) hasViews.findViewById(R.id.btn_next);
        this.mobInput = (AutoCompleteTextView) hasViews.findViewById(R.id.edt_mob);
        this.phoneImage = (ImageView) hasViews.findViewById(R.id.img_phone);
        this.rechargeFlowLayout = (RelativeLayout) hasViews.findViewById(R.id.rl_recharge_flow);
        this.flowPsText = (TextView) hasViews.findViewById(R.id.tv_flowps);
        this.psText = (TextView) hasViews.findViewById(R.id.tv_ps);
        this.carrierText = (TextView) hasViews.findViewById(R.id.tv_carr);
        this.rechargeFeeLayout = (RelativeLayout) hasViews.findViewById(R.id.rl_recharge_fee);
        this.labelText = (TextView) hasViews.findViewById(R.id.tv_label);
        this.rechargeFeeText = (TextView) hasViews.findViewById(R.id.tv_recharge_fee);
        this.gridView = (CustomGridView) hasViews.findViewById(R.id.gv);
        this.balanceLimitText = (TextView) hasViews.findViewById(R.id.tv_balance_limit);
        this.rechargeFeeImage = (ImageView) hasViews.findViewById(R.id.img_recharge_fee);
        this.deleteImage = (ImageView) hasViews.findViewById(R.id.img_delete);
        this.rechargeFlowText = (TextView) hasViews.findViewById(R.id.tv_recharge_flow);
        if (this.contactImage != null) {
            this.contactImage.setOnClickListener(new ContactClickListener(this));
        }
        if (this.nextButton != null) {
            this.nextButton.setOnClickListener(new NextClickListener(this));
        }
        if (this.rechargeFeeLayout != null) {
            this.rechargeFeeLayout.setOnClickListener(new FeeClickListener(this));
        }
        if (this.deleteImage != null) {
            this.deleteImage.setOnClickListener(new DeleteClickListener(this));
        }
        if (this.balanceLimitText != null) {
            this.balanceLimitText.setOnClickListener(new BalanceLimitClickListener(this));
        }
        if (this.rechargeFlowLayout != null) {
            this.rechargeFlowLayout.setOnClickListener(new FlowClickListener(this));
        }
        // Runs last so initViews sees every field bound and every listener attached.
        initViews();
    }
}
