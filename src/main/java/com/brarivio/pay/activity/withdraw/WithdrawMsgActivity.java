/*
 * Confirms a withdrawal with a payment password and a code issued by the server. On start it reads
 * agreement, user, card and amount values from params and asks ApiClient.sendMobileCode for a
 * code; the handler stores the MobileCode and OrderNo fields of the reply. When the commit
 * button's callback runs, it needs non-empty password text and both stored values, then builds a
 * JSON request and sends it with submitWithdraw. A successful JSON reply shows a dialog, sets
 * result 14 and closes the screen, and result 12 from later screens is relayed up.
 */
package com.brarivio.pay.activity.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.encrypt.PassGuardHelper;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.HttpUtil;
import com.brarivio.pay.view.CountdownCallback;
import com.brarivio.pay.view.UnClickedLittleButton;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawMsgActivity extends BaseActivity {
	private UnClickedLittleButton commitButton;
	private Button cancelButton;
	private TextView payMsgText;		//付款信息
	TextView moneyText;		//付款金额
	String userId; // 用户id
	private String userNo; // 当前账号
	private String agreementNo; // 协议号
	String cardNo; // 卡号
	String dynCode,orderNo;// 动态码，订单号
	String withdrawMoney; //提现金额

	PassGuardEdit pwdEdit;// 密码控件
	/**
	 * Created on the main thread, so messages are handled there; a what-0 message fills dynCode
	 * and orderNo, which stay null until then and hold back the submit branch below.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
			Bundle bundle = msg.getData();
			dynCode = bundle.getString("MobileCode");
			orderNo = bundle.getString("OrderNo");
			break;
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw_msg);
		//将activity加入堆栈
		ActivityStack.activities.add(this);
		payMsgText = (TextView) findViewById(R.id.tv_PayMsg);
		moneyText = (TextView) findViewById(R.id.text_withdraw_money2);
		pwdEdit = (PassGuardEdit) findViewById(R.id.edt_payPwd);
		commitButton = (UnClickedLittleButton) findViewById(R.id.btn_commit_pay);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		
		//弹出键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInputFromInputMethod(pwdEdit.getWindowToken(), 0);
		PassGuardHelper.initPassGuard(pwdEdit, false);
		
		payMsgText.setText(getString(R.string.TV_WITHDRAW_AMOUNT)); //付款信息

		//获取传递过来的数据
		if(params!=null){
			agreementNo = params.getString("AGRNO");//协议号
			userId = params.getString("USRID");//用户id
			userNo = params.getString("USRNO");//当前账号
			withdrawMoney = params.getString("WithdrawMoney");//提现金额
			cardNo = params.getString("CRDNO");//卡号

		}
		//动态码获取
		loadingDialog.show();
		ApiClient.getInstance();
		// The code is requested once per onCreate using the amount from the input screen; until
		// its reply is handled, a tap on commit only shows the "not yet received" alert.
		ApiClient.sendMobileCode(withdrawMoney, "04", new HttpUtil(this){
			@Override
			public void onResult() {
				//结果控制在handler里面
				ApiClient.getInstance();
				ApiClient.parseResponse(response, handler);
			}
		});
		CountdownCallback callback = new CountdownCallback() {

			public void onCountdownStarted() {
					// Order matters: the password is checked first, then whether the code reply
					// has arrived, and only then is a request sent.
					if ("".equals(pwdEdit.getText().toString())) {
						
						showAlertDialog("有待你的宝贵建议", "请输入交易密码");
					} else if (dynCode == null || orderNo == null) {
						showAlertDialog("有待你的宝贵建议", "动态码尚未获取，请稍后重试");
					} else {
						// 拼装json串
						JSONObject request = new JSONObject();
						try {
							// String.valueOf turns a missing value into the text "null" instead of
							// leaving the key out.
							request.put("AGRNO", String.valueOf(agreementNo));
							request.put("rUSRNO", String.valueOf(userNo));
							request.put("MobileCode", String.valueOf(dynCode));
							request.put("OrderNo", String.valueOf(orderNo));
						} catch (JSONException e) {
							// If the object cannot be built, nothing is sent and the screen stays
							// open.
							return;
						}
						String jsonSpelStr = request.toString();
						//发送请求
							ApiClient.getInstance();
							ApiClient.submitWithdraw(jsonSpelStr, new HttpUtil(WithdrawMsgActivity.this){

								@Override
								protected void onJsonSucceed(JSONObject json) {
									showAlertDialog("提现成功", "恭喜您，提现成功！", false);
									// Result 14 tells the caller that the withdrawal succeeded;
									// the dialog is shown just before finish().
									setResult(14);
									finish();
								}
								
							});
					}
			}
		};
		commitButton.setCallback(callback);		//点击处理事件
		commitButton.setOnClickListener(commitButton.getOnClickListener());
		
		cancelButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});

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
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Hides the loading dialog shown while the code was being requested.
		loadingDialog.hide();
		
	}

}
