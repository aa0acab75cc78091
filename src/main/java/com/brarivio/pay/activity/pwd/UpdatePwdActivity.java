/*
 * Password entry screen for the flow named by the MODE extra. UPLOGIN and UPPAY change the login
 * or pay password using the old, new and confirm fields; FDPAY sets a new pay password without the
 * old one. Pressing the sure button runs a chain of local checks. Each failing check shows a
 * message, clears the fields it concerns and stops the submit. If all checks pass, the fields go
 * to the encrypt callback for that mode. The cipher, question and answer fields hold what
 * modifyLoginPwd, modifyPayPwd and resetPayPwd send. The result methods open ResultPwdActivity
 * with extras.
 */
package com.brarivio.pay.activity.pwd;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.result.ResultPwdActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.constants.ReturnCodes;
import com.brarivio.pay.encrypt.PassGuardHelper;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.util.AppUtils;
import com.brarivio.pay.util.SavedAccounts;
import com.brarivio.pay.util.UserInfoStore;

import java.util.Map;

/**
 * 类型说明：输入密码<br>
 */
public class UpdatePwdActivity extends BaseActivity implements View.OnClickListener
{
    private Button sureButton;
    private View divider;
    /**
     * Encrypted old and new passwords sent by modifyLoginPwd and modifyPayPwd; they must be set
     * before either is called.
     */
    String oldPwdCipher;
    String newPwdCipher;
    /**
     * Security question and answer from the QUES1 and ANS1 extras, sent by resetPayPwd.
     */
    String question;
    String answer;
    PassGuardEdit oldPwdEdit, newPwdEdit, confirmPwdEdit;
    String userId;
    private String mode;

    void modifyLoginPwd()
    {
        showLoading();
        // Sends both ciphers with an UpdatePwdSubmitCallback bound to this activity.
        ApiClient.getInstance().modifyLoginPwd(oldPwdCipher, newPwdCipher, new UpdatePwdSubmitCallback(this, this));
    }

    void handleModifyFault(String fault, String faultReason)
    {
        showToast(faultReason);
        // URM00001 ends the screen with result 201 and no data. Any other fault clears all three
        // fields and returns focus to the old password, so the user retypes from the start.
        if (ReturnCodes.codeURM00001.equals(fault))
        {
            setResult(201, null);
            finish();
        }
        else
        {
            oldPwdEdit.clear();
            newPwdEdit.clear();
            confirmPwdEdit.clear();
            oldPwdEdit.requestFocus();
        }
    }

    void modifyPayPwd()
    {
        showLoading();
        ApiClient.getInstance().modifyPayPwd(oldPwdCipher, newPwdCipher, new UpdatePwdSmsCallback(this, this));
    }

    void resetPayPwd()
    {
        showLoading();
        // Reset type "3" sends three empty strings, then the question and answer from the extras,
        // then only the new cipher; no old password is involved.
        ApiClient.getInstance().resetPayPwd("3", "", "", "", question, answer, newPwdCipher,
                new UpdatePwdRetryCallback(this, this));
    }

    void handleResetFault(String faultReason)
    {
        showToast(faultReason);
        // Only the new and confirm fields are cleared and refocused, matching the reset flow,
        // which never reads the old field.
        newPwdEdit.clear();
        confirmPwdEdit.clear();
        newPwdEdit.requestFocus();
    }

    void goToResult()
    {
        // Forwards the screen's extras unchanged to ResultPwdActivity under request code 16.
        openPageForResult(ResultPwdActivity.class, null, extras, 16);
    }

    void showErrorAndReset(String faultReason)
    {
        showToast(faultReason);
        // Same field reset as a modify fault other than URM00001, with no result-code path.
        oldPwdEdit.clear();
        newPwdEdit.clear();
        confirmPwdEdit.clear();
        oldPwdEdit.requestFocus();
    }

    void onLoginPwdModified()
    {
        Map<String, String> savedAccount = SavedAccounts.loadSavedAccount(context, userId);
        // 登录密码修改后关闭手势密码
        if (savedAccount != null && !savedAccount.isEmpty())
        {
            UserInfoStore.saveUserInfo(this, userId + "PassGesture", "false");
            AppUtils.clearTempUserDb(this);
        }
        // pwdtype "logpwd" travels in the extras handed to ResultPwdActivity; onPayPwdModified
        // sends "paypwd" instead.
        extras.putString("pwdtype", "logpwd");
        openPageForResult(ResultPwdActivity.class, null, extras, 16);
    }

    void onPayPwdModified()
    {
        extras.putString("pwdtype", "paypwd");
        openPageForResult(ResultPwdActivity.class, null, extras, 16);
    }

    private boolean checkOldPwdEmpty()
    {
        // getOutput3 is compared as the entered character count; 0 means the old field is empty.
        if (oldPwdEdit.getOutput3() == 0)
        {
            showToastResId(R.string.ERROR_OLD_PASS_NULL);
            oldPwdEdit.clear();
            return true;
        }
        return false;
    }

    private boolean checkNewPwdEmpty()
    {
        if (newPwdEdit.getOutput3() == 0)
        {
            showToastResId(R.string.ERROR_NEW_PASS_NULL);
            newPwdEdit.clear();
            return true;
        }
        return false;
    }

    private boolean checkNewPwdLength()
    {
        // Accepted counts are 8 to 16 inclusive: 7 or 17 characters fail, and 8 or 16 pass.
        if (newPwdEdit.getOutput3() < 8 || newPwdEdit.getOutput3() > 16)
        {
            showToastResId(R.string.ERROR_NEW_PASS_LENGTH);
            newPwdEdit.clear();
            return true;
        }
        return false;
    }

