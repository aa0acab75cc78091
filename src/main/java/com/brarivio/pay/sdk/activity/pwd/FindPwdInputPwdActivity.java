/*
 * Collects and confirms the new pay password in two PassGuardEdit fields. A submit click runs the
 * checks in order and, once all of them pass, hands the new-password field to a PwdSetCallback key
 * exchange. That callback sends the reset request, and PwdResetCallback then calls
 * onPwdResetSuccess.
 */
package com.brarivio.pay.sdk.activity.pwd;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.sdk.LayoutIds;
import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.base.BaseActivity;
import com.brarivio.pay.sdk.entity.ActivityStack;
import com.brarivio.pay.sdk.secure.KeyExchanger;
import com.brarivio.pay.sdk.secure.PassGuardHelper;

public class FindPwdInputPwdActivity extends BaseActivity implements View.OnClickListener {

    private PassGuardEdit newPwdEdit;
    private PassGuardEdit confirmPwdEdit;

    /**
     * PwdSetCallback sets this to the token returned by the key exchange before it sends the reset
     * request.
     */
    String pwdToken;

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.btn) {
            if (newPwdEdit.getOutput3() == 0) {
                showToastById(ResourceIds.ERROR_NEW_PASS_NULL);
            } else if (confirmPwdEdit.getOutput3() == 0) {
                showToastById(ResourceIds.ERROR_CONFIRM_NEW_PASS_NULL);
            } else if (newPwdEdit.getOutput3() < 8 || newPwdEdit.getOutput3() > 16) {
                showToastById(ResourceIds.ERROR_NEW_PASS_LENGTH);
                newPwdEdit.clear();
            } else if (!newPwdEdit.getOutput2().equals(confirmPwdEdit.getOutput2())) {
                showToastById(ResourceIds.ERROR_PASS_MATCH);
                newPwdEdit.clear();
                confirmPwdEdit.clear();
            } else if (!newPwdEdit.checkMatch() || !confirmPwdEdit.checkMatch()) {
                showToastById(ResourceIds.ERROR_PWD_ILLEGAL);
                newPwdEdit.clear();
                confirmPwdEdit.clear();
            } else {
                // Only newPwdEdit goes to the exchanger, since the confirm field has already been
                // compared with it. The user ID is set as the exchanger's token before requestKeys
                // is called.
                KeyExchanger exchanger = new PwdSetCallback(this, this);
                String userId = gestureParams.getString("USERID");
                exchanger.passEdit = newPwdEdit;
                exchanger.token = userId;
                exchanger.requestKeys();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.bfbpay_activity_find_pwd_input_pwd);
        ActivityStack.activities.add(this);

        setTitleById(ResourceIds.FIND_PAY_PWD);

        newPwdEdit = (PassGuardEdit) findViewById(ViewIds.edt_pwd);
        confirmPwdEdit = (PassGuardEdit) findViewById(ViewIds.edt_confirm);

        PassGuardHelper.init(newPwdEdit, true);
        PassGuardHelper.init(confirmPwdEdit, true);

        Button btn = (Button) findViewById(ViewIds.btn);

        btn.setOnClickListener(this);
    }

    protected final void onPwdResetSuccess() {
        showToast("重置支付密码成功");
        // Result 1 marks success, unlike result 2, which the auth callbacks set on the
        // codeUrm00001 error.
        setResult(1);
        finishAllActivities();
    }
}
