/*
 * Shows a single mobile recharge order. loadData sets the title and back button and sends a
 * feedback query for ordNo, and BillDetailQueryCallback passes the reply to showDetail. showDetail
 * fills the views from the FeedbackResult, picking labels by its type code, and formats the date
 * taken from the intent. The subclass assigns the fields before loadData runs.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.os.Bundle;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.FeedbackResult;
import com.brarivio.pay.util.AssetConfigReader;
import com.brarivio.pay.util.DateUtils;
import com.brarivio.pay.util.ImageUtil;
import com.brarivio.pay.util.StringUtils2;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

@EActivity(R.layout.detail_mob_recharge_new)
public class MobRechargeBillDetailBaseActivity extends BaseActivity {
    @ViewById
    TextView mobText;
    @ViewById
    TextView payAmtText;
    /**
     * The order date and number come from the intent: ordNo drives the query, and date is only
     * formatted for display.
     */
    @Extra("DATE")
    String date;
    @Extra("ORD_NO")
    String ordNo;
    @StringRes(R.string.MOB_FLOW_RECHARGE_AMT_)
    String flowRechargeAmtLabel;
    @StringRes(R.string.MOB_RECHARGE_RECHARGE_AMT_)
    String rechargeAmtLabel;
    @ViewById
    TextView rechargeAmtText;
    @ViewById
    TextView rechargeText;
    @StringRes(R.string.RECHARGE_FLOW)
    String rechargeFlowLabel;
    @StringRes(R.string.MOB_RECORD_PS)
    String mobRecordLabel;
    @ViewById
    TextView orderText;
    @ViewById
    TextView resultText;
    @ViewById
    TextView timeText;
    @ViewById
    TextView typeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    final void loadData() {
        setTitleResId(R.string.MOB_RECHARGE_DETAIL_TITLE);
        setLeftBackButton();
        ApiClient.getInstance();
        ApiClient.queryFeedback(this.ordNo, new BillDetailQueryCallback(this, this));
    }

    protected final void showDetail(FeedbackResult feedbackResult) {
        this.mobText.setText(feedbackResult.getMobile());
        // Type 01 shows the mobile-fee labels with a formatted recharge amount, and type 02 shows
        // the flow labels with the amount as received. Any other type leaves the type and recharge
        // views unchanged, and a null type throws a NullPointerException here.
        if (feedbackResult.getType().equals("01")) {
            this.typeText.setText(this.mobRecordLabel);
            this.rechargeText.setText(this.rechargeAmtLabel);
            this.rechargeAmtText.setText(StringUtils2.formatAmountOrEmpty(feedbackResult.getRechargeAmt()));
        } else if (feedbackResult.getType().equals("02")) {
            this.typeText.setText(this.rechargeFlowLabel);
            this.rechargeText.setText(this.flowRechargeAmtLabel);
            this.rechargeAmtText.setText(feedbackResult.getRechargeAmt());
        }
        this.payAmtText.setText(StringUtils2.formatAmountOrEmpty(feedbackResult.getPayAmt()));
        // The displayed time comes from the DATE extra, not from the query reply.
        this.timeText.setText(DateUtils.convertDateFormat(this.date, "yyyy-MM-dd HH:mm", "yyyyMMddHHmmss"));
        this.orderText.setText(feedbackResult.getOrderNo());
        // The same status code selects the text read through AssetConfigReader and the icon set on
        // the result view.
        String resultCode = feedbackResult.getStatus();
        this.resultText.setText(AssetConfigReader.readAsset(this.context, resultCode));
        ImageUtil.setStatusIcon(this, resultCode, this.resultText);
    }
}
