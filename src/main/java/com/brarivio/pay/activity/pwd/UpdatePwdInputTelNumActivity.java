/*
 * Phone-number step of the password flows. The field is pre-filled from the stored tempUserMbl
 * value and locked. The get-code button requests an SMS code for that number, using a business
 * code chosen from the MODE extra. On success goToInputCode saves the number as MBL_NO in the
 * extras and opens UpdatePwdInputTelCodeActivity with request code 16. A second link opens the
 * user agreement page.
 */
package com.brarivio.pay.activity.pwd;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.html.HtmlProtocolActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.util.UserInfoStore;

/**
 * 类型说明：输入手机号码<br>
 */
public class UpdatePwdInputTelNumActivity extends BaseActivity implements View.OnClickListener
{
    private EditText phoneInput;
    private TextView phoneLabel;
    private TextView agreementLink;
    private LinearLayout phoneLayout;
    /**
     * Number sent with the SMS request, kept so goToInputCode can pass it on after the callback.
     */
    String phone;
    Button getCodeButton;
    private String mode;
    /**
     * Stored number read from tempUserMbl. It is loaded only when extras exist; otherwise the
     * field starts empty.
     */
    private Object savedPhone;

    void goToInputCode()
    {
        // MBL_NO is the key UpdatePwdInputTelCodeActivity reads for the number and its last four
        // digits.
        extras.putString("MBL_NO", phone);
        showToast(getResources().getString(R.string.SMS_TOS));
        getCodeButton.setEnabled(true);
        openPageForResult(UpdatePwdInputTelCodeActivity.class, null, extras, 16);
    }

    @Override
    public void onClick(View v)
    {
        String bizCode = "";
        switch (v.getId())
        {
            case R.id.get_telCode:
            {
                // 获取手机输入框值
                phone = phoneInput.getText().toString();
                // 校验手机号码不能为空
                if (phone == null || "".equals(phone))
                {
                    showToastResId(R.string.ERROR_MOB_NULL);
                    return;
                }
                // 获取短信验证码
                showLoading();
                // UPLOGIN and FDLOGIN both use 2, UPPAY uses 8 and FDPAY uses 1; any other mode
                // sends an empty business code.
                if ("UPLOGIN".equals(mode))
                    bizCode = "2";
                if ("UPPAY".equals(mode))
                    bizCode = "8";
                if ("FDLOGIN".equals(mode))
                    bizCode = "2";
                if ("FDPAY".equals(mode))
                    bizCode = "1";
                // The TelNumCodeCallback bound to this activity calls goToInputCode on success and
                // only shows a toast on failure.
                ApiClient.getInstance().requestSmsCode(bizCode, phone, new TelNumCodeCallback(this, this));
                break;
            }
            case R.id.textView1:
                // 查看用户协议
                openPageWithExtras(HtmlProtocolActivity.class, "TO_HTML", Integer.valueOf(2), false);
            break;
            default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_phone_num);
        ActivityStack.activities.add(this);
        // Without extras, mode stays null, so no title branch matches and the stored number is not
        // read.
        extras = getIntent().getExtras();
        if (extras == null)
        {
            extras = new Bundle();
        }
        else
        {
            mode = extras.getString("MODE");
            savedPhone = UserInfoStore.getUserInfo(context, "tempUserMbl");
        }
        // 根据不同流程，动态设置参数
        if ("UPLOGIN".equals(mode))
        {
            setTitleResId(R.string.MODIFY_LOGIN_PWD);
        }
        else if ("UPPAY".equals(mode))
        {
            setTitleResId(R.string.MODIFY_PAY_PWD);
        }
        else if ("FDLOGIN".equals(mode))
        {           
            setTitleResId(R.string.FIND_LOGIN_PWD);
        }
        else if ("FDPAY".equals(mode))
        {          
            setTitleResId(R.string.FIND_PAY_PWD);
        }
        setLeftBackButton();
        phoneInput = (EditText)findViewById(R.id.register_tel);
        // A null stored value gives an empty field, which the empty check in onClick then rejects.
        phoneInput.setText(savedPhone == null ? "" : savedPhone.toString());
        // 禁用编辑框
        phoneInput.setEnabled(false);
        // Gray text, background and label colours mark the number as read-only, alongside the
        // disabled field.
        phoneInput.setTextColor(getResources().getColor(R.color.gray_a7a5b0));
        phoneLayout = (LinearLayout)findViewById(R.id.ly_phone);
        phoneLayout.setBackgroundColor(getResources().getColor(R.color.gray_fafafa));
        phoneLabel = (TextView)findViewById(R.id.text_phone);
        phoneLabel.setTextColor(getResources().getColor(R.color.gray_a7a5b0));
        getCodeButton = (Button)findViewById(R.id.get_telCode);
        agreementLink = (TextView)findViewById(R.id.textView1);
        
        // 设置下划线
        agreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // 绑定监听事件
        getCodeButton.setOnClickListener(this);
        agreementLink.setOnClickListener(this);
    }
}
