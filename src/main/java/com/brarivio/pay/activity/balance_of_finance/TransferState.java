package com.brarivio.pay.activity.balance_of_finance;

import android.os.Bundle;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.view.dialog.TransferDialog;

/**
 * State shared across one transfer flow by the password, SMS code, encryption and submit steps.
 * bundle is the activity's extras, and the submit callback writes results into it.
 */
public final class TransferState {

    public PassGuardEdit passwordEdit;

    String smsCode;

    TransferDialog payPopup;

    /**
     * true is sent as "1" and false as "0" in two arguments of the submit call. Set from
     * TYPEBYACC.
     */
    Boolean sendFlag = true;
    String payType;
    String targetAccount;
    String remark;

    BaseActivity baseActivity;

    String money;

    Bundle bundle;
    String accountId;
    String userId;
    String userNo;

    String bankName;
    String bankNo;
    String direction;

    public TransferState(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        bundle = this.baseActivity.getExtrasBundle();
    }
}
