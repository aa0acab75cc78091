/*
 * Screen where a new user sets a payment password and a security question before the account is
 * opened. onCreate reads the customer's details from the launching intent, shows them masked, and
 * sets up two secured password fields. A tap on the question row opens a popup list of questions.
 * The confirm button validates the input and hands it to SetPayPasswordTask, which sends the
 * registration request.
 */
package com.brarivio.pay.sdk.activity.register;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.sdk.LayoutIds;
import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.base.BaseActivity;
import com.brarivio.pay.sdk.secure.PassGuardHelper;

/**
 * 设置支付密码页面
 */
public class SetPayPasswordActivity extends BaseActivity implements View.OnClickListener {

    private TextView userIdView;
    private TextView userRealNameView;
    private TextView userIdCardNumView;
    private PassGuardEdit inputPasswordEdit;
    private PassGuardEdit reinputPasswordEdit;
    private LinearLayout questionLayout;
    private EditText answerEdit;
    private Button confirmButton;

    private String phoneNum;
    private String custId;
    private String custName;
    private String idType;
    private String idNo;

    /**
     * Package-visible so PayPasswordQuestionListener can write the chosen question into it.
     */
    TextView questionText;
    /**
     * PayPasswordQuestionListener indexes this array by list position, so its order must match the
     * order in which the popup adapter is filled.
     */
    static String[] questions = {"我父亲的出生地?", "我母亲的出生地?", "我的出生地?",
            "我的初中班主任?", "小学学校名字?", "高中死党名字?"};

    private void showShortToast(String msg) {
        Toast.makeText(SetPayPasswordActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.bfbpay_activity_set_pay_password);
        Intent intent = getIntent();
        phoneNum = intent.getStringExtra("PHONE_NUM");
        custId = intent.getStringExtra("CUST_ID");
        custName = intent.getStringExtra("CUST_NM");
        idType = intent.getStringExtra("ID_TYP");
        idNo = intent.getStringExtra("ID_NO");
        // phoneNum is not checked here and may be null when it is passed on. The other four extras
        // are required, and the screen closes if any of them is null or empty.
        if (TextUtils.isEmpty(custId) || TextUtils.isEmpty(custName)
                || TextUtils.isEmpty(idType) || TextUtils.isEmpty(idNo)) {
            showToast("必要参数为空");
            finish();
            return;
        }
        userIdView = (TextView) findViewById(ViewIds.tv_set_pay_password_user_id);
        userIdView.setText(custId);

        userRealNameView = (TextView) findViewById(ViewIds.tv_set_pay_password_user_real_name);
        // Masks the name by replacing its first character: a three-character name shows as an
        // asterisk followed by its last two characters.
        userRealNameView.setText("*" + custName.substring(1));

        userIdCardNumView = (TextView) findViewById(ViewIds.tv_set_pay_password_user_idcard_num);
        // Shows only the first two characters of the ID number, followed by twelve asterisks
        // whatever the real length is.
        userIdCardNumView.setText(idNo.substring(0, 2) + "************");

        inputPasswordEdit = (PassGuardEdit) findViewById(ViewIds.pge_set_pay_password_input_pwd);
        PassGuardHelper.init(inputPasswordEdit, false);
        reinputPasswordEdit = (PassGuardEdit) findViewById(ViewIds.pge_set_pay_password_reinput_pwd);
        PassGuardHelper.init(reinputPasswordEdit, false);
        questionLayout = (LinearLayout) findViewById(ViewIds.ll_set_pay_password_show_question_popup);
        questionLayout.setOnClickListener(this);

        questionText = (TextView) findViewById(ViewIds.tv_set_pay_password_question_selected);
        // Preselects the first question, so the question check on confirm fails only if this text
        // has somehow become empty.
        questionText.setText(questions[0]);

        answerEdit = (EditText) findViewById(ViewIds.et_set_pay_password_answer);
        confirmButton = (Button) findViewById(ViewIds.btn_set_pay_password_confirm);
        confirmButton.setOnClickListener(this);
    }

    @SuppressLint("InflateParams")
    @Override
    public void onClick(View v) {
        int clickId = v.getId();

        if (clickId == ViewIds.ll_set_pay_password_show_question_popup) {
            // 弹出popupWindow
            float density = this.getResources().getDisplayMetrics().density;
            // Popup height is 147 dp converted to pixels and rounded. At density 2.0 this is
            // 147*2+0.5 = 294.5, which truncates to 294.
            float ph = 147 * density + 0.5f;
            View contentView = LayoutInflater.from(this).inflate(LayoutIds.bfbpay_popup_window_layout, null);
            ListView listView = (ListView) contentView.findViewById(ViewIds.lv_listview_popup_window);

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, LayoutIds.bfbpay_item_questions_listview_popupwin,
                    ViewIds.tv_item_questions_listview_content);
            for (String s : questions) {
                adapter.add(s);
            }
            listView.setAdapter(adapter);
            // A width of -1 is MATCH_PARENT, and the true flag makes the popup focusable.
            final PopupWindow popupWindow = new PopupWindow(contentView, -1, (int) ph, true);
            popupWindow.showAsDropDown(questionLayout);
            // Each tap on the question row builds a new adapter and popup, and the listener is
            // attached after the popup is shown.
            listView.setOnItemClickListener(new PayPasswordQuestionListener(this, popupWindow));
        } else if (clickId == ViewIds.btn_set_pay_password_confirm) {
            // The checks run in order and only the first failure is shown as a toast: question,
            // then answer, then both password fields filled, then the two passwords equal.
            boolean checkResult = true;
            if (TextUtils.isEmpty(questionText.getText())) {
                checkResult = false;
                showShortToast("请选择密码保护问题");
            } else if (TextUtils.isEmpty(answerEdit.getText().toString())) {
                checkResult = false;
                showShortToast("密码保护问题答案不能为空");
            } else if (TextUtils.isEmpty(inputPasswordEdit.getText().toString())
                    || TextUtils.isEmpty(reinputPasswordEdit.getText().toString())) {
                checkResult = false;
                showShortToast("请设置您的支付密码");
            } else if (!TextUtils.isEmpty(inputPasswordEdit.getText().toString())
                    && !TextUtils.isEmpty(reinputPasswordEdit.getText().toString())
                    && !inputPasswordEdit.getText().toString().equals(reinputPasswordEdit.getText().toString())) {
                checkResult = false;
                showShortToast("请保持两次输入支付密码一致");
            }
            if (!checkResult) {
                return;
            }

            inputPasswordEdit.getText().toString();
            // The password is not passed as a string. The task gets the PassGuardEdit through
            // start, while the profile fields and the chosen question and answer go to the
            // constructor.
            new SetPayPasswordTask(this, this, idNo, phoneNum, custId,
                    custName, idType, questionText.getText().toString(),
                    answerEdit.getText().toString()).start(inputPasswordEdit);
        }
    }

}
