/*
 * Asks, after registration, whether to set a gesture password, and handles both button clicks
 * itself by view id. Confirm adds Gesture "2" to params and opens RegisterSetGestureActivity;
 * cancel opens MainActivity with the same params. Both use request code 16, and the Back key sets
 * result 12 and finishes.
 */
package com.brarivio.pay.dialog;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.register.RegisterSetGestureActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.activity.main.MainActivity;

public class RegisterResultDialog extends BaseActivity implements
		View.OnClickListener {
	private Button confirmButton, cancelButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_toast);
		// 将activity加入堆栈
		ActivityStack.activities.add(this);
		confirmButton = (Button) findViewById(R.id.btn_commit_pay);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_commit_pay:
			// The shared params bundle is changed in place, so Gesture stays in it for any later
			// use.
			params.putString("Gesture", "2");
			openPageForResult(RegisterSetGestureActivity.class, null, params, 16);
			break;
		case R.id.btn_cancel:
			openPageForResult(MainActivity.class, null, params, 16);
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Result 12 is the code other screens relay upward and finish on, so Back closes the
			// chain.
			setResult(12);
			this.finish();
		}
		// The key event still reaches the superclass after finish() has been called.
		return super.onKeyDown(keyCode, event);
	}
}
