/*
 * Salary withdrawal screen: the user types an amount, it is validated locally, confirmed with a
 * payment password and then sent as a withdrawal to the chosen card. Pressing confirm runs
 * checkWithdrawAmount, which calls requestWithdraw with type 1 or 2. WithdrawCallback hands the
 * payroll summary to handleQueryResult, which posts it to AmountHandler; the handler opens the
 * confirmation dialog or the password popup. A verified password triggers requestWithdraw(0),
 * after which the handler calls submitWithdraw. The extras bundle is the shared state: it arrives
 * holding the card and balances, and it collects the results passed to ResultPayActivity.
 */
package com.brarivio.pay.activity.salwithdraw;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.result.ResultPayActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.constants.ReturnCodes;
import com.brarivio.pay.encrypt.PassGuardHelper;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.PayOrderNoResponse;
import com.brarivio.pay.http.response.PayrollSummaryResponse;
import com.brarivio.pay.util.AesCipher;
import com.brarivio.pay.util.Money;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.UserInfoStore;
import com.brarivio.pay.view.UnClickedLittleButton;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class SalWithdrawActivity extends BaseActivity {

    private TextView cardView;

    EditText amountInput;
    PassGuardEdit passwordInput;

    TextView limitView;
    TextView balanceView;
    TextView accountBalanceView;
    private UnClickedLittleButton confirmButton;
    /**
     * Recreated by each showPasswordDialog call. The cancel and confirm listeners and onDestroy
     * all act on whichever popup is current.
     */
    PopupWindow passwordPopup;

    /**
     * Raw amount text captured by checkWithdrawAmount. It is reused for the dialogs, the
     * submission and the result page.
     */
    String amount;
    /**
     * Encrypted payment password set by PasswordVerifyCallback. submitWithdraw sends it with the
     * request.
     */
    String payToken;
    Money withdrawAmount;
    
    View passwordDialogView;
	/**
	 * Withdrawable salary as a string. It starts from the DRW_BAL2 extra, and AmountHandler
	 * replaces it with every fresh summary.
	 */
	String availableBalance;
	private String launchUserId;

    /**
     * Created in the constructor, so it already exists before onCreate and before any callback
     * posts to it.
     */
    Handler handler;

    public SalWithdrawActivity() {
        handler = new AmountHandler(this);
    }

    // 弹出支付密码输入框
    static void showPasswordDialog(SalWithdrawActivity activity) {
    	// Each call inflates a new view and overwrites passwordInput and passwordPopup, so the
    	// listeners attached below act on this popup.
    	activity.passwordDialogView = activity.getLayoutInflater().inflate(R.layout.pay_pass_dialog, null);
    	Button cancelButton = (Button) activity.passwordDialogView.findViewById(R.id.btn_cancel);
        UnClickedLittleButton confirmButton = (UnClickedLittleButton) activity.passwordDialogView.findViewById(R.id.btn_ok);
        activity.passwordInput = (PassGuardEdit) activity.passwordDialogView.findViewById(R.id.pay_password);
        TextView msgView = (TextView) activity.passwordDialogView.findViewById(R.id.tv_msg);
        // activity.amount must parse as a double here; checkWithdrawAmount has already rejected an
        // empty value.
        msgView.setText(StringUtils2.formatTwoDecimals(String.valueOf(Double.parseDouble(activity.amount))) + activity.getString(R.string.yuan));

        PassGuardHelper.initPassGuard(activity.passwordInput, false);
        // The popup is full-screen and focusable, so it takes all input until it is dismissed.
        activity.passwordPopup = new PopupWindow(
        		activity.passwordDialogView,
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);

        activity.passwordPopup.showAtLocation(activity.passwordDialogView, Gravity.CENTER, 0, 0);
        cancelButton.setOnClickListener(new PasswordCancelListener(activity));
        confirmButton.setCallback(new PasswordConfirmListener(activity));
        confirmButton.setOnClickListener(confirmButton.getOnClickListener());
    }

    // 校验输入的提现金额
    static void checkWithdrawAmount(SalWithdrawActivity activity) {
		// The amount is read afresh at each press, so every later step uses exactly the text that
		// was validated.
		activity.amount = activity.amountInput.getText().toString();
        if (StringUtils2.isEmpty(activity.amount)) {
            activity.showToastResId(R.string.ERROR_AMOUNT_NULL);//提现金额为空
        } else if (StringUtils2.isBlankOrZero(activity.amount)) {
            activity.showToastResId(R.string.ERROR_AMOUNT_0);//提现金额为0
        } else {
            activity.withdrawAmount = new Money(activity.amount);
            // availableBalance must hold a value that Money accepts; it is the withdrawable salary
            // shown on screen.
            Money userWithdrawMoney = new Money(activity.availableBalance);
            // count comes from the launching extras, not from the fresh summary. A missing count
            // is treated as zero, which stops the flow.
            String count = activity.extras.getString("count");
            if(StringUtils2.isEmpty(count)) {
				count = "0";
			}
            if(!(Integer.parseInt(count)>0)) {
            	activity.showToastResId(R.string.SARALY_COUNT_0);// 本月工资提现次数为0次
            }else{
                if (activity.withdrawAmount.compareTo(new Money()) < 0) {
                    activity.showToastResId(R.string.ERROR_AMOUNT_SALARY_DOWNLIMIT);//提现金额低于下限，不能提现
                } else {
                	Money limitAmount = new Money(100000);
                    // For example, a withdrawable salary of 500 with the cap above it gives
                    // minAmount 500, so an amount of 600 is rejected and 200 goes on.
                    Money minAmount = limitAmount.compareTo(userWithdrawMoney) < 0 ? limitAmount : userWithdrawMoney;//取两者最小值,用最小值作为判断条件
                    if(minAmount.compareTo(activity.withdrawAmount) < 0) {
                    	activity.showToastResId(R.string.ERROR_AMOUNT_SALARY_UPLIMIT);//提现金额超过上限，不能提现
                    }else {
                    	// DRW_BAL is the account balance. Both branches below refuse an amount
                    	// above it.
                    	Money drawBalanceMoney = new Money(activity.extras.getString("DRW_BAL"));
                        // 1、次数为1，金额小于工资余额
                        // 2、次数大于1，工资余额超过限额，金额小于限额
                        // 3、工资余额未超过限额，金额小于工资余额
                        if ((Integer.parseInt(count) == 1 && activity.withdrawAmount.compareTo(userWithdrawMoney) < 0)
                        		|| (Integer.parseInt(count) > 1 && limitAmount.compareTo(userWithdrawMoney)<0 && activity.withdrawAmount.compareTo(limitAmount) < 0)
                        		|| (userWithdrawMoney.compareTo(limitAmount)<0 && activity.withdrawAmount.compareTo(userWithdrawMoney) < 0)) {
                        	// Reached when any of the three cases holds. It sends type 1, so
                        	// AmountHandler shows a confirmation dialog first. For example, count
                        	// 3, withdrawable 500 and amount 200 matches the third case.
                        	activity.extras.putString("WithdrawMoney", activity.amount);
                            if (activity.withdrawAmount.compareTo(drawBalanceMoney) > 0) {
                                activity.showToastResId(R.string.ERROR_SARALY_ACCOUNT_LIMIT);//超过工资账户余额，不能提现
                            } else {
                                activity.requestWithdraw(1);//检查额度
                            }
                        }else {
                        	// Reached when none of the cases holds, for example an amount of 500
                        	// equal to a withdrawable 500. The amount is checked against both
                        	// balances and, if it passes, type 2 opens the password popup with no
                        	// confirmation dialog.
                        	if (activity.withdrawAmount.compareTo(userWithdrawMoney) > 0) {
                        		activity.showToastResId(R.string.ERROR_AMOUNT_SALARY_UPLIMIT);//提现金额超过XX元,不能提现
                        	} else if (activity.withdrawAmount.compareTo(drawBalanceMoney) > 0) {
                        		activity.showToastResId(R.string.ERROR_SARALY_ACCOUNT_LIMIT);//超过工资账户余额，不能提现
                        	}else {
    							activity.requestWithdraw(2);// 检查金额、余额
							}
                        }
                    }
                }
            }
        }
    }

    /**
     * 发薪企业注册的用户编号和该用户本次薪资信息总汇
     */
    public final void requestWithdraw(int type) {
        // Every step queries the payroll summary again. type travels inside WithdrawCallback and
        // becomes msg.what in handleQueryResult, so 0 submits, 1 confirms and 2 asks for the
        // password.
        showLoading();
        ApiClient.getInstance().queryPayrollSummary(new WithdrawCallback(this, this, type));
    }

    protected final void handleQueryResult(PayrollSummaryResponse response, int type) {
        // WcCnt is treated as the count already used and WcTotCnt as the total; the remaining
        // count is their difference.
        String employeeCount = response.getWcCnt();
        String empEmployeeCount = response.getWcTotCnt();

        String employeeSalary = "";
        String withdrawedAmount = "";
        try {
			// The amounts arrive AES-encrypted. If decryption throws, both stay empty and are
			// later read as zero.
			employeeSalary = AesCipher.decrypt(response.getEmpSalAmt());
			withdrawedAmount = AesCipher.decrypt(response.getWcAmt());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
        if(!StringUtils2.isEmpty(employeeCount) && !StringUtils2.isEmpty(empEmployeeCount)) {
        	int employeeEmployeeCount = Integer.parseInt(employeeCount);
        	int total_empEmployeeCount = Integer.parseInt(empEmployeeCount);
        	// A negative remainder, such as a total of 10 with 11 used, stops the flow with a
        	// toast.
        	if((total_empEmployeeCount - employeeEmployeeCount) < 0) {
        		showToastResId(R.string.SARALY_COUNT_0);// 本月工资提现次数为0次
        	}else {
        		// 防止没有取现的接口的数据
        		if(StringUtils2.isEmpty(employeeSalary)) {
        			employeeSalary = "0";
    			}
        		if(StringUtils2.isEmpty(withdrawedAmount)) {
    				withdrawedAmount = "0";
    			}
        		BigDecimal withdrawedAmount_Decimal = new BigDecimal(withdrawedAmount);
        		BigDecimal employeeSalary_Decimal = new BigDecimal(employeeSalary);
        		Message message = new Message();
        		// A type other than 0, 1 or 2 leaves what at its default of 0.
        		if(type == 0) {
        			message.what=0;
        		}else if(type == 1) {
        			message.what=1;
        		}else if(type == 2) {
        			message.what=2;
        		}
        		// Posts the remaining salary and remaining count as strings. For example, salary
        		// 5000, withdrawn 1200, total 10 and used 3 give {"3800", "7"}.
        		message.obj = new String[]{employeeSalary_Decimal.subtract(withdrawedAmount_Decimal).toString(),String.valueOf(total_empEmployeeCount-employeeEmployeeCount)};
        		handler.sendMessage(message);
        	}
        }else {
        	// Reached when either count is missing; in that case no message is posted.
        	showToastResId(R.string.ERROR_DATA_WRONG);// 数据错误
        }
    }

    protected final void submitWithdraw() {
        showLoading();
        // AGRNO and CRDNO were copied into extras by CardItemClickListener. payToken must already
        // have been set by PasswordVerifyCallback.
        ApiClient.getInstance().withdrawByCard(extras.getString("AGRNO"), amount, payToken, "1",
				UserInfoStore.getUserInfo(this, "tempUserMbl"),extras.getString("CRDNO"),
        		new PayResultCallback(this, this));
    }

    protected final void onPaySuccess(PayOrderNoResponse response) {
        extras.putString("payResult", "success");
        extras.putString("sumMoney", amount);
        extras.putString("payType", "05");
        extras.putString("ordNo", response.getOrderNo());
        // Opens the result page with the collected extras under request code 20.
        openPageForResult(ResultPayActivity.class, null, extras, 20);
		// The analytics event is recorded only when both the user id and the amount are present.
		if(!TextUtils.isEmpty(launchUserId) && !TextUtils.isEmpty(amount)){
			Map<String, String> map = new HashMap<String, String>();
			map.put("UserId", launchUserId);
			map.put("WithdrawNum", amount + "");
			MobclickAgent.onEventValue(SalWithdrawActivity.this, "Withdraw", map, Integer.parseInt("220"));
		}
	}

    protected final void onPayError(String resultCode, String resultMessage) {
		// For this one return code, the user stays on this screen and only sees the message. Every
		// other code goes to the result page with the failure details.
		if(ReturnCodes.codeURM20051.equals(resultCode)){
			showToast(resultMessage);
 	    }else{
		 	extras.putString("payResult", "fail");
		 	extras.putString("payMsg", resultMessage);
		 	extras.putString("payType", "01");
		 	extras.putString("payCode", resultCode);
      	 	openPageForResult(ResultPayActivity.class, null, extras, 20);
 	    }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 12 is handed back to the caller and this screen finishes;
        // SalWithdrawCardsActivity passes it on in the same way. Result 201 only clears the amount
        // for a new attempt.
        if (resultCode == 12) {
            setResult(12, data);
            finish();
        } else if (resultCode == 201) {
            amountInput.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saraly_withdraw_input);
        ActivityStack.activities.add(this);
        setTitleResId(R.string.SARALY_WITHDRAW);

        // 表头
        accountBalanceView = (TextView) findViewById(R.id.tv_account_balance);
        // Requires extras: the account balance is shown straight from DRW_BAL.
        accountBalanceView.setText(getString(R.string.ACCOUNT_AVAILABLE) + extras.getString("DRW_BAL")+ getString(R.string.yuan)); // 账户可用余额：XXXX.XX元
        cardView = (TextView) findViewById(R.id.tv_card);
        balanceView = (TextView) findViewById(R.id.tv_balance);// 可提现工资余额：10000.00 元

        // 输入
        amountInput = (EditText) findViewById(R.id.edt_amount);
        confirmButton = (UnClickedLittleButton) findViewById(R.id.btn_confirm);

        // 次数限制
        limitView = (TextView) findViewById(R.id.tv_limit);
        // The first limit text uses the count extra; AmountHandler later rebuilds it with the
        // fresh remaining count.
        limitView.setText(Html.fromHtml(
        		"<font color='#646464'>"+getString(R.string.SARALY_WITHDRAW_LIMIT_PS1)+"</font>" + 
        		"<font color='#FF0000'>10</font>" +
        		"<font color='#646464'>"+getString(R.string.SARALY_WITHDRAW_LIMIT_PS2)+"</font>" + 
        		"<font color='#FF0000'>" + extras.getString("count") + "</font>" +
        		"<font color='#646464'>"+getString(R.string.times)+"</font>"));

        // 交易数据
        if (extras != null) {
        	launchUserId = extras.getString("USRID");
        	// availableBalance keeps the raw extra even when it is negative; only the display is
        	// clamped to zero.
        	availableBalance = extras.getString("DRW_BAL2");
            if(!(availableBalance == null || availableBalance.length() == 0)){
            	if(new BigDecimal(availableBalance).compareTo(new BigDecimal(0)) < 0) {
            		balanceView.setText(StringUtils2.formatTwoDecimals("0"));
            	}else {
            		// 可提现工资余额：10000.00 元
            		balanceView.setText(StringUtils2.formatTwoDecimals(availableBalance));// 格式化后显示2位小数
            	}
            }

            String bnkNm = extras.getString("BNKNM");
            String crdNo = extras.getString("CRDNOLAST");
            // The card line is set only when both the bank name and the last digits are present.
            if (StringUtils2.isNotBlank(bnkNm) && StringUtils2.isNotBlank(crdNo)) {
                cardView.setText(bnkNm + getString(R.string.TV_CREDIT_CARD_LAST) + crdNo + getString(R.string.SYMBOL_BRACKET_RIGHT));
            }
        }

        amountInput.addTextChangedListener(new AmountTextWatcher(this));

        // Pressing confirm hides the keyboard and starts checkWithdrawAmount through
        // WithdrawConfirmListener.
        confirmButton.setCallback(new WithdrawConfirmListener(this));
        confirmButton.setOnClickListener(confirmButton.getOnClickListener());
    }

    @Override
    protected void onDestroy() {
        // Dismissing a still-open popup before super.onDestroy keeps its window from outliving the
        // activity.
        if (passwordPopup != null) {
            passwordPopup.dismiss();
        }
        super.onDestroy();
    }

}
