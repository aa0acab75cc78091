/*
 * Password management screen with four actions: change the login password, change the pay
 * password, recover the pay password, and a gesture-password switch whose state follows the saved
 * account record for the current user id. Pay-password recovery queries contact info, and
 * handleContactInfo opens SMS verification with the mobile number. Gesture changes go through a
 * PayPasswordDialog: the click handler stores an action code, verifyPassword sends the typed
 * password, onPasswordVerified applies the stored action once it is accepted, and
 * handleVerifyFault handles a rejected check. params is the Bundle handed to every page opened
 * here. A result code of 12 from any of those pages is passed back up.
 */
package com.brarivio.pay.activity.pwd;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.R;
import com.brarivio.pay.SmsCodeActivity;
import com.brarivio.pay.activity.login.LoginActivity;
import com.brarivio.pay.activity.register.RegisterSetGestureActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.constants.ReturnCodes;
import com.brarivio.pay.db.AccountStore;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.ContactInfoResponse;
import com.brarivio.pay.util.AppUtils;
import com.brarivio.pay.util.SavedAccounts;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.UserInfoStore;
import com.brarivio.pay.view.dialog.PayPasswordDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 类型说明：密码管理<br>
 */
public class PwdManageActivity extends BaseActivity
{
    /**
     * Shared Bundle for every page this screen opens. onCreate replaces it with the intent's
     * extras when they exist, so values put here extend what the caller passed in.
     */
    Bundle params = new Bundle();
    String userId;
    /**
     * Saved-account entries for userId. The key "SAVED" + userId holding "true" marks the gesture
     * password as set.
     */
    private Map<String, String> userConfig = new HashMap<String, String>();
    RelativeLayout gestureLayout;
    CheckBox gestureSwitch;
    LinearLayout divider;
    /**
     * When true, a failed password check flips the gesture switch back. markSettingGesture sets
     * it, and the set_gesture click clears it.
     */
    boolean settingGesture;
    PayPasswordDialog gestureDialog;
    PassGuardEdit gesturePwdEdit;
    /**
     * Pending gesture operation applied by onPasswordVerified: 1 turns gesture on, 2 turns it off,
     * 3 sets it up again.
     */
    protected int action;

    // 根据查询结果跳转到短信验证页面
    void handleContactInfo(ContactInfoResponse response)
    {
        String userName = response.getEmail();
        String mobile = response.getMobileNo();
        String idFlag = response.getIdFlag();
        // The mobile number alone decides whether SMS verification opens. The email only changes
        // the message when the mobile is blank: email without a mobile gives the not-bound toast,
        // and neither gives the data-error toast.
        if (StringUtils2.isNotBlank(userName))
        {
            if (StringUtils2.isNotBlank(mobile))
            {
                // FLAG_FINDPWD 1, the mobile and the ID flag go to SmsCodeActivity, opened with
                // request code 16.
                params.putInt("FLAG_FINDPWD", 1);
                params.putString("USER_MB", mobile);
                params.putString("ID_FLAG", idFlag);
                openPageForResult(SmsCodeActivity.class, null, params, 16);
            }
            else
            {
                showToastResId(R.string.TOAST_NOT_BINDPHONE);
            }
        }
        else if (StringUtils2.isNotBlank(mobile))
        {
            params.putInt("FLAG_FINDPWD", 1);
            params.putString("USER_MB", mobile);
            params.putString("ID_FLAG", idFlag);
            openPageForResult(SmsCodeActivity.class, null, params, 16);
        }
        else
        {
            showToastResId(R.string.ERROR_DATA_WRONG);
        }
    }

    void verifyPassword(String password)
    {
        // The fixed "1" is sent along with the password, and a PwdManageRequestCallback bound to
        // this activity receives the result.
        ApiClient.getInstance().verifyPassword(password, "1", new PwdManageRequestCallback(this, this));
    }

    void handleVerifyFault(String fault, String faultReason)
    {
        showToast(faultReason);
        // A re-login code logs out with mode 2 and opens LoginActivity instead of resetting the
        // dialog.
        if (ReturnCodes.codeNeedRelogin.equals(fault))
        {
            AppUtils.logout(this, 2);
            openPage(LoginActivity.class);
        }
        else
        {
            // Clears the typed password so the next attempt starts empty.
            gesturePwdEdit.clear();
            // 验证失败时恢复开关状态
            if (settingGesture)
            {
                gestureSwitch.setChecked(!gestureSwitch.isChecked());
            }
        }
    }

    void markSettingGesture()
    {
        settingGesture = true;
    }

