/*
 * Extends the password popup with an SMS verification row. The overridden initViews reveals the
 * row, wires the code button to request a code, and prepares a countdown that SmsSendCallback
 * starts once sending succeeds. submit reads the typed code and sends it for checking, and
 * SmsVerifyCallback then hands it to the listener. setMobile should run before the code button is
 * tapped or submit is called, because both requests read the mobile field at that point.
 */
package com.brarivio.pay.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.config.Config;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.util.SmsCodeButtonTimer;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.UserInfoStore;
import com.brarivio.pay.util.ViewUtils;
import com.brarivio.pay.view.SmsCodeButton;

public final class SmsCodeDialog2 extends PayPasswordPopup {

    SmsCodeListener listener;
    SmsCodeButtonTimer countdown;
    private LinearLayout smsLayout;
    private EditText codeEdit;
    private SmsCodeButton smsCodeButton;
    String mobile;
    /**
     * Initialized after the superclass constructor has set c, so the stored value is read with a
     * context available.
     */
    String tempUserMobile = UserInfoStore.getUserInfo(c, "tempUserMbl");

    public SmsCodeDialog2(Context context) {
        super(context, (byte) 0);
    }

    /**
     * Runs inside the superclass constructor. The fields it assigns have no initializers, so they
     * keep these values when this class's field initializers run afterwards.
     */
    @Override
    public final void initViews() {
        super.initViews();
        smsLayout = (LinearLayout) getContentView().findViewById(R.id.layout_sms);
        smsLayout.setVisibility(View.VISIBLE);
        codeEdit = (EditText) smsLayout.findViewById(R.id.edt_code);
        smsCodeButton = (SmsCodeButton) smsLayout.findViewById(R.id.btn_code);
        smsCodeButton.setOnClickListener(new SmsCodeClickListener(this));
        smsCodeButton.setOnTouchListener(smsCodeButton.getmOnTouchListener());
        countdown = ViewUtils.createButtonTimer(smsCodeButton, Config.requestTimeout);
    }

    public final void setListener(SmsCodeListener listener) {
        this.listener = listener;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void submit() {
        if (c instanceof BaseActivity) {
            BaseActivity in = (BaseActivity) c;
            final String smsCode = codeEdit.getText().toString();
            // An empty code only shows an error toast, and no request is made.
            if (StringUtils2.isEmpty(smsCode)) {
                in.showToastResId(R.string.ERROR_SMS_CODE_NULL);
            } else {
                in.dismissLoading();
                ApiClient.getInstance().checkSmsCode(mobile, tempUserMobile, smsCode, new SmsVerifyCallback(this, in, smsCode, in));
            }
        }
    }
}
