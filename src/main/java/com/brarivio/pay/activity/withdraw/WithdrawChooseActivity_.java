/*
 * Binds the withdraw-choice screen's views to fields of WithdrawChooseActivity and attaches its
 * click listeners. onCreate temporarily installs this activity's notifier and registers itself,
 * then sets the layout. Each setContentView overload triggers onViewChanged, which fills the
 * fields, wires the bonus, salary, eye-icon and btn_common clicks, and finally calls init.
 */
package com.brarivio.pay.activity.withdraw;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WithdrawChooseActivity_ extends WithdrawChooseActivity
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
        // Same notifier swap as a plain screen, but with no Intent extras to read, so only view
        // binding and listeners follow.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_withdraw_choose);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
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
        eyeIcon = ((ImageView) hasViews.findViewById(R.id.img_switch));
        amountText = ((TextView) hasViews.findViewById(R.id.tv_balance));
        bonusHint = ((TextView) hasViews.findViewById(R.id.tv_bonus_warn));
        salaryTimesText = ((TextView) hasViews.findViewById(R.id.tv_salary_times));
        salaryHint = ((TextView) hasViews.findViewById(R.id.tv_salary_warn));
        bonusLayout = ((RelativeLayout) hasViews.findViewById(R.id.layout_bonus));
        bonusTimesText = ((TextView) hasViews.findViewById(R.id.tv_bonus_times));
        bonusIcon = ((ImageView) hasViews.findViewById(R.id.img_bonus));
        bonusAmtText = ((TextView) hasViews.findViewById(R.id.tv_bonus_money));
        salaryLayout = ((RelativeLayout) hasViews.findViewById(R.id.layout_salary));
        salaryAmtText = ((TextView) hasViews.findViewById(R.id.tv_salary_money));
        salaryIcon = ((ImageView) hasViews.findViewById(R.id.img_salary));
        // Null checks let a layout without one of these views still load; each listener is given
        // this activity.
        if (bonusLayout!= null) {
            bonusLayout.setOnClickListener(new BonusClickListener(this));
        }
        {
            View view = hasViews.findViewById(R.id.btn_common);
            if (view!= null) {
                view.setOnClickListener(new WithdrawAllClickListener(this));
            }
        }
        if (salaryLayout!= null) {
            salaryLayout.setOnClickListener(new SalaryClickListener(this));
        }
        if (eyeIcon!= null) {
            eyeIcon.setOnClickListener(new EyeClickListener(this));
        }
        // Called last, after every field and click listener is in place, and again on each later
        // setContentView call.
        init();
    }

}
