/*
 * Confirms a changed or reset password with a success animation and picks the hint text and title
 * from the "pwdtype" extra. The same extra sets the result code when the confirm button is tapped,
 * while the back key always returns 201.
 */
package com.brarivio.pay.activity.result;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;

public class ResultPwdActivity extends BaseActivity implements View.OnClickListener {
	private ImageView	successImage;
	private Button		confirmButton;
	private TextView	updateToastText;
	/**
	 * 成功对号动画
	 */
	private AnimationDrawable	checkb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result_update);
		ActivityStack.activities.add(ResultPwdActivity.this);
		setTitleResId(R.string.MODIFY_PWD_SUCESS);
		successImage = (ImageView) findViewById(R.id.img_success);
		// The check-mark animation comes from the layout's own image, so img_success must hold an
		// AnimationDrawable.
		checkb = (AnimationDrawable) successImage.getDrawable();
		checkb.start();
		confirmButton = (Button) findViewById(R.id.confirm);
		updateToastText = (TextView) findViewById(R.id.update_toast);
		confirmButton.setOnClickListener(this);
		// logpwd keeps the MODIFY_PWD_SUCESS title set above, while paypwd and log_pwd replace it.
		// Any other value leaves the layout's default hint text.
		if ("logpwd".equals(extras.getString("pwdtype"))) {
			updateToastText.setText(getString(R.string.TV_NEW_PWD_LOGIN));
		}
		else if ("paypwd".equals(extras.getString("pwdtype"))) {
			updateToastText.setText(getString(R.string.TV_NEW_PWD_PAY));
			setTitleResId(R.string.RESET_PWD_PAY_SUCESS);
		}
		else if ("log_pwd".equals(extras.getString("pwdtype"))) {
			updateToastText.setText(getString(R.string.TV_NEW_PWD_LOGIN));
			setTitleResId(R.string.RESET_PWD_LOGIN_SUCESS);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm:
			// logpwd and paypwd return 201, log_pwd returns 12, and any other value finishes
			// without setting a result.
			if ("logpwd".equals(extras.getString("pwdtype"))) {
				setResult(201);
			}
			else if ("paypwd".equals(extras.getString("pwdtype"))) {
				setResult(201);
			}
			else if ("log_pwd".equals(extras.getString("pwdtype"))) {
				setResult(12);
			}
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns 201 for every pwdtype, so log_pwd gives a different code here than it does
		// on confirm.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(201);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
