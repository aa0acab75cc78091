/*
 * Shows the outcome of a payment from two values in gestureParams. payResult is "fail" or
 * "success", and payType is "00" transfer, "01" withdraw, "02" recharge, "03" credit-card
 * repayment or "04" account payment. From these it fills the title, the result line, the amount
 * rows and the charge row. For payType "04" it also posts a ResultEvent on the default EventBus:
 * "000000" on success, or "999999" with the message on failure. The finish button and the back key
 * both set result code 1 and close the screen. The screen registers on EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.brarivio.pay.sdk.activity.common;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivio.pay.sdk.LayoutIds;
import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.activity.web.ResultEvent;
import com.brarivio.pay.sdk.base.BaseActivity;
import com.brarivio.pay.sdk.entity.ActivityStack;
import com.brarivio.pay.sdk.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 支付结果页面
 *
 */
public class ResultPayActivity extends BaseActivity {
	
	private TextView titleView;
	private TextView payResultView;
	private TextView row1NameView;
	private TextView row2NameView;
	private TextView payMoneyView;
	private TextView chargeView;
	private LinearLayout chargeLayout;
	private Button finishButton;
	/**
	 * payResult is expected to be "fail" or "success"; any other value leaves the layout's default
	 * texts.
	 */
	private String payResult;
	private String payType;
	/**
	 * successTipLayout is made visible only for a successful withdrawal.
	 */
	private LinearLayout successTipLayout;
	private TextView psView;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		ActivityStack.activities.add(this);
		this.setContentView(LayoutIds.bfbpay_activity_pay_result);
		
		// EventBus refuses to register an object with no @Subscribe method, which is why the empty
		// onEventMainThread below is kept.
		EventBus.getDefault().register(this);//注册事件
		
		chargeLayout = (LinearLayout)this.findViewById(ViewIds.ly_charge);
		titleView = (TextView)this.findViewById(ViewIds.myteam_title_textview);
		payResultView = (TextView)this.findViewById(ViewIds.text_pay_result);
		row1NameView = (TextView)this.findViewById(ViewIds.text_row_name1);
		row2NameView = (TextView)this.findViewById(ViewIds.text_row_name2);
		payMoneyView = (TextView) this.findViewById(ViewIds.text_pay_money);
		chargeView = (TextView) this.findViewById(ViewIds.text_charge);
		finishButton = (Button)this.findViewById(ViewIds.btn_finish);
		successTipLayout = (LinearLayout)this.findViewById(ViewIds.ly_success_tip);
		psView = (TextView)this.findViewById(ViewIds.tv_ps);
		
		finishButton.setOnClickListener(new ResultPayClickListener(this));
		
