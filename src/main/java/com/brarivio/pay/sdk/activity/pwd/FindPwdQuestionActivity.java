/*
 * Verifies the user by the answer to a security question before a password reset. onCreate shows
 * the question passed in gestureParams and reads FLAG_FINDPWD. A submit click sends the question
 * and answer as login way "2" or pay way "3". The QuestionAuthCallback or QuestionPayCallback
 * reply then calls startInputPwdForLogin or startInputPwdForPay, which store the pair and open
 * FindPwdInputPwdActivity.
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
import com.brarivio.pay.sdk.util.StringUtil;

/**
 * 忘记支付密码-通过密码问答方式
 */
public class FindPwdQuestionActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * Filled from the "question" key in onCreate and reused both in the check request and as
     * PSWQES.
     */
    private String question;
    private EditText answerInput;

    //标记
    private int flagFindPwd = 0;

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ViewIds.tv_check_other) {
            // Returns to the previous screen without sending any request.
            finish();
        } else if (viewId == ViewIds.btn) {
            String answer = answerInput.getText().toString();

            // 真实答案非空
            if (StringUtil.isBlank(answer)) {
                showToastById(ResourceIds.ERROR_PASS_ANSWER_NULL);
                return;
            }
            // Flag 0 uses the login retrieve check and flag 1 the pay check. With any other flag,
            // the click does nothing once the answer has passed the blank check.
            switch (flagFindPwd) {
                case 0:
                    //登录页的找回登录密码方式
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    HttpRequests
                            .getInstance()
                            .checkLoginPwdRetrieveWay(gestureParams.getString("USERID"), "2",
                                    "", "", question, answer,
                                    new QuestionAuthCallback(this, this, answer));
                    break;
                case 1:
                    //支付页的找回支付密码方式
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    // Only the question and answer slots are filled; the way code "3" is later
                    // repeated as RETRIWAY.
                    HttpRequests.getInstance().checkPayPwdRetrieveWay("3", "", "",
                            "", question, answer, "", new QuestionPayCallback(this, this, answer));
                    break;
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.bfbpay_activity_find_pwd_question);
        ActivityStack.activities.add(this);

        // Uses the same flag values as FindPwdAuthActivity: 0 titles the screen for the login
        // flow, 1 for the pay flow.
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

        TextView questionInput = (TextView) findViewById(ViewIds.tv_question);
        question = gestureParams.getString("question");
        questionInput.setText(question);

        answerInput = (EditText) findViewById(ViewIds.edt_answer);
    }

    /**
     * Called on a successful login check. The question comes from the field, not from the
     * callback. No name or ID is stored, so PwdSetCallback falls back to the configured values for
     * those.
     */
    protected final void startInputPwdForLogin(String retriWay, String answer) {
        gestureParams.putString("RETRIWAY", retriWay);
        gestureParams.putString("PSWQES", question);
        gestureParams.putString("PSWANS", answer);
        startActivityForResultWithParams(FindPwdInputPwdActivity.class, gestureParams, 7);
    }

    /**
     * Stores the same keys as startInputPwdForLogin; only the way code passed by
     * QuestionPayCallback differs.
     */
    protected final void startInputPwdForPay(String retriWay, String answer) {
        gestureParams.putString("RETRIWAY", retriWay);
        gestureParams.putString("PSWQES", question);
        gestureParams.putString("PSWANS", answer);
        startActivityForResultWithParams(FindPwdInputPwdActivity.class,
                gestureParams, 7);
    }

}
