/*
 * Subclass of AuthBindCardActivity that binds its views and listeners through the
 * AndroidAnnotations notifier. onCreate registers this object with its own OnViewChangedNotifier
 * and loads two strings before the base onCreate runs, then sets the layout. Every setContentView
 * override notifies that notifier, which calls onViewChanged. onViewChanged looks up each view,
 * attaches listeners to those found and calls initView at the end.
 */
package com.brarivio.pay.activity.cards;

import android.content.res.Resources;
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

public final class AuthBindCardActivity_ extends AuthBindCardActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Each instance has its own notifier, so the registration made in init_ and the later
     * view-change calls stay with this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    // HasViews asks for a plain View; Activity's own findViewById is generic.
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    public AuthBindCardActivity_()
    {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // registerOnViewChangedListener adds to whichever notifier is current. This instance's
        // notifier is therefore swapped in for init_ and the base onCreate, and the previous one
        // is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so hint and smsCodeText are already set when the base
        // onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the swap has ended, but the override below still reaches onViewChanged
        // through this instance's own notifier field.
        setContentView(R.layout.activity_auth_bind_card);
    }

    private void init_(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = getResources();
        hint = resources_.getString(R.string.PLEASE_INPUT);
        smsCodeText = resources_.getString(R.string.GET_SMSCODE);
    }

    @Override
    public final void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // The notification comes after the layout is in place, so every lookup in onViewChanged
        // can find its view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasviews)
    {
        // Each lookup casts to the expected widget type. An id absent from the layout gives null,
        // and a different widget type throws ClassCastException.
        bankLayout = (RelativeLayout)hasviews.findViewById(R.id.linear_bnk);
        submitButton = (UnClickedLittleButton)hasviews.findViewById(R.id.btn_submit);
        cardLabel = (TextView)hasviews.findViewById(R.id.tv_card);
        nameDivider = hasviews.findViewById(R.id.view_nm);
        cardNoInput = (EditText)hasviews.findViewById(R.id.edt_crdNo);
        nameInput = (EditText)hasviews.findViewById(R.id.edt_name);
        masterTelInput = (EditText)hasviews.findViewById(R.id.edt_masterTel);
        cardImage = (ImageView)hasviews.findViewById(R.id.img_card);
        bookLayout = (LinearLayout)hasviews.findViewById(R.id.layout_book);
        bankNameView = (TextView)hasviews.findViewById(R.id.tv_bankNM);
        codeInput = (EditText)hasviews.findViewById(R.id.edt_code);
        expDateInput = (EditText)hasviews.findViewById(R.id.edt_expdate);
        masterIdInput = (EditText)hasviews.findViewById(R.id.edt_masterID);
        nameLabel = (TextView)hasviews.findViewById(R.id.tv_name_label);
        creditLayout = (LinearLayout)hasviews.findViewById(R.id.layout_credit);
        helpView = (TextView)hasviews.findViewById(R.id.textView1);
        psView = (TextView)hasviews.findViewById(R.id.tv_ps);
        cvn2Input = (EditText)hasviews.findViewById(R.id.edt_cvn2);
        bookDivider = hasviews.findViewById(R.id.view_book);
        nameLayout = (LinearLayout)hasviews.findViewById(R.id.layout_name);
        codeImage = (ImageView)hasviews.findViewById(R.id.img_code);
        nameCardView = (TextView)hasviews.findViewById(R.id.tv_name_card);
        getCardNoImage = (ImageView)hasviews.findViewById(R.id.img_getBankCardNo);
        // Listeners are attached only to views that were found, so a layout without one of these
        // ids simply skips that listener.
        if(helpView != null)
            helpView.setOnClickListener(new AuthBindCardFirstClickListener(this));
        if(codeImage != null)
            codeImage.setOnClickListener(new AuthBindCardSecondClickListener(this));
        if(nameLayout != null)
            nameLayout.setOnTouchListener(new AuthBindCardFirstTouchListener(this));
        if(bankLayout != null)
            bankLayout.setOnTouchListener(new AuthBindCardSecondTouchListener(this));
        if(bookLayout != null)
            bookLayout.setOnTouchListener(new AuthBindCardThirdTouchListener(this));
        if(cardNoInput != null)
            cardNoInput.setOnFocusChangeListener(new AuthBindCardFocusListener(this));
        // Called last, after every view field has been assigned.
        initView();
    }
}
