/*
 * Information dialog whose two buttons both close it without setting a result. Result 12 from a
 * screen it opened is passed up before it closes.
 */
package com.brarivio.pay.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;

public class ShowInfoActivity extends BaseActivity {

	private Button confirmButton,cancelButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialog_show_info);
		//将activity加入堆栈
		ActivityStack.activities.add(this);
		
		confirmButton = (Button) findViewById(R.id.btn_conform);
		cancelButton = (Button) findViewById(R.id.btn_cancel);

		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Cancel and confirm behave the same; the caller receives Android's default
				// cancelled result either way.
				finish();
			}
		});
		confirmButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Relaying code 12 lets a finished flow close this dialog as well.
		if (resultCode == 12) {
			setResult(12,data);
			finish();
		}
	}

}
