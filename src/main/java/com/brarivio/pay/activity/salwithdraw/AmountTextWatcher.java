/*
 * Keeps the amount field a plain decimal with at most two decimals by undoing the offending
 * keystroke after each change.
 */
package com.brarivio.pay.activity.salwithdraw;

import android.text.Editable;
import android.text.TextWatcher;

final class AmountTextWatcher implements TextWatcher {
    final SalWithdrawActivity activity;
    // 防止修改文本时重复触发
    private boolean isEditing;

	AmountTextWatcher(SalWithdrawActivity activity) {
		this.activity = activity;
		isEditing = false;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
        if (!isEditing) {
            String etbString  = editable.toString();
        	// editable.delete below fires afterTextChanged again before it returns; this flag
        	// turns that nested call into a no-op.
        	isEditing = true;

        	int afterText = etbString.length();
            if (afterText > 0) {
                // 0.00~99,999,999,999.99
                if (!etbString.matches("^(([1-9]{1}\\d{0,10})|([0]{1}))(\\.(\\d){0,2})?$")) {
                	
                	// A leading zero followed by a digit is removed, so "012" becomes "12". When
                	// "0." is followed by too many decimals, the last character is removed, so
                	// "0.123" becomes "0.12".
                	if("0".equals(etbString.substring(0,1))){
                		if(".".equals(etbString.substring(1,2))){
                			editable.delete(afterText - 1,afterText);
                		}else{
                			editable.delete(0, 1);//删除字符串中的0           			
                		}
                	}else{
                    	// For example, "12.345" becomes "12.34".
                    	editable.delete(afterText - 1,afterText);//删除最后输入的字符
                	}
                }
            }
            isEditing = false;
        }
	}

	@Override
	public final void beforeTextChanged(CharSequence s,int start,int count,int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s,int start,int before,int count) {
	}
}
