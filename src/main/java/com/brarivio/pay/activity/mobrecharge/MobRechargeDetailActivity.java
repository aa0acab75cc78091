/*
 * Shows the detail of one recharge order. init sets the title and queries the order's feedback by
 * the ORD_NO extra. RechargeDetailCallback then hands the result to showDetail, which fills the
 * labels, amount and status views. The DATE extra is displayed exactly as the caller passed it,
 * not taken from the response.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.FeedbackResult;
import com.brarivio.pay.util.StringUtils2;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

@EActivity(R.layout.detail_mob_recharge)
public class MobRechargeDetailActivity extends BaseActivity {

    @ViewById
    TextView productNameText;
    @ViewById
    TextView amountText;
    @ViewById
    TextView feeText;
    @ViewById
    TextView dateText;
    @ViewById
    TextView statusText;
    @ViewById
    ImageView statusIcon;
    @ViewById
    TextView orderNoText;
    @ViewById
    TextView typeLabel;
    @ViewById
    TextView amountLabel;

    /**
     * This is the only key sent in the feedback query.
     */
    @Extra("ORD_NO")
    String orderNo;
    /**
     * Display-only value, written unchanged into dateText.
     */
    @Extra("DATE")
    String date;
    @StringRes(R.string.MOB_RECORD_PS)
    String recordRemarkLabel;
    @StringRes(R.string.RECHARGE_FLOW)
    String flowLabel;
    @StringRes(R.string.MOB_RECHARGE_RECHARGE_AMT)
    String rechargeAmountLabel;
    @StringRes(R.string.MOB_FLOW_RECHARGE_AMT)
    String flowAmountLabel;

    /**
     * Type "01" shows the amount formatted as money under the recharge labels. Type "02" shows the
     * raw amount under the flow labels. Any other type leaves the type label and amount views as
     * laid out. The response must carry a non-null type and status, because equals is called on
     * them.
     */
    protected final void showDetail(final FeedbackResult ord) {
        productNameText.setText(ord.getProductName());
        if (ord.getType().equals("01")) {
            typeLabel.setText(recordRemarkLabel);
            amountLabel.setText(rechargeAmountLabel);
            amountText.setText(StringUtils2.formatAmountOrEmpty(ord.getRechargeAmt()));
        } else if (ord.getType().equals("02")) {
            typeLabel.setText(flowLabel);
            amountLabel.setText(flowAmountLabel);
            amountText.setText(ord.getRechargeAmt());
        }

        feeText.setText(StringUtils2.formatAmountOrEmpty(ord.getPayAmt()));
        dateText.setText(date);
        orderNoText.setText(ord.getOrderNo());

        final String status = ord.getStatus();

        // S1 and S2 count as success, and F1, F2 and E1 count as failure. Every other status,
        // including an empty one, is shown as waiting to pay with the wait icon.
        if (status.equals("S1") || status.equals("S2")) {
            statusText.setText(R.string.PAY_SUCCEED);
            statusIcon.setBackgroundResource(R.drawable.icon_success);
        } else if (status.equals("F1") || status.equals("F2")
                || status.equals("E1")) {
            statusText.setText(R.string.TV_RECHARGE_FAIL);
            statusIcon.setBackgroundResource(R.drawable.icon_fail);
        } else {
            statusText.setText(R.string.MOB_RECHARGE_STATUS_TOPAY);
            statusIcon.setBackgroundResource(R.drawable.icon_wait);
        }
    }

    /**
     * Runs after the views are injected. showDetail relies on this, because it writes into them
     * when the callback returns.
     */
    @AfterViews
    final void init() {
        setTitleResId(R.string.MOB_RECHARGE_DETAIL_TITLE);
        ApiClient.getInstance().queryFeedback(orderNo,
                new RechargeDetailCallback(MobRechargeDetailActivity.this,
                        MobRechargeDetailActivity.this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
