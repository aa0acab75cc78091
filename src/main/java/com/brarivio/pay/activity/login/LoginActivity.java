/*
 * Runs the login screen and holds the state its helper classes read and write. A tap on login
 * checks the fields, then LoginPassGuardCallback encrypts the password into passwordCipher and
 * calls the login API. LoginResponseHandler saves the account and asks for customer info, and
 * UserInfoResponseHandler picks the next screen. Each onResume asks the server for a version
 * update, which VersionCheckResponseHandler answers. The screen also prefills the last account,
 * shows a kicked-off notice when the intent carries SSO, and opens find-password and the two
 * register flows with request code 16.
 */
package com.brarivio.pay.activity.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.pwd.FindPwdAccountActivity;
import com.brarivio.pay.application.AndroidApplication;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.encrypt.PassGuardHelper;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.UserInfoStore;
import com.brarivio.pay.view.dialog.RegisterTypeDialog;

public class LoginActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * True only when the launching intent carries a Gesture extra equal to the String "7"; an
     * Integer 7 would not match, because equals compares against a String.
     */
    final boolean isGestureLogin() {
        Bundle gestureExtras = this.getIntent().getExtras();
        return gestureExtras != null && gestureExtras.containsKey("Gesture") &&
                "7".equals(gestureExtras.get("Gesture"));
    }

    private TextView findPwdView;
    private Button loginButton;
    EditText telInput;
    private TextView registerButton;
    private ImageView hidePwdButton;
    PassGuardEdit passwordInput; // 登录密码加密键盘
    ImageView deleteButton;

    /**
     * When true, the next eye tap switches the field to plain text and passes true to
     * setShowPassword; the tap then flips this flag, so the two branches alternate.
     */
    private boolean pwdVisible = true;
    private boolean showTempUser = false;

    /**
     * Account text taken on the login tap; LoginResponseHandler overwrites it with the user id the
     * server returns.
     */
    String tel;

    String passwordCipher; // 加密后密码密文

    /**
     * Last logged-in user id, read from storage at creation; LoginResponseHandler compares the
     * server's user id against it to decide whether to clear the previous session.
     */
    String tempUserId;
    String tempUserNo;
    private AlertDialog ssoDialog;

    /**
     * Rebuilt on every register tap; the register listeners dismiss it after opening their page.
     */
    RegisterTypeDialog registerDialog;
    /**
     * Shared by find-password and both register paths. A value put by one
     * flow is still there for the next.
     */
    Bundle pendingExtras = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        ActivityStack.activities.add(this);
        hidePwdButton = (ImageView) findViewById(R.id.iv_hide_pwd);
        deleteButton = (ImageView) findViewById(R.id.iv_delete);
        telInput = (EditText) findViewById(R.id.login_tel);
        passwordInput = (PassGuardEdit) findViewById(R.id.login_password);
        findPwdView = (TextView) findViewById(R.id.tv_findpwd);
        registerButton = (TextView) findViewById(R.id.register_button);
        loginButton = (Button) findViewById(R.id.login_button);

        // The watcher is added before any setText below, so a prefilled account also shows the
        // delete button.
        telInput.addTextChangedListener(new TelTextWatcher(this));

        PassGuardHelper.initPassGuard(passwordInput, false);

        // A missing intent bundle is replaced by an empty one, because this class and the response
        // handlers put values into extras directly.
        extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        tempUserId = UserInfoStore.getUserInfo(this, "tempUserId");

        // A gesture login prefills the account passed as USRID; otherwise the stored last account
        // is used.
        if (isGestureLogin()) { //手势进入登录页面登录
            telInput.setText(extras.getString("USRID"));
            showTempUser = false;
        } else {
            showTempUser = true;
            if (tempUserId != null && !"".equals(tempUserId)) { // 上次登录的用户保障一直显示在输入框中
                telInput.setText(tempUserId);
            }
            if (extras.containsKey("SSO") && extras.getString("SSO") != null) {
                String ssoMessage = extras.getString("SSO");
                // The dialog cannot be cancelled, so it must be confirmed, and
                // LogoutDialogListener then stops push, clears stored login data and finishes the
                // other screens.
                if (ssoDialog == null) {
                    // 这里处理SSO挤下线后的提示窗口
                    AlertDialog.Builder ssoDialogBuilder = new AlertDialog.Builder(this);
                    ssoDialogBuilder.setMessage(ssoMessage);
                    ssoDialogBuilder.setTitle("提示");
                    ssoDialogBuilder.setCancelable(false);
                    ssoDialogBuilder.setPositiveButton("确认", new LogoutDialogListener(this));
                    ssoDialog = ssoDialogBuilder.create();
                }
                if (!ssoDialog.isShowing()) {
                    ssoDialog.show();
                }
                // Leaves the field showing the stored account with an empty password.
                passwordInput.clear();
                // 登录页自动填写上次登录的账号
                telInput.setText(UserInfoStore.getUserInfo(context, "tempUserId"));
            }
        }

        findPwdView.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        passwordInput.setOnFocusChangeListener(this);
        hidePwdButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the update prompt can appear again after returning from another
        // screen.
        ApiClient api = ApiClient.getInstance();
        api.queryVersionUpdate(new com.brarivio.pay.activity.login.VersionCheckResponseHandler(this, this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_button:
                tel = telInput.getText().toString().trim();
                if (StringUtils2.isEmpty(tel)) {
                    showToastResId(R.string.login_input_tel);
                    break;
                }
                if (StringUtils2.isEmpty(passwordInput.getText().toString())) {
                    showToastResId(R.string.ERROR_LOGIN_PWD_NULL);
                    break;
                }
                // 换了账号登录时停止推送
                String str = UserInfoStore.getUserInfo(this, "tempUserId");
                // The check is a substring match against the stored account: a stored 13800001111
                // and a typed 00001111 count as the same user and push keeps running. Any other
                // account, or an empty stored value, stops push before login.
                if (!str.contains(tel)) {
                    AndroidApplication.stopPush();
                }
                showLoading();
                // showLoading comes before encryption because the result arrives later in
                // LoginPassGuardCallback.onEncrypted, which sends the login request.
                LoginPassGuardCallback pwdCallback = new LoginPassGuardCallback(this, this);
                pwdCallback.encryptPasswordWithRequest(passwordInput, tel);
                break;
            case R.id.tv_findpwd:
                String tempTel = telInput.getText().toString();
                // USERID is removed when the field is blank, so an account from an earlier tap
                // does not carry over in the shared bundle.
                if (StringUtils2.isNotBlank(tempTel)) {
                    pendingExtras.putString("USERID", tempTel);
                } else {
                    pendingExtras.remove("USERID");
                }
                pendingExtras.putInt("FLAG_FINDPWD", 0);
                openPageForResult(FindPwdAccountActivity.class, null, pendingExtras, 16);
                break;
            case R.id.register_button:
                // The reference text's listener, ReferenceClickListener, takes no action, so only
                // the two register buttons navigate.
                registerDialog = RegisterTypeDialog.createDialog(this);
                registerDialog.setDetailButton(getString(R.string.GROUP_EMPLOYEE_REGISTER), new GroupRegisterClickListener(this));
                registerDialog.setOkButton(getString(R.string.NORMALL_EMPLOYEE_REGISTER),
                        new EmployeeRegisterClickListener(this));
                registerDialog.setDetailTexts(getString(R.string.REGISTER_REFERENCE), Html.fromHtml(getString(R.string.REGISTER_REFERENCES_)),
                        new ReferenceClickListener(this));
                registerDialog.setTitleText(getString(R.string.WELCOME_TO_REGISTER_BFB));
                registerDialog.show();
                break;
            case R.id.iv_delete:
                // Clearing the text also fires TelTextWatcher, which hides the button as well.
                telInput.setText("");
                deleteButton.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_hide_pwd:
                /** 设置是否显示密码 */
                if (pwdVisible) {
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    passwordInput.setSelection(passwordInput.getText().length());
                    passwordInput.setShowPassword(pwdVisible);
                    pwdVisible = false;
                } else {
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordInput.setSelection(passwordInput.getText().length());
                    passwordInput.setShowPassword(pwdVisible);
                    pwdVisible = true;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(
            int requestCode, int resultCode, Intent data) {
        // Only the result code is checked: any page returning 201, whatever the request code,
        // empties the password field; other codes do nothing.
        switch (resultCode) {
            case 201:
                passwordInput.clear();
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean isFocused) {
        switch (view.getId()) {
            case R.id.login_password:
                // When the password field gains focus, the keyboard is hidden through
                // closeKeyboard; losing focus does nothing.
                if (isFocused == true) {
                    closeKeyboard();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is handed to AndroidApplication.handleBackPress, whose result decides
            // whether the event counts as handled.
            return AndroidApplication.handleBackPress(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Blanks the stored cookie, account, mobile and user number, then finishes every ActivityStack
     * entry except the last. With 3 entries, indexes 0 and 1 are finished, and null entries are
     * skipped. LoginResponseHandler and LogoutDialogListener both call it.
     */
    final void clearSession() {
        UserInfoStore.saveUserInfo(context, "brh_cookie", "");
        UserInfoStore.saveUserInfo(context, "tempUserId", "");
        UserInfoStore.saveUserInfo(context, "tempUserMbl", "");
        UserInfoStore.saveUserInfo(context, "tempUserNo", "");
        for (int i = 0; i < ActivityStack.activities.size() - 1; i++) {
            if (ActivityStack.activities.get(i) != null) {
                ActivityStack.activities.get(i).finish();
                String.valueOf(i);
            }
        }
    }
}
