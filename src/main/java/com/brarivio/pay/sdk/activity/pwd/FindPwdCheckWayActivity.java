/*
 * Lets the user choose how to prove identity before resetting the pay password. The ID row opens
 * either the name-and-ID screen or the ID-and-card screen, depending on authType. The question row
 * loads the security question through querySecurityQuestion and CheckWayCallback, which returns to
 * onQuestionLoaded. Every next screen is started with request code 7 and the shared gestureParams.
 */
package com.brarivio.pay.sdk.activity.pwd;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.brarivio.pay.sdk.LayoutIds;
import com.brarivio.pay.sdk.PayConfig;
import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.base.BaseActivity;
import com.brarivio.pay.sdk.entity.ActivityStack;
import com.brarivio.pay.sdk.http.HttpRequests;
import com.brarivio.pay.sdk.http.account.QuestionResponse;
import com.brarivio.pay.sdk.util.StringUtil;

/**
 * 忘记支付密码-选择验证方式
 */
public class FindPwdCheckWayActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * Passed to querySecurityQuestion to load the security question.
     */
    private String guardKey;

    /**
     * Read from the pay info on each ID-row click, not in onCreate.
     */
    private String authType;

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ViewIds.rl_id) {
            authType = PayConfig.getInstance().getPayInfo().authType;
            if (authType.equals("0")) {
                startActivityForResultWithParams(FindPwdAuthActivity.class, gestureParams, 7);

            } else {
                startActivityForResultWithParams(FindPwdAuthCardActivity.class, gestureParams, 7);
            }
        } else if (viewId == ViewIds.rl_question) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            HttpRequests.getInstance().querySecurityQuestion(guardKey,
                    new CheckWayCallback(this, this));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.bfbpay_activity_find_pwd_check_way);
        ActivityStack.activities.add(this);

        setTitleById(ResourceIds.FIND_PAY_PWD);

        // Read once here, so the question request keeps using this value even if the pay info
        // changes later.
        guardKey = PayConfig.getInstance().getPayInfo().guardKey;

        RelativeLayout rl_id = (RelativeLayout) findViewById(ViewIds.rl_id);
        // ID_FLAG must be present because equals is called on it directly. Only "1" shows the ID
        // row; otherwise only the question way is offered.
        if (gestureParams.getString("ID_FLAG").equals("1")) {
            rl_id.setVisibility(View.VISIBLE);
        } else {
            rl_id.setVisibility(View.GONE);
        }

        RelativeLayout rl_question = (RelativeLayout) findViewById(ViewIds.rl_question);

        rl_id.setOnClickListener(this);
        rl_question.setOnClickListener(this);
    }

    protected final void onQuestionLoaded(QuestionResponse response) {
        // A blank question shows TOAST_NO_CRYPTOGUARD and the user stays on this screen. Otherwise
        // the question and its code are passed on, and FindPwdQuestionActivity displays the
        // "question" value.
        if (StringUtil.isBlank(response.getQuestion())) {
            showToastById(ResourceIds.TOAST_NO_CRYPTOGUARD);
        } else {
            gestureParams.putString("qCode", response.getQuestionCode());
            gestureParams.putString("question", response.getQuestion());
            startActivityForResultWithParams(
                    FindPwdQuestionActivity.class, gestureParams,
                    7);
        }
    }
}
