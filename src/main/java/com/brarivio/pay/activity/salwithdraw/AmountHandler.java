/*
 * Receives the payroll summary that SalWithdrawActivity.handleQueryResult posts, and runs one step
 * of the withdrawal flow on the main thread. msg.obj holds two strings: the remaining withdrawable
 * salary and the remaining withdrawal count. The handler first refreshes the balance, account and
 * limit views from them. Then msg.what picks the next step: 0 submits the withdrawal, 1 opens a
 * confirmation dialog and 2 opens the password popup. Each step first checks again that the typed
 * amount is within the fresh balance and that the count is above zero.
 */
package com.brarivio.pay.activity.salwithdraw;

import android.os.Handler;
import android.os.Message;
import android.text.Html;

import com.brarivio.pay.R;
import com.brarivio.pay.util.StringUtils2;

import java.math.BigDecimal;

final class AmountHandler extends Handler {
    final SalWithdrawActivity activity;
    /**
     * Account balance after earlier reductions. It is null until the first reduction; until then
     * the DRW_BAL extra is used instead.
     */
    private BigDecimal accountMoney;

	AmountHandler(SalWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
	    String[] objects = (String[]) msg.obj;
	    // An empty remaining salary counts as zero, and a negative one is clamped to zero, so the
	    // views never show a negative amount.
	    BigDecimal tempDecimal = new BigDecimal(StringUtils2.isEmpty(objects[0])?"0":objects[0]);
	    if(tempDecimal.compareTo(new BigDecimal(0))<0) {
	    	tempDecimal = new BigDecimal(0);
		}
	    // 可提现工资余额
	    BigDecimal withdrawMoney = new BigDecimal(StringUtils2.isEmpty(activity.balanceView.getText().toString())?"0":activity.balanceView.getText().toString());
	    // 账户余额
	    BigDecimal amountMoney = accountMoney != null ? accountMoney : new BigDecimal(StringUtils2.isEmpty(activity.extras.getString("DRW_BAL"))?"0":activity.extras.getString("DRW_BAL"));

	    // A fresh withdrawable salary below the one shown means the difference was withdrawn, so
	    // the account balance drops by the same amount. For example, shown 500 and fresh 300 turn
	    // an account balance of 1000 into 800, which is then cached in accountMoney.
	    if(tempDecimal.compareTo(withdrawMoney)<0) {
	    	amountMoney = amountMoney.subtract(withdrawMoney.subtract(tempDecimal));
	    	accountMoney = amountMoney;
	    	activity.accountBalanceView.setText(activity.getString(R.string.ACCOUNT_AVAILABLE) + amountMoney.toString() + activity.getString(R.string.yuan));
	    }

	    // Rebuilds the limit text with the fresh remaining count from objects[1].
	    activity.limitView.setText(Html.fromHtml(
	    		"<font color='#646464'>"+activity.getString(R.string.SARALY_WITHDRAW_LIMIT_PS1)+"</font>" + 
	    		"<font color='#FF0000'>10</font>" +
	    		"<font color='#646464'>"+activity.getString(R.string.SARALY_WITHDRAW_LIMIT_PS2)+"</font>" + 
	    		"<font color='#FF0000'>" + objects[1] + "</font>" +
	    		"<font color='#646464'>"+activity.getString(R.string.times)+"</font>"));
	    
	    activity.balanceView.setText(StringUtils2.formatTwoDecimals(tempDecimal.toString()));
	    // checkWithdrawAmount compares against this value on the next attempt.
	    activity.availableBalance = tempDecimal.toString();

        switch (msg.what) {
            case 0:
                // Final step, reached after the password has been verified: the typed amount must
                // not exceed the fresh balance and at least one withdrawal must remain.
                if(new BigDecimal(activity.amountInput.getText().toString()).compareTo(tempDecimal)<=0) {
                	int resultCounter = Integer.parseInt(objects[1]);
                	if(resultCounter > 0) {
                		activity.submitWithdraw();
                	}else {
                		activity.showToastResId(R.string.SARALY_COUNT_0);
					}
                }else{
                	activity.showToastResId(R.string.ERROR_AMOUNT_SALARY_UPLIMIT);
                }
                break;
            case 1:
            	// Same checks as case 0. If they pass, the user confirms the amount in a
            	// two-button dialog; one button goes on to the password popup and the other only
            	// closes the dialog.
            	if(new BigDecimal(activity.amountInput.getText().toString()).compareTo(tempDecimal)<=0) {
                	int resultCounter = Integer.parseInt(objects[1]);
                	if(resultCounter > 0) {
                		// 显示对话框
                        activity.showConfirmTwoButtons(activity,activity.getString(R.string.SARALY_WITHDRAW_AMOUNT)
                				+ StringUtils2.formatTwoDecimals(String.valueOf(Double.parseDouble(activity.amount)))
                				+ activity.getString(R.string.yuan), activity.getString(R.string.DIALOG_MSG_SALARY_LITTLE),
                				activity.getString(R.string.BTN_SALARY_CONFIRM), new PayDialogConfirmListener(this),
                				activity.getString(R.string.BTN_SALARY_UPDATE), new PayDialogDismissListener(this));
                	}else {
                		activity.showToastResId(R.string.SARALY_COUNT_0);
					}
                }else{
                	activity.showToastResId(R.string.ERROR_AMOUNT_SALARY_UPLIMIT);
                }
                break;
            case 2:
            	// Same checks again. If they pass, the password popup opens directly, with no
            	// confirmation dialog.
            	if(new BigDecimal(activity.amountInput.getText().toString()).compareTo(tempDecimal)<=0) {
            		int resultCounter = Integer.parseInt(objects[1]);
            		if(resultCounter > 0) {
            			SalWithdrawActivity.showPasswordDialog(activity);
            		}else {
            			activity.showToastResId(R.string.SARALY_COUNT_0);
					}
            	}else{
            		activity.showToastResId(R.string.ERROR_AMOUNT_SALARY_UPLIMIT);
            	}
            	break;
            default:
                break;
        }
	}
}
