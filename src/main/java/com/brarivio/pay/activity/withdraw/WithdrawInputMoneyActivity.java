/*
 * Takes the withdrawal amount and checks it against the available balance. The DRW_BAL value from
 * params is shown formatted, while a TextWatcher normalises every edit and keeps pendingAmount as
 * the typed value moved two decimal places right, enabling nextButton only when that value is
 * non-empty. The button's countdown callback then checks pendingAmount against balance and, when
 * every check passes, stores it in params as WithdrawMoney and opens WithdrawMsgActivity with that
 * bundle. Result 12 from a later screen is relayed up.
 */
package com.brarivio.pay.activity.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.util.StringUtils2;
import android.app.Dialog;
import com.brarivio.pay.view.CountdownCallback;
import com.brarivio.pay.view.UnClickedLittleButton;

import java.math.BigDecimal;

public class WithdrawInputMoneyActivity extends BaseActivity {
	private String userId,userNo; //当前账号

	private UnClickedLittleButton nextButton;
	private TextView backText; //返回
	private TextView balanceText;//可提现金额
	EditText amountEdit;//提现金额
	String balance;	//可提现金额
	/**
	 * Holds hundredths of the typed value: "12.5" gives "1250" and "3" gives "300"; an empty
	 * string means no usable amount.
	 */
	String pendingAmount; //用户输入的提现金额
	Dialog inputHelper; //输入错误提示框
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw_input);
		//将activity加入堆栈
		ActivityStack.activities.add(this);
		
		backText = (TextView) findViewById(R.id.btn_back_main);
		balanceText = (TextView) findViewById(R.id.text_account_bal2);
		amountEdit = (EditText) findViewById(R.id.input_withdraw_money);
		nextButton = (UnClickedLittleButton) findViewById(R.id.btn_withdraw_next);
		//获取传递过来的数据
		if(params!=null){
			userId = params.getString("USRID");
			userNo = params.getString("USRNO");
			balance = params.getString("DRW_BAL");

			if (balance != null && balance.length() != 0) {
				//以金额的形式显示提现金额
				balanceText.setText(StringUtils2.formatAmountOrEmpty(balance));
				}

		}
		
		backText.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				finish();				
			}
		});
		
		amountEdit.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void afterTextChanged(Editable editStr) {
				String str = editStr.toString();
				//首部不能输入0和小数点
				if (str.startsWith("0")
						|| str.startsWith(".")) {
					// Clearing the field runs this watcher again with "", which takes the
					// length-zero branch, so pendingAmount becomes empty and the button stays off.
					amountEdit.setText("");
					nextButton.setEnabled(false);
				} else {
					if (str.contains(".")) {
						//小数点后面最多两位
						if ((str.length() - 1 - str.indexOf(".")) > 2) {
							// More than two digits after the point are cut to two, so "8.456"
							// becomes "8.45"; setText runs this watcher again on the trimmed text,
							// which computes pendingAmount, hence the early return.
							amountEdit.setText(str.substring(0,
									str.indexOf(".") + 3));
							//将光标移到最后，便于继续编辑
							amountEdit.setSelection
									(str.substring(0, str.indexOf(".") + 3).length());
							return;
						}
						if(str.replace(".", "").length()==0){//排除只输入小数点的情况，避免闪退
							pendingAmount = "";
						}else{
						//实际金额
						pendingAmount = new BigDecimal(str)
								.movePointRight(2).toString();
						}
					} else if (str.length() == 0) {
						pendingAmount = "";
					} else {
						//实际金额
						pendingAmount = new BigDecimal(str)
								.movePointRight(2).toString();
					}

					// Only a non-empty pendingAmount turns the button on; each edit sets the
					// button state again.
					if (pendingAmount.length() == 0) {
						nextButton.setEnabled(false);
					} else {
						nextButton.setEnabled(true);
					}

				}

			}
		});
		//监听
		CountdownCallback callback = new CountdownCallback() {

			public void onCountdownStarted() {
					// The checks run top to bottom and only the first one that fails shows a
					// dialog; a balance of "0" or "0.00" both parse to zero.
					if ("".equals(pendingAmount)) {

						inputHelper = showAlertDialog("提示", "请输入金额");
					} else if (Double.parseDouble(balance) == 0.00){//可提现金额为0
						inputHelper = showAlertDialog("提示", "您的余额为0");
					}else if(Double.parseDouble(pendingAmount) > Double.parseDouble(balance)){//提现金额大于可提现金额
						inputHelper = showAlertDialog("提示", "提现金额不能大于可提现金额");
					} else if (Double.parseDouble(pendingAmount) < 100){
						inputHelper = showAlertDialog("提示", "提现金额大于100元");
					}else {
						//进行提现
						params.putString("WithdrawMoney",pendingAmount);
						openPageWithData(WithdrawMsgActivity.class, params, false);
					}
			}
		};
		// The callback is set before the button's own listener is read and registered again, so
		// the click goes through the button with this callback in place.
		nextButton.setCallback(callback);
		View.OnClickListener l = nextButton.getOnClickListener();
		nextButton.setOnClickListener(l);
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 12 from a later screen is passed up and this screen finishes.
		if (resultCode == 12) {
			setResult(12,data);
			finish();
		}
	}

}
