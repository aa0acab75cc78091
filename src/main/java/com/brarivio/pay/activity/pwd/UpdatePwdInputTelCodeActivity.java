/*
 * SMS-code step of the password flows. It shows the last four digits of the number from MBL_NO,
 * starts the resend countdown at once, and checks a typed four-character code with the server. The
 * MODE extra picks the business code sent both with the check and with a resend request. A
 * successful check opens UpdatePwdActivity with the same extras, and a resend restarts the
 * countdown through onSmsCodeSent.
 */
package com.brarivio.pay.activity.pwd;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.util.SmsCodeButtonTimer;
import com.brarivio.pay.util.ViewUtils;
import com.brarivio.pay.view.SmsCodeButton;

/**
 * 类型说明：输入验证码<br>
 */
public class UpdatePwdInputTelCodeActivity extends BaseActivity implements View.OnClickListener
{
    private SmsCodeButton smsButton;
    Button codeButton;
    private Button commitButton;
    private EditText codeInput;
    private TextView phoneHint;
    private String mobile;
    private String mode;
    /**
     * Countdown bound to the SMS button by ViewUtils.createButtonTimer; started in onCreate and
     * again by onSmsCodeSent.
     */
    SmsCodeButtonTimer countdown;
    private String lastFour;

    void onSmsCodeSent()
    {
        // Restarts the countdown and blocks the code button, so another request cannot be sent
        // straight after one that succeeded.
        countdown.start();
        codeButton.setClickable(false);
        showToast(getResources().getString(R.string.SMS_TOS));
    }

    void goToUpdatePwd()
    {
        openPageForResult(UpdatePwdActivity.class, null, extras, 16);
    }

    @Override
    public void onClick(View v)
    {
        String code, bizCode = "";
        switch (v.getId())
        {
            case R.id.commit:
            {
                // 提交短信验证码
                code = codeInput.getText().toString();
                if (code == null || "".equals(code))
                {
                    showToastResId(R.string.ERROR_SMS_CODE_NULL);
                    return;
                }
                // Exactly four characters are accepted; "123" or "12345" shows the length message.
                if (code.length() != 4)
                {
                    showToastResId(R.string.ERROR_SMS_CODE_LENGTH);
                    return;
                }
                // 修改登录密码(2)、修改交易密码(8)、找回登录密码(2)、找回交易密码(1)
                if ("UPLOGIN".equals(mode))
                    bizCode = "2";
                if ("UPPAY".equals(mode))
                    bizCode = "8";
                if ("FDLOGIN".equals(mode))
                    bizCode = "2";
                if ("FDPAY".equals(mode))
                    bizCode = "1";
                // An unknown or missing MODE leaves bizCode as "". On success
                // TelCodeCommitCallback opens the password screen.
                showLoading();
                ApiClient.getInstance().checkSmsCode(bizCode, mobile, code,
                        new TelCodeCommitCallback(this, this));
               
                break;
            }
            case R.id.btn_code:
            {
                // 手机号，用于发送短信
                String phoneStr = mobile;
                // Same MODE-to-code mapping as the commit branch, so a resent code uses the
                // business code it will later be checked against.
                if ("UPLOGIN".equals(mode))
                    bizCode = "2";
                if ("UPPAY".equals(mode))
                    bizCode = "8";
                if ("FDLOGIN".equals(mode))
                    bizCode = "2";
                if ("FDPAY".equals(mode))
                    bizCode = "1";
                // 获取短信验证码
                showLoading();
                ApiClient.getInstance().requestSmsCode(bizCode, phoneStr, new UpdatePwdInputTelCodeCallback(this, this));
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_phone_code);
        ActivityStack.activities.add(this);
        if (extras != null)
        {
            // MBL_NO is the number the previous screen requested a code for. Characters 7 to 10
            // give the hint's tail, which for an 11-character number is its last four.
            mobile = extras.getString("MBL_NO");
            mode = extras.getString("MODE");
            // 取手机号的后四位
            lastFour = mobile.substring(7, 11);
        }
        setLeftBackButton();
        setTitleResId(R.string.WRITE_CODE);
        smsButton = (SmsCodeButton)findViewById(R.id.btn_code);
        countdown = ViewUtils.createButtonTimer(smsButton);
        commitButton = (Button)findViewById(R.id.commit);
        phoneHint = (TextView)findViewById(R.id.textView2);
        codeInput = (EditText)findViewById(R.id.edt_code);
        // Same view as smsButton, held as a plain Button for the setClickable calls.
        codeButton = (Button)findViewById(R.id.btn_code);
        // 用尾号分成两个部分
        phoneHint.setText(new StringBuilder(getString(R.string.TV_SMS_LABEL1)).append(lastFour)
                .append(getString(R.string.TV_SMS_LABEL2)).toString());
        // 开始计时
        countdown.start();
        // The previous screen has already sent a code, so the button starts blocked while the
        // countdown runs.
        codeButton.setClickable(false);
        // 绑定监听事件
        commitButton.setOnClickListener(this);
        codeButton.setOnClickListener(this);
    }
}
