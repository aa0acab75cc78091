/*
 * Lets the user choose how to prove identity, either by ID documents or by security question.
 * onCreate picks the title, the description and the user ID to recover from FLAG_FINDPWD, and it
 * shows the ID row only when ID_FLAG is "1". Tapping the ID row opens FindPwdAuthActivity, or
 * FindPwdAuthCardActivity for pay recovery when CARDNUM is not "0". Tapping the question row
 * queries the security question with FindPwdCheckWayCallback. handleQuestionResult, given that
 * response, either reports that no question is set or opens FindPwdQuestionActivity with the
 * question in extras.
 */
package com.brarivio.pay.activity.pwd;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.QuestionResponse;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.UserInfoStore;

/**
 * 忘记密码 选择确认身份方式
 * 
 */
public class FindPwdCheckWayActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * recoverUserId comes from USERID for login recovery and from the stored tempUserId for pay
	 * recovery; any other flag leaves it null.
	 */
	private String recoverUserId, cardNum;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_pwd_check_way);

		ActivityStack.activities.add(this);
		setLeftBackButton();
		TextView tvDescription = (TextView) findViewById(R.id.tv_description);

		int findType = extras.getInt("FLAG_FINDPWD");
		switch (findType) {
		case 0: // 找回登录密码
			setTitleResId(R.string.FIND_LOGIN_PWD);
			recoverUserId = extras.getString("USERID");
			tvDescription.setText(R.string.TV_FIND_PWD_DESCRIPTION_LOGIN);
			break;
		case 1: // 找回支付密码
			setTitleResId(R.string.FIND_PAY_PWD);
			recoverUserId = UserInfoStore.getUserInfo(this, "tempUserId");
			tvDescription.setText(R.string.TV_FIND_PWD_DESCRIPTION_PAY);
			break;
		default:
			break;
		}

		RelativeLayout rlId = (RelativeLayout) findViewById(R.id.rl_id);
		// Divider that is shown and hidden together with the ID row.
		View view = (View) findViewById(R.id.view);
		// 判断个人用户身份是否认证（绑定身份证，银行卡）
		if (extras.getString("ID_FLAG").equals("1")) {// 单身份证
			rlId.setVisibility(View.VISIBLE);
			view.setVisibility(View.VISIBLE);
		} 
		
		else {// 未验证
			rlId.setVisibility(View.GONE);
			view.setVisibility(View.GONE);
		}

		RelativeLayout rlQuestion = (RelativeLayout) findViewById(R.id.rl_question);

		rlId.setOnClickListener(this);
		rlQuestion.setOnClickListener(this);

	}

	/**
	 * 安保问题查询后的结果
	 * @param result
	 */
	protected final void handleQuestionResult(QuestionResponse result) {
		// An empty question means the user has set none, so the page stays open and shows a toast.
		if (StringUtils2.isEmpty(result.getQuestion())) {
			showToastResId(R.string.TOAST_NO_CRYPTOGUARD);
		} else {
			extras.putString("qCode", result.getQuestionCode());
			extras.putString("question", result.getQuestion());
			openPageForResult(FindPwdQuestionActivity.class, null, extras, 200);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_id:// 身份证
			int findType = extras.getInt("FLAG_FINDPWD");
			switch (findType) {
			case 0: // 找回登录密码
				openPageForResult(FindPwdAuthActivity.class, null, extras, 200);
				break;
			case 1: // 找回支付密码
				cardNum = extras.getString("CARDNUM");
				// CARDNUM is also compared with equals, so pay recovery needs it in extras; "0"
				// sends the user to the name-and-ID page instead of the card page.
				if (cardNum.equals("0")) {// 没有银行卡
					openPageForResult(FindPwdAuthActivity.class, null, extras, 200);
				}else {
					openPageForResult(FindPwdAuthCardActivity.class, null, extras, 200);
				}
				break;
			default:
				break;
			}
			break;
		case R.id.rl_question:// 安保问题
			showLoading();
			ApiClient.getInstance();
			ApiClient.querySecurityQuestion(recoverUserId, new FindPwdCheckWayCallback(this, this));
			break;
		default:
			break;
		}
	}
}
