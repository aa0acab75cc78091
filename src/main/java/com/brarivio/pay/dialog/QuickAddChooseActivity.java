/*
 * Small chooser that reports the chosen card type through its result code: 42 for the debit-card
 * button and 43 for the credit-card button. Cancel finishes without setting a result. Result 12
 * from a screen it opened is passed up before it closes.
 */
package com.brarivio.pay.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;

public class QuickAddChooseActivity extends BaseActivity {
	
	private Button  creditCardButton, debitCardButton;
	private Button cancelButton;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_authen_choose);
		//将activity加入堆栈
		ActivityStack.activities.add(this);
		
		debitCardButton = (Button) findViewById(R.id.btn_debitCard);
		creditCardButton = (Button) findViewById(R.id.btn_creditCard);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		
		debitCardButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The caller tells the two choices apart only by 42 and 43, so these numbers must
				// match what it checks.
				setResult(42);
				finish();
			}
		});
		creditCardButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setResult(43);
				finish();
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// No result is set, so the caller receives Android's default cancelled result.
				finish();
			}
		});
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 12 from a child screen is relayed so the whole chain can close.
		if (resultCode == 12) {
			setResult(12,data);
			finish();
		}
	}

}
