/*
 * Subclass that binds the air-ticket payment screen's views through the AndroidAnnotations
 * view-change notifier. onCreate makes this activity's own notifier current, registers itself as a
 * listener, runs the parent onCreate, restores the previous notifier, and then sets the layout.
 * Each setContentView overload fires notifyViewChanged, which calls onViewChanged to look up the
 * amount field and OK button and wire them.
 */
package com.brarivio.pay.activity.airticket;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brarivio.pay.R;
import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.view.UnClickedLittleButton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AirTicketPayActivity_ extends AirTicketPayActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    // HasViews asks for a plain View; Activity's own findViewById is generic.
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(viewNotifier);
        // Registration has to happen while viewNotifier is the current notifier, so that this
        // activity is attached to its own notifier and not to the caller's.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        // The previous notifier is restored before setContentView. The notify calls below use the
        // viewNotifier field directly, so restoring does not stop this activity's own callback.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_airticket_pay);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout change re-runs onViewChanged, so the view fields always point into the
        // current content view.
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
    public final void onViewChanged(HasViews hasViews) {
        // These casts assume the layout contains edt_amt as an EditText and btn_ok as an
        // UnClickedLittleButton; any other type throws ClassCastException.
        amountEdit = (EditText) hasViews.findViewById(R.id.edt_amt);
        okButton = (UnClickedLittleButton) hasViews.findViewById(R.id.btn_ok);
        setTitleResId(R.string.AIR_TICKET);
        // The amount filter is attached once the view exists, so it applies from the first
        // keystroke.
        EditTextUtil.addAmountFilter(amountEdit);

        // The payment logic lives in PayButtonCallback, which receives this activity and is handed
        // to the button instead of a plain click listener.
        PayButtonCallback callback = new PayButtonCallback(this);
        okButton.setCallback(callback);
        okButton.setOnClickListener(okButton.getOnClickListener());
    }

}