		// With no gestureParams, or an empty payResult, nothing is filled in and the layout keeps
		// its default texts.
		if(this.gestureParams!=null){
			payResult = gestureParams.getString("payResult");//支付结果
			payType = gestureParams.getString("payType");//交易类型 目前分为：充值、提现、转账、信用卡还款、邦付宝账户支付
			if(payResult!=null&&payResult.length()!=0){
				if(payResult.equals("fail")){
					this.chargeLayout.setVisibility(View.GONE);
					this.row1NameView.setText(getString(ResourceIds.TV_FAIL_MSG));
					// On failure the amount row shows payMsg instead of a sum; Bundle.getString
					// gives null when the extra is absent.
					String payMsg = gestureParams.getString("payMsg");
					this.payMoneyView.setText(payMsg);
					if("00".equals(payType)){//转账
						this.titleView.setText(getString(ResourceIds.TV_ACCOUNT_TRANSFER));
						this.payResultView.setText(getString(ResourceIds.TV_TRANSFER_FAIL));
					}else if("01".equals(payType)){//提现
						this.titleView.setText(getString(ResourceIds.TV_ACCOUNT_WITHDRAW));
						this.payResultView.setText(getString(ResourceIds.TV_WITHDRAW_FAIL));
					}else if("02".equals(payType)){//充值
						this.titleView.setText(getString(ResourceIds.TV_ACCOUNT_RECHARGE));
						this.payResultView.setText(getString(ResourceIds.TV_RECHARGE_FAIL));
					}else if("03".equals(payType)){//信用卡还款
						this.titleView.setText(getString(ResourceIds.TITLE_CREDIT_PAYMENT));
						this.payResultView.setText(getString(ResourceIds.TV_REPAY_FAIL));
					}else if("04".equals(payType)){//邦付宝账户支付失败
						//发出事件 告诉客户端支付失败
						EventBus.getDefault().post(new ResultEvent("999999", payMsg));
						// The failure event posted just above uses code 999999 and carries payMsg
						// as its message.
						this.titleView.setText("邦付宝账户支付");
						this.payResultView.setText("账户支付失败");
					}
				}else if(payResult.equals("success")){ //支付成功
					// Each success amount is formatted with StringUtil.formatMoney and followed by
					// the yuan string.
					String sumMoney = gestureParams.getString("sumMoney");
					if("00".equals(payType)){//转账
						String charge = gestureParams.getString("charge");
						// For a transfer, a missing charge is shown as 0.00 but the charge row is
						// hidden; a withdrawal at the next branch keeps the row visible with 0.00.
						if(charge==null||charge.length()==0){
							charge = "0.00";
							this.chargeLayout.setVisibility(View.GONE);
						}
						this.chargeView.setText(StringUtil.formatMoney(charge)+getString(ResourceIds.yuan));
						this.titleView.setText(getString(ResourceIds.TV_DEAL_ACCEPT));
						this.payResultView.setText(getString(ResourceIds.TV_DEAL_ACCEPT));
						this.row1NameView.setText(getString(ResourceIds.TV_TRANSFER_TOTAL_AMOUNT));
						this.payMoneyView.setText(StringUtil.formatMoney(sumMoney)+getString(ResourceIds.yuan));
					}else if("01".equals(payType)){//提现
						String charge = gestureParams.getString("charge");
						if(charge==null||charge.length()==0){
							charge = "0.00";
						}
						this.chargeView.setText(StringUtil.formatMoney(charge)+getString(ResourceIds.yuan));
						this.titleView.setText(getString(ResourceIds.TV_ACCOUNT_WITHDRAW));
						successTipLayout.setVisibility(View.VISIBLE);
						// Gray text wraps a red "1-2"; Html.fromHtml turns the font colour tags
						// into styled spans for psView.
						String str  = "<font color='#646464'>"+getString(ResourceIds.WITHDRAW_ACCOUNT_PS1)+"</font><font " +
								"color='#FF0000'>1-2</font><font color='#646464'>"+getString(ResourceIds.WITHDRAW_ACCOUNT_PS2)+"</font>";
						psView.setText(Html.fromHtml(str));
						this.payResultView.setText(getString(ResourceIds.TV_WITHDRAW_ACCEPT));
						this.row1NameView.setText(getString(ResourceIds.TV_WITHDRAW_TOTAL_AMOUNT));
						this.row2NameView.setText(getString(ResourceIds.TV_FEE_AMOUNT));
						this.payMoneyView.setText(StringUtil.formatMoney(sumMoney)+getString(ResourceIds.yuan));
					}else if("02".equals(payType)){//充值
						this.titleView.setText(getString(ResourceIds.TV_ACCOUNT_RECHARGE));
						this.payResultView.setText(getString(ResourceIds.TV_RECHARGE_ACCEPT));
						this.row1NameView.setText(getString(ResourceIds.TV_RECHARGE_AMOUNT));
						this.payMoneyView.setText(StringUtil.formatMoney(sumMoney)+getString(ResourceIds.yuan));
						// Recharge, repayment and account payment have no fee, so their charge row
						// is hidden.
						this.chargeLayout.setVisibility(View.GONE);
					}else if("03".equals(payType)){//信用卡还款
						this.titleView.setText(getString(ResourceIds.TITLE_CREDIT_PAYMENT));
						this.payResultView.setText(getString(ResourceIds.TV_REPAY_ACCEPT));
						this.row1NameView.setText(getString(ResourceIds.TV_REPAY_AMOUNT));
						this.payMoneyView.setText(StringUtil.formatMoney(sumMoney)+getString(ResourceIds.yuan));
						this.chargeLayout.setVisibility(View.GONE);
					}else if("04".equals(payType)){//邦付宝账户支付成功
						//发出事件 告诉客户端支付成功
						EventBus.getDefault().post(new ResultEvent("000000", "成功"));;
						// The success event posted just above uses code 000000.
						this.titleView.setText("邦付宝账户支付");
						this.payResultView.setText("交易已受理");
						this.row1NameView.setText("支付金额: ");
						this.payMoneyView.setText(StringUtil.formatMoney(sumMoney)+getString(ResourceIds.yuan));
						this.chargeLayout.setVisibility(View.GONE);
					}
				}
			}
		}
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		EventBus.getDefault().unregister(this);//取消注册
	}

	/**
	 * With no threadMode given, EventBus calls this on the posting thread; its body is empty, so
	 * this screen ignores the ResultEvents, including the ones it posts itself.
	 */
	@Subscribe
	public void onEventMainThread(ResultEvent evnet) {
	}
	
	/**
	 * The back key reports result 1, the same as the finish button, so the caller gets one code
	 * whichever way the screen closes.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.setResult(1);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
