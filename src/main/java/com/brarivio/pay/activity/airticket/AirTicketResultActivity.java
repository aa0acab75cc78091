package com.brarivio.pay.activity.airticket;

import android.widget.Button;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

/**
 * 机票支付结果: the amount on success, the reason on failure; AirTicketResultActivity_ loads the
 * extras and strings and fills the views.
 */
@EActivity(R.layout.activity_airticket_result)
public class AirTicketResultActivity extends BaseActivity {
    @StringRes(R.string.PAY_AMT_MARK) String PAY_AMT$MARK;
    @StringRes(R.string.FAIL_REASON_LABEL) String FAIL_REASON$LABEL;
    @StringRes(R.string.PAY_SUCCESS_MARK) String PAY_SUCCESS$MARK;
    @StringRes(R.string.PAY_FAIL_MARK) String PAY_FAIL$MARK;
    @Extra("PAY_AMT") String payAmount;
    @Extra("PAY_SESULT") String payResult;
    @Extra("PAY_MSG") String payMessage;
    @ViewById TextView tv_label;
    @ViewById TextView tv_value;
    @ViewById(R.id.btn_ok) Button okButton;
    @ViewById(R.id.tv_result) TextView resultView;
}
