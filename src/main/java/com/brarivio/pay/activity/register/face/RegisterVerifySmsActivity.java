/*
 * Runs the first registration step: the user enters a phone number, requests an SMS code and
 * submits the code for checking. SmsCodeCallback starts the resend countdown once a code is sent.
 * SmsVerifyCallback opens IDVerfyActivity with the phone and code after the check passes, reading
 * them from the package-visible phone and smsCode fields. When that chain returns RESULT_OK on
 * request 200, this screen finishes too and passes the result back.
 */
package com.brarivio.pay.activity.register.face;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.html.HtmlProtocolActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.util.ImageUtil;
import com.brarivio.pay.util.SmsCodeButtonTimer;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.ViewUtils;
import com.brarivio.pay.view.SmsCodeButton;
import com.brarivio.pay.view.dialog.PhoneCallDialog;

public class RegisterVerifySmsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * SmsDialClickListener replaces this dialog on every tap of the dial icon.
     */
    PhoneCallDialog phoneCallDialog;
    private EditText smsCodeEdit;
    private Button nextButton;
    private EditText phoneEdit;
    private SmsCodeButtonTimer smsCountdown;
    /**
     * Package-visible so SmsCodeCallback and SmsVerifyCallback can re-enable it after a network
     * error.
     */
    SmsCodeButton smsButton;
    /**
     * Holds the phone number read at the last button press; SmsVerifyCallback sends it to the next
     * page.
     */
    String phone;
    /**
     * Holds the code read when the next button passed validation; SmsVerifyCallback sends it along
     * with the phone.
     */
    String smsCode;

    private TextView callNoText;
    private TextView callHint;
    private TextView protocolText;
    private ImageView stepOneImage;
    private ImageView stepTwoImage;
    private ImageView stepThreeImage;
    private ImageView dialImage;

    /**
     * Called by SmsCodeCallback after the code request succeeds. The button becomes unclickable so
     * that no second request can start while the countdown runs.
     */
    protected final void startSmsCountdown() {
        smsCountdown.start();
        smsButton.setClickable(false);
        showToast(getResources().getString(R.string.SMS_TOS));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SmsVerifyCallback opens IDVerfyActivity with request 200. A RESULT_OK from it is passed
        // back up and this screen closes, so the whole registration chain unwinds.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_loginverfy_nextpage:
                // For the next button, the phone must be non-empty and a valid mobile number, and
                // then the code must be non-empty, before checkSmsCode runs. Each failure shows
                // its own toast.
                phone = phoneEdit.getText().toString();
                if (phone != null && !"".equals(phone)) {
                    if (!StringUtils2.isMobileNumber(phone)) {
                        showToastResId(R.string.ERROR_MOB_ILLEGAL);
                        break;
                    }

                    smsCode = smsCodeEdit.getText().toString();
                    if (smsCode != null && !"".equals(smsCode)) {
                        showLoading();
                        // Loading is shown before the request. SmsVerifyCallback.onError hides it
                        // again and re-enables smsButton.
                        ApiClient.getInstance().checkSmsCode("1", phone, smsCode, new SmsVerifyCallback(this, this));
                        break;
                    }

                    showToastResId(R.string.ERROR_SMS_CODE_NULL);
                    break;
                }

                showToastResId(R.string.ERROR_MOB_NULL);
                break;
            case R.id.txv_loginverfy_read:
                // Opens the protocol page with 2 passed under TO_HTML.
                openPageWithExtras(HtmlProtocolActivity.class, "TO_HTML", Integer.valueOf(2), false);
                break;
            case R.id.btn_loginverfy_code:
                // Unlike the next button, this requires exactly 11 characters before the
                // mobile-number check. For example, a 10-digit entry gets the length toast and no
                // request is sent.
                phone = phoneEdit.getText().toString();
                if (phone != null && !"".equals(phone)) {
                    if (phone.length() != 11) {
                        showToastResId(R.string.ERROR_MOB_LENGTH_ILLEGAL);
                        break;
                    }

                    // Loading is shown before the format check, so a failed check must dismiss it
                    // again before showing the toast.
                    showLoading();
                    if (StringUtils2.isMobileNumber(phone)) {
                        ApiClient.getInstance().requestSmsCode("1", phone, new SmsCodeCallback(this, this));
                        break;
                    }

                    dismissLoading();
                    showToastResId(R.string.ERROR_MOB_ILLEGAL);
                    break;
                }

                showToastResId(R.string.ERROR_MOB_NULL);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_verfy);
        ActivityStack.activities.add(this);

        smsCodeEdit = (EditText) findViewById(R.id.edt_verfylogin_code);
        nextButton = (Button) findViewById(R.id.but_loginverfy_nextpage);
        phoneEdit = (EditText) findViewById(R.id.btn_verfyregister_tel);
        smsButton = (SmsCodeButton) findViewById(R.id.btn_loginverfy_code);
        callNoText = (TextView) findViewById(R.id.txv_loginverfy_callNo);
        callHint = (TextView) findViewById(R.id.txv_loginverfy_callNo1);
        protocolText = (TextView) findViewById(R.id.txv_loginverfy_read);
        stepOneImage = (ImageView) findViewById(R.id.img_step1);
        stepTwoImage = (ImageView) findViewById(R.id.img_step2);
        stepThreeImage = (ImageView) findViewById(R.id.img_step3);
        dialImage = (ImageView) findViewById(R.id.iv_dial);
        // The dial icon has its own listener, which builds a phone-call dialog. The other
        // clickable views share this activity's onClick.
        dialImage.setOnClickListener(new SmsDialClickListener(this));

        // Step 1 uses the step_1_on image and steps 2 and 3 use the plain ones, which marks this
        // as the first of three steps.
        ImageUtil.fitResourceToWidth(stepOneImage, R.drawable.step_1_on);
        ImageUtil.fitResourceToWidth(stepTwoImage, R.drawable.step_2);
        ImageUtil.fitResourceToWidth(stepThreeImage, R.drawable.step_3);
        setLeftBackButton();
        setTitleResId(R.string.register);
        protocolText.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);

        // The timer is bound to smsButton and is started only from startSmsCountdown.
        smsCountdown = ViewUtils.createButtonTimer(smsButton);

        // Both call strings are parsed with Html.fromHtml, so markup in their resource text is
        // rendered.
        callNoText.setText(Html.fromHtml(getString(R.string.FACE_VERFY_CALL_PHONE2)));
        callHint.setText(Html.fromHtml(getString(R.string.FACE_VERFY_CALL_PHONE1)));
    }
}
