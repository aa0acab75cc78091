/*
 * Verifies a user by real name and ID number before a password reset. onCreate reads FLAG_FINDPWD
 * to choose the login or pay flow. A submit click validates and encrypts the ID, then sends the
 * matching retrieve-way check with a LoginPwdAuthCallback or a PayPwdAuthCallback. On success that
 * callback calls startInputPwdById or startInputPwdByName, which store the details in
 * gestureParams and open FindPwdInputPwdActivity.
 */
package com.brarivio.pay.sdk.activity.pwd;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brarivio.pay.sdk.LayoutIds;
import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.base.BaseActivity;
import com.brarivio.pay.sdk.entity.ActivityStack;
import com.brarivio.pay.sdk.http.HttpRequests;
import com.brarivio.pay.sdk.util.AesCipher;
import com.brarivio.pay.sdk.util.StringUtil;

import java.io.UnsupportedEncodingException;

public class FindPwdAuthActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the encrypted ID number; each submit overwrites it before the request is sent.
     */
    private String pwdToken = "";
    private EditText nameInput;
    private EditText idInput;

    //标记
    private int flagFindPwd = 0;

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ViewIds.tv_check_other) {
            finish();
        } else if (viewId == ViewIds.btn) {
            String realName = nameInput.getText().toString();
            String id = idInput.getText().toString();

            // 真实姓名非空
            if (StringUtil.isBlank(realName)) {
                showToastById(ResourceIds.ERROR_REAL_NM_NULL);
                return;
            }

            // 身份证号非空
            if (StringUtil.isBlank(id)) {
                showToastById(ResourceIds.ERROR_ID_NULL);
                return;
            }

            // 身份证号合法
            if (StringUtil.isInvalidIdCard(id)) {
                showToastById(ResourceIds.ERROR_ID_ILLEGAL);
                return;
            }

            try {
                // An ID ending in uppercase X is encrypted with a lowercase x instead.
                // substring(0, 17) keeps the first 17 characters, so an 18-character number ending
                // in X keeps those 17 and gains a trailing x.
                if (id.endsWith("X")) {
                    String lowerCaseId = id.substring(0, 17) + "x";
                    pwdToken = AesCipher.encrypt(lowerCaseId);
                } else {
                    pwdToken = AesCipher.encrypt(id);
                }
            } catch (UnsupportedEncodingException e) {
                // If encryption throws, pwdToken keeps its previous value and the request below is
                // still sent.
                e.printStackTrace();
            }

            // Flag 0 sends the login-password check with way "1" and flag 1 the pay-password check
            // with way "2". Any other flag sends nothing. The callback later repeats the same way
            // code as RETRIWAY.
            switch (flagFindPwd) {
                case 0:
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    HttpRequests.getInstance().checkLoginPwdRetrieveWay(
                            gestureParams.getString("USERID"), "1",
                            realName, pwdToken, "", "",
                            new LoginPwdAuthCallback(this, this, pwdToken, realName));
                    break;
                case 1:
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    HttpRequests.getInstance().checkPayPwdRetrieveWay("2",
                            realName, pwdToken, "", "", "", "",
                            new PayPwdAuthCallback(this, this, realName, pwdToken));
                    break;
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.bfbpay_activity_find_pwd_auth);
        ActivityStack.activities.add(this);

        // The same flag drives both the title and onClick; a value other than 0 or 1 sets no
        // title.
        flagFindPwd = gestureParams.getInt("FLAG_FINDPWD");
        switch (flagFindPwd) {
            case 0:
                setTitleById(ResourceIds.FIND_LOGIN_PWD);
                break;
            case 1:
                setTitleById(ResourceIds.FIND_PAY_PWD);
                break;
        }

        TextView tv_check_other = (TextView) findViewById(ViewIds.tv_check_other);
        Button btn = (Button) findViewById(ViewIds.btn);
        tv_check_other.setOnClickListener(this);
        btn.setOnClickListener(this);
        nameInput = (EditText) findViewById(ViewIds.edt_nm);
        idInput = (EditText) findViewById(ViewIds.edt_id);
    }

    /**
     * LoginPwdAuthCallback calls this on success. IDNO receives the encrypted ID, which
     * PwdSetCallback then sends in place of the configured ID number.
     */
    protected final void startInputPwdById(String retriWay, String pwdToken, String realName) {
        gestureParams.putString("RETRIWAY", retriWay);
        gestureParams.putString("USERNM", realName);
        gestureParams.putString("IDNO", pwdToken);

        startActivityForResultWithParams(FindPwdInputPwdActivity.class,
                gestureParams, 7);

    }

    /**
     * PayPwdAuthCallback calls this with way "2". It stores the same three keys as
     * startInputPwdById; only the order of the arguments differs.
     */
    protected final void startInputPwdByName(String retriWay, String realName, String pwdToken) {
        gestureParams.putString("RETRIWAY", retriWay);
        gestureParams.putString("USERNM", realName);
        gestureParams.putString("IDNO", pwdToken);

        startActivityForResultWithParams(FindPwdInputPwdActivity.class,
                gestureParams, 7);

    }
}
