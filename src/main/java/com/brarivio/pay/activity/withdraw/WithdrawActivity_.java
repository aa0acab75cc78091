/*
 * Binds the withdraw screen's views to fields of WithdrawActivity and fills its withdraw type,
 * amount and times fields from the launching Intent's extras. onCreate reads the extras first, so
 * the parent's onCreate sees them. It then sets the layout; each setContentView overload notifies
 * onViewChanged, which looks up every view and calls initViews. setIntent reads the extras again
 * when the Intent is replaced.
 */
package com.brarivio.pay.activity.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.view.UnClickedLittleButton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WithdrawActivity_ extends WithdrawActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    // HasViews asks for a plain View; Activity's own findViewById is generic.
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier so the listener registration below attaches to it; the
        // previous notifier is put back once the parent's onCreate has run, so later registrations
        // elsewhere are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate so withdrawType, withdrawAmount and withdrawTimes are already
        // set when the parent's onCreate runs.
        readIntentExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the overridden setContentView, which fires onViewChanged; views therefore
        // exist only from this point on.
        setContentView(R.layout.activity_withdraw);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // Notifies after super.setContentView so findViewById can see the newly inflated views;
        // the same holds for each overload below.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id yields null for that field; all fields are assigned before initViews, so
        // initViews can use any of them.
        helpLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_bank_choose));
        limitText = ((TextView) hasViews.findViewById(R.id.tv_balance));
        amountWarnText = ((TextView) hasViews.findViewById(R.id.tv_rec_acct));
        submitButton = ((UnClickedLittleButton) hasViews.findViewById(R.id.btn_next));
        cardText = ((TextView) hasViews.findViewById(R.id.tv_crdInfo));
        specialLimitText = ((TextView) hasViews.findViewById(R.id.tv_limit));
        arrowImage = ((ImageView) hasViews.findViewById(R.id.img_line));
        rootLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_main));
        amountInput = ((EditText) hasViews.findViewById(R.id.edt_amt));
        warningText = ((TextView) hasViews.findViewById(R.id.tv_limit_money));
        initViews();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only keys present in the new extras overwrite fields; absent keys leave earlier values
        // in place.
        readIntentExtras();
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        // getExtras returns null when the Intent carries no extras, in which case every field
        // keeps its current value.
        if (extras_!= null) {
            if (extras_.containsKey("WITHDRAW_TYPE")) {
                withdrawType = extras_.getInt("WITHDRAW_TYPE");
            }
            if (extras_.containsKey("WITHDRAW_AMT")) {
                withdrawAmount = extras_.getString("WITHDRAW_AMT");
            }
            if (extras_.containsKey("WITHDRAW_TIMES")) {
                withdrawTimes = extras_.getString("WITHDRAW_TIMES");
            }
        }
    }

}