    // 密码验证通过后根据当前操作处理手势密码
    void onPasswordVerified()
    {
        switch (action)
        {
            // Turning gesture on: the switch, row and divider become visible, then gesture setup
            // opens with Gesture "3" and Logout false in params.
            case 1:
                gestureDialog.dismiss();
                gesturePwdEdit.clear();
                gestureSwitch.setChecked(true);
                gestureLayout.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                params.putString("Gesture", "3");
                params.putBoolean("Logout", false);
                openPageWithData(RegisterSetGestureActivity.class, params, false);
                break;
            case 2:
            {
                gestureSwitch.setChecked(false);
                gestureLayout.setVisibility(View.INVISIBLE);
                divider.setVisibility(View.INVISIBLE);
                // The store is opened before the row for userId is deleted, and its helper is
                // closed afterwards. The switch, row and divider are already set to the off state
                // above.
                AccountStore dbHelper = new AccountStore(context);
                dbHelper.open();
                dbHelper.deleteAccount(userId);
                dbHelper.dbHelper.close();
                gestureDialog.dismiss();
                gesturePwdEdit.clear();
                break;
            }
            // Setting the gesture up again only closes the dialog and opens gesture setup with
            // Gesture "3"; the switch is left as it is.
            case 3:
                gestureDialog.dismiss();
                gesturePwdEdit.clear();
                params.putString("Gesture", "3");
                openPageWithData(RegisterSetGestureActivity.class, params, false);
                break;
            default:
                break;
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // 根据接收参数做相应操作
        if(12 == resultCode)
        {
            // Result code 12 from any child page is passed on with its data and this screen
            // closes, so the code travels further back. Any other result keeps this screen open.
            setResult(12, data);
            finish();
        }
    }
    
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // 修改登录密码
            case R.id.modify_loginpwd:
            {
                // MODE tells UpdatePwdInputTelNumActivity which flow to run; UPLOGIN maps to SMS
                // business code 2 there.
                params.putString("MODE", "UPLOGIN");
                openPageForResult(UpdatePwdInputTelNumActivity.class,null, params, 16);
            }
                break;
            // 修改支付密码
            case R.id.modify_paypwd:
            {
                // UPPAY maps to SMS business code 8 on the next screen.
                params.putString("MODE", "UPPAY");
                openPageForResult(UpdatePwdInputTelNumActivity.class,null, params, 16);
            }
                break;
            // 找回支付密码
            case R.id.find_paypwd:
                // The user id is read from extras here, not from the userId field, so the
                // tempUserId fallback from onCreate does not apply.
                showLoading();
                ApiClient.getInstance().queryContactInfo(extras.getString("USRID"),
                        new PwdManageQueryCallback(this, this));
                break;
            case R.id.set_gesture:
                // Action 3 together with a cleared settingGesture means a failed check in this
                // flow leaves the switch unchanged.
                action = 3;
                gestureDialog.show();
                gesturePwdEdit.requestFocus();
                settingGesture = false;
                break;
            default:
            break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_modify_pwd);
        ActivityStack.activities.add(this);

        // The caller's extras become params. Without extras a fresh Bundle is used and userId
        // stays null.
        params = intent.getExtras();
        if (params != null)
        {
            userId = params.getString("USRID");
            // 未传入USRID时取临时存储的USRID
             if (userId == null)
            userId = UserInfoStore.getUserInfo(context, "tempUserId");
            // Loaded only when extras exist. Otherwise userConfig keeps its empty initial map,
            // which reads as gesture off below.
            userConfig = SavedAccounts.loadSavedAccount(context, userId);
        }
        else
        {
            params = new Bundle();
        }
        setTitleResId(R.string.PWD_MANAGE);
        setLeftBackButton();
        divider = (LinearLayout)findViewById(R.id.viewLine);
        gestureDialog = new PayPasswordDialog(PwdManageActivity.this);
        gesturePwdEdit = gestureDialog.getPasswordEdit();
        gestureDialog.setOkListener(new PwdManageSaveClickListener(this));
        gestureDialog.setCancelListener(new PwdManageCancelClickListener(this));
        gestureLayout = (RelativeLayout)findViewById(R.id.set_gesture);
        gestureSwitch = (CheckBox)findViewById(R.id.switch1);
        // An entry "SAVED" + userId equal to "true" shows the switch on, with its row and divider
        // visible. Any other value, a missing entry or a null map shows it off and hides them.
        if (!"".equals(userConfig) && userConfig != null)
        {
            // 判断该用户是否设置过手势密码
            if ("true".equals(userConfig.get("SAVED" + userId)))
            {
                gestureSwitch.setChecked(true);
                gestureLayout.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
            }
            else
            {
                gestureSwitch.setChecked(false);
                gestureLayout.setVisibility(View.INVISIBLE);
                divider.setVisibility(View.INVISIBLE);
            }
        }
        else
        {
            gestureSwitch.setChecked(false);
            gestureLayout.setVisibility(View.INVISIBLE);
            divider.setVisibility(View.INVISIBLE);
        }
        gestureSwitch.setOnClickListener(new PwdManageToggleClickListener(this));
    }
    
    @SuppressLint("NewApi")
    @Override
    protected void onResume()
    {
        // Re-reads the saved account on every return, so a gesture set or removed on another
        // screen shows here without recreating the activity.
        userConfig = SavedAccounts.loadSavedAccount(context, userId);
        if (!"".equals(userConfig) && userConfig != null)
        {
            // 判断该用户是否设置过手势密码
            extras.putString("Gesture", "");
            if ("true".equals(userConfig.get("SAVED" + userId)))
            {
                gestureSwitch.setChecked(true);
                gestureLayout.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
            }
            else
            {
                gestureSwitch.setChecked(false);
                gestureLayout.setVisibility(View.INVISIBLE);
                divider.setVisibility(View.INVISIBLE);
            }
        }
        else
        {
            gestureSwitch.setChecked(false);
            gestureLayout.setVisibility(View.INVISIBLE);
            divider.setVisibility(View.INVISIBLE);
            // Gesture "1" is written to extras when no saved-account map is found. When a map
            // exists, the value is set to "" instead.
            extras.putString("Gesture", "1");
        }
        super.onResume();
    }
}
