/*
 * Shows the outcome of an air-ticket payment using values passed in the launching Intent.
 * loadExtras copies the amount, result and message extras into fields. onCreate resolves the
 * display strings and loads the extras before the parent onCreate and the layout, so both are
 * ready when setContentView triggers onViewChanged. onViewChanged binds the views and fills them
 * with either the success amount or the failure reason.
 */
package com.brarivio.pay.activity.airticket;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brarivio.pay.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AirTicketResultActivity_ extends AirTicketResultActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    // HasViews asks for a plain View; Activity's own findViewById is generic.
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Each field is overwritten only when its key is present, so a missing extra leaves
            // the field's earlier value in place.
            if (extras_.containsKey("PAY_AMT")) {
                payAmount = extras_.getString("PAY_AMT");
            }
            // The key must match the sender's spelling exactly as "PAY_SESULT", or the result is
            // never picked up.
            if (extras_.containsKey("PAY_SESULT")) {
                payResult = extras_.getString("PAY_SESULT");
            }
            if (extras_.containsKey("PAY_MSG")) {
                payMessage = extras_.getString("PAY_MSG");
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = getResources();
        // The labels are read from resources before the layout is set, because onViewChanged uses
        // them as soon as setContentView runs.
        PAY_AMT$MARK = resources_.getString(R.string.PAY_AMT_MARK);
        FAIL_REASON$LABEL = resources_.getString(R.string.FAIL_REASON_LABEL);
        PAY_SUCCESS$MARK = resources_.getString(R.string.PAY_SUCCESS_MARK);
        PAY_FAIL$MARK = resources_.getString(R.string.PAY_FAIL_MARK);
        // Extras are loaded before super.onCreate and setContentView, so payResult is populated by
        // the time onViewChanged reads it.
        loadExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_airticket_result);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new Intent refreshes the fields, but onViewChanged is not re-run here, so the visible
        // text changes only on the next setContentView.
        loadExtras();
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        tv_label = (TextView) hasViews.findViewById(R.id.tv_label);
        tv_value = (TextView) hasViews.findViewById(R.id.tv_value);
        okButton = (Button) hasViews.findViewById(R.id.btn_ok);
        resultView = (TextView) hasViews.findViewById(R.id.tv_result);
        // Only the OK button is null-checked; the three TextViews are used below without a check
        // and must exist in the layout.
        if (okButton != null) {
            okButton.setOnClickListener(new OkButtonClickListener(this));
        }
        setTitleResId(R.string.AIR_TICKET);

        // Only the exact value "success" takes this branch, showing the paid amount, e.g.
        // "success" with PAY_AMT "100.00" displays 100.00. Any other result value shows the
        // failure label with PAY_MSG.
        if (payResult.equals("success")) {

            resultView.setText(PAY_SUCCESS$MARK);
            tv_label.setText(PAY_AMT$MARK);
            tv_value.setText(payAmount);

        } else {

            resultView.setText(PAY_FAIL$MARK);
            tv_label.setText(FAIL_REASON$LABEL);
            tv_value.setText(payMessage);//支付失败原因

        }
    }

}
