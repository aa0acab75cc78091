/*
 * Connects MobRechargeResultActivity to the pay_success layout. onCreate loads four label strings
 * and the intent extras into fields before the base onCreate runs. It then sets the layout, and
 * the resulting notification runs onViewChanged, which binds seven views, hooks up the finish
 * button and calls init. setIntent reloads the extras, while the views are rebound only by a later
 * setContentView.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarivio.pay.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the result screen views, labels and the PAY_AMT, ERROR_CD, ERROR_MSG, ORDER_NO and STATUS
 * extras onto MobRechargeResultActivity.
 */
public final class MobRechargeResultActivity_ extends MobRechargeResultActivity implements HasViews, OnViewChangedListener {
    /**
     * Owned by this instance and notified by every setContentView overload, so each layout change
     * reruns onViewChanged.
     */
    private final OnViewChangedNotifier notifier;

    // HasViews asks for a plain View; Activity's own findViewById is generic.
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    public MobRechargeResultActivity_() {
        this.notifier = new OnViewChangedNotifier();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swaps in this notifier so the registration attaches this activity to it;
        // previousNotifier is restored after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = getResources();
        // The labels and extras are loaded before super.onCreate, so they are in place both for
        // the base onCreate and for init.
        this.errorMsgLabel = resources_.getString(R.string.MOB_ERROR_MSG);
        this.errorNoLabel = resources_.getString(R.string.MOB_ERROR_NO);
        this.amountLabel = resources_.getString(R.string.MOB_RECHARGE_AMT);
        this.orderNoLabel = resources_.getString(R.string.MOB_ORDER_NO);
        loadExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call notifies the notifier and so runs onViewChanged, which ends by calling init.
        setContentView(R.layout.pay_success);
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
        this.orderNoLabelView = (TextView) hasViews.findViewById(R.id.tv_text1);
        this.statusIcon = (ImageView) hasViews.findViewById(R.id.img_pay_result);
        this.finishButton = (Button) hasViews.findViewById(R.id.btn_finish);
        this.statusView = (TextView) hasViews.findViewById(R.id.text_pay_result);
        this.payAmountView = (TextView) hasViews.findViewById(R.id.tv_value2);
        this.orderNoView = (TextView) hasViews.findViewById(R.id.tv_value1);
        this.amountLabelView = (TextView) hasViews.findViewById(R.id.tv_text2);
        // The finish listener is attached only when btn_finish exists in the layout.
        if (this.finishButton != null) {
            this.finishButton.setOnClickListener(new PaySuccessButtonListener(this));
        }
        // Runs after all seven views are assigned and after the extras were read in onCreate.
        init();
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps the five extra fields in step with the new intent; init is not called from here.
        loadExtras();
    }

    private void loadExtras() {
        Bundle extras = getIntent().getExtras();
        // A missing bundle or key leaves the field as it was, which is null on first load. Values
        // are read with getString, so an extra stored under another type yields null.
        if (extras != null) {
            if (extras.containsKey("PAY_AMT")) {
                this.payAmount = extras.getString("PAY_AMT");
            }
            if (extras.containsKey("ERROR_CD")) {
                this.errorCode = extras.getString("ERROR_CD");
            }
            if (extras.containsKey("ERROR_MSG")) {
                this.errorMsg = extras.getString("ERROR_MSG");
            }
            if (extras.containsKey("ORDER_NO")) {
                this.orderNo = extras.getString("ORDER_NO");
            }
            if (extras.containsKey("STATUS")) {
                this.resultStatus = extras.getString("STATUS");
            }
        }
    }
}
