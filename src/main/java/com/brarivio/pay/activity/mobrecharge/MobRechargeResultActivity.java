/*
 * Shows the outcome of a mobile recharge from intent extras. On STATUS "SUCCESS" it shows the
 * order number and amount and adds the recharged number to the user's saved number list. Otherwise
 * it shows the error message and error code in the same two rows. The finish button and the back
 * key both close the screen with result code 12.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.UserInfoStore;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

@EActivity(R.layout.pay_success)
public class MobRechargeResultActivity extends BaseActivity {

    @ViewById
    TextView statusView, orderNoLabelView, amountLabelView, orderNoView, payAmountView;
    @ViewById
    ImageView statusIcon;
    @ViewById
    Button finishButton;
    @Extra("STATUS")
    String resultStatus;
    @Extra("ORDER_NO")
    String orderNo;
    @Extra("PAY_AMT")
    String payAmount;
    @Extra("ERROR_MSG")
    String errorMsg;
    @Extra("ERROR_CD")
    String errorCode;
    @StringRes(R.string.MOB_ORDER_NO)
    String orderNoLabel;
    @StringRes(R.string.MOB_RECHARGE_AMT)
    String amountLabel;
    @StringRes(R.string.MOB_ERROR_MSG)
    String errorMsgLabel;
    @StringRes(R.string.MOB_ERROR_NO)
    String errorNoLabel;

    /**
     * Only an exact match of this string counts as success; any other STATUS value shows the
     * failure layout. STATUS must be present whenever extras exist, because equals is called on
     * it.
     */
    private final String successStatus = "SUCCESS";

    @AfterViews
    final void init() {
        setTitleResId(R.string.MOB_RESULT_TITLE);
        finishButton = (Button) findViewById(R.id.btn_finish);

        // With no extras, nothing is filled in and the views keep their layout defaults.
        if (extras != null) {
            if (resultStatus.equals(successStatus)) {
                statusIcon.setImageResource(R.drawable.icon_mob_succeed);
                statusView.setText(getString(R.string.PAY_SUCCEED));
                orderNoLabelView.setText(orderNoLabel);
                amountLabelView.setText(amountLabel);
                orderNoView.setText(orderNo);

                payAmountView.setText(payAmount + getString(R.string.yuan));
                // The saved value under userId plus MOB_RECORD is a ";"-separated list of
                // "number,name" entries. For example, "A,x;B,y;" splits into two records.
                final String mobList = UserInfoStore.getUserInfo(this, userId + "MOB_RECORD");
                final String[] records = mobList.split(";");

                // The current MOBNO is appended only when no record's first field equals it. A
                // match or an empty MOBNO returns at once, and the save happens on reaching the
                // last record. For example, with records A and B and MOBNO C, C is compared with
                // A, then with B, and is then appended. An empty saved list splits into one empty
                // record, so the first number is still added.
                for (int i = 0; i < records.length; i++) {
                    final String[] rec = records[i].split(",");

                    final String acctNo = extras.getString("MOBNO");
                    if (StringUtils2.isEmpty(acctNo)) {
                        return;
                    }

                    if (acctNo.equals(rec[0])) {
                        return;
                    }

                    if (!acctNo.equals(rec[0])) {
                        if (i == records.length - 1) {

                            final StringBuffer sb = new StringBuffer(mobList);

                            final String acctName = extras.getString("CONTACT_NM");
                            // Each entry is written as number, comma, name (empty when missing),
                            // semicolon, which matches the format the split above expects.
                            sb.append(StringUtils2.isEmpty(acctNo) ? "" : acctNo).append(",")
                                    .append(StringUtils2.isEmpty(acctName) ? "" : acctName)
                                    .append(";");

                            UserInfoStore.saveUserInfo(this, userId + "MOB_RECORD",
                                    sb.toString());
                        }
                    }

                }
            } else {
                // The order-number and amount rows are reused here to show the error message and
                // error code under their own labels.
                statusIcon.setImageResource(R.drawable.icon_mob_fail);
                statusView.setText(getString(R.string.PAY_FAIL));
                orderNoLabelView.setText(errorMsgLabel);
                amountLabelView.setText(errorNoLabel);
                orderNoView.setText(errorMsg);
                payAmountView.setText(errorCode);
            }
        }
    }

    /**
     * The back key in onKeyDown sets the same result code 12, so both ways out report the same
     * result to the opener.
     */
    @Click(R.id.btn_finish)
    final void onFinishClick() {
        setResult(12, null);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed. Other keys return false, so they are reported as not
        // handled.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setResult(12, null);
                finish();
                return true;
        }

        return false;
    }
}