    private boolean checkNewPwdSameAsOld()
    {
        // The getOutput2 values of the two fields are compared. Equal values reject the change and
        // clear all three fields.
        if (oldPwdEdit.getOutput2().equals(newPwdEdit.getOutput2()))
        {
            showToastResId(R.string.ERROR_PWD_MATCH);
            oldPwdEdit.clear();
            newPwdEdit.clear();
            confirmPwdEdit.clear();
            return true;
        }
        return false;
    }

    private boolean checkConfirmPwdEmpty()
    {
        if (confirmPwdEdit.getOutput3() == 0)
        {
            showToastResId(R.string.ERROR_CONFIRM_NEW_PASS_NULL);
            confirmPwdEdit.clear();
            return true;
        }
        return false;
    }

    private boolean checkConfirmMismatch()
    {
        // Unequal new and confirm values clear both, so they are typed again together; the old
        // field is kept.
        if (!newPwdEdit.getOutput2().equals(confirmPwdEdit.getOutput2()))
        {
            showToastResId(R.string.ERROR_PASS_MATCH);
            newPwdEdit.clear();
            confirmPwdEdit.clear();
            return true;
        }
        return false;
    }

    private boolean checkPwdIllegal()
    {
        // Both the new and confirm fields must pass checkMatch; either one failing clears both.
        if (!newPwdEdit.checkMatch() || !confirmPwdEdit.checkMatch())
        {
            showToastResId(R.string.ERROR_PWD_ILLEGAL_NEW);
            newPwdEdit.clear();
            confirmPwdEdit.clear();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.sure:
            {
                // 修改登录密码
                if ("UPLOGIN".equals(mode))
                {
                    // Order matters: the first failing rule decides the message shown. The new
                    // value's emptiness and length come before the same-as-old comparison, and the
                    // confirm field comes after it.
                    if (checkOldPwdEmpty())
                        return;
                    if (checkNewPwdEmpty())
                        return;
                    if (checkNewPwdLength())
                        return;
                    if (checkNewPwdSameAsOld())
                        return;
                    if (checkConfirmPwdEmpty())
                        return;
                    if (checkConfirmMismatch())
                        return;
                    if (checkPwdIllegal())
                        return;
                    // The UPLOGIN path hands the old and new fields to
                    // UpdatePwdFirstEncryptCallback.
                    showLoading();
                    // 加密原密码和新密码
                    new UpdatePwdFirstEncryptCallback(this, this).encryptPasswordPair(oldPwdEdit, newPwdEdit);
                }
                // 修改支付密码
                else if ("UPPAY".equals(mode))
                {
                    if (checkOldPwdEmpty())
                        return;
                    if (checkNewPwdEmpty())
                        return;
                    if (checkNewPwdLength())
                        return;
                    if (checkNewPwdSameAsOld())
                        return;
                    if (checkConfirmPwdEmpty())
                        return;
                    if (checkConfirmMismatch())
                        return;
                    if (checkPwdIllegal())
                        return;
                    // Same checks as UPLOGIN, but the pair goes to
                    // UpdatePwdConfirmEncryptCallback.
                    showLoading();
                    // 加密原密码和新密码
                    new UpdatePwdConfirmEncryptCallback(this, this).encryptPasswordPair(oldPwdEdit, newPwdEdit);
                }
                // 找回支付密码
                else if ("FDPAY".equals(mode))
                {
                    // There is no old password here, so the checks start at the new field and skip
                    // the same-as-old rule.
                    if (checkNewPwdEmpty())
                        return;
                    if (checkNewPwdLength())
                        return;
                    if (checkConfirmPwdEmpty())
                        return;
                    if (checkConfirmMismatch())
                        return;
                    if (checkPwdIllegal())
                        return;
                    // Unlike the other modes, the new and confirm fields are the pair handed to
                    // encryption.
                    showLoading();
                    // 请求加密密码接口
                    new UpdatePwdThirdEncryptCallback(this, this).encryptPasswordPair(newPwdEdit, confirmPwdEdit);
                }
                break;
            }
            default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
        ActivityStack.activities.add(this);
        extras = getIntent().getExtras();
        // Without extras, mode stays null, so none of the mode branches below match and no title
        // is set.
        if (extras == null)
        {
            extras = new Bundle();
        }
        else
        {
            mode = extras.getString("MODE");
            question = extras.getString("QUES1");
            answer = extras.getString("ANS1");
            userId = extras.getString("USRID");
        }
        setLeftBackButton();
        sureButton = (Button)findViewById(R.id.sure);
        oldPwdEdit = (PassGuardEdit)findViewById(R.id.old_pwd);
        newPwdEdit = (PassGuardEdit)findViewById(R.id.new_pwd);
        confirmPwdEdit = (PassGuardEdit)findViewById(R.id.new_pwd_too);
        divider = findViewById(R.id.view);
        // 设置安全键盘
        PassGuardHelper.initPassGuard(oldPwdEdit, true);
        PassGuardHelper.initPassGuard(newPwdEdit, true);
        PassGuardHelper.initPassGuard(confirmPwdEdit, true);
        // 根据不同流程，动态设置参数
        if ("UPLOGIN".equals(mode))
        {
            // Change flows show the old-password field and its divider. The recovery flows below
            // remove both from the layout with GONE.
            setTitleResId(R.string.MODIFY_LOGIN_PWD);
            oldPwdEdit.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
        if ("UPPAY".equals(mode))
        {
            setTitleResId(R.string.MODIFY_PAY_PWD);
            oldPwdEdit.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
        if ("FDLOGIN".equals(mode))
        {
            setTitleResId(R.string.FIND_LOGIN_PWD);
            oldPwdEdit.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        if ("FDPAY".equals(mode))
        {
            setTitleResId(R.string.FIND_PAY_PWD);
            oldPwdEdit.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
      
        sureButton.setOnClickListener(this);
    }
}
