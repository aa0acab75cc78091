/*
 * Shows a full-screen repayment password popup with an amount, a type, a message and a guarded
 * password field. The constructor wires a PasswordWatcher that enables confirm only while the
 * field holds text, and a cancel handler that dismisses the popup. Callers fill the texts, attach
 * the type click and the confirm callback, then read the password through getPasswordEdit.
 */
package com.brarivio.pay.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.R;
import com.brarivio.pay.encrypt.PassGuardHelper;
import com.brarivio.pay.view.CountdownCallback;
import com.brarivio.pay.view.UnClickedLittleButton;

/**
 * 还款密码输入对话框
 */
public final class RepaymentPasswordPopup extends PopupWindow {
    private Context context;
    private TextView titleView;
    private TextView moneyView;
    private TextView messageView;
    private TextView typeView;
    /**
     * Package-private so PasswordWatcher can enable and disable it.
     */
    UnClickedLittleButton confirmButton;
    private Button cancelButton;
    public PassGuardEdit passwordEdit;

    public RepaymentPasswordPopup(Context context) {
        super(context, null, R.style.LoadingProgressDialog);
        this.context = context;
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_creditcard_repayment_pwd, null);
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.moneyView = (TextView) view.findViewById(R.id.tv_money);
        this.messageView = (TextView) view.findViewById(R.id.tv_msg);
        this.typeView = (TextView) view.findViewById(R.id.tv_type);
        this.confirmButton = (UnClickedLittleButton) view.findViewById(R.id.btn_confirm);
        this.cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        this.passwordEdit = (PassGuardEdit) view.findViewById(R.id.pay_password);
        if (this.passwordEdit != null) {
            // The field is given the RelativeLayout1 view as its scroll view and then set up by
            // PassGuardHelper.
            this.passwordEdit.needScrollView(true);
            this.passwordEdit.setScrollView(view.findViewById(R.id.RelativeLayout1));
            PassGuardHelper.initPassGuard(this.passwordEdit, false);
        }
        this.setContentView(view);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // Being focusable lets the popup take key input, so the password field can receive typing.
        // ADJUST_RESIZE below shrinks the content when the keyboard opens.
        this.setFocusable(true);
        // The watcher enables or disables confirm only after the first edit; before that, the
        // button keeps the state set in the layout.
        this.passwordEdit.addTextChangedListener(new PasswordWatcher(this));
        this.cancelButton.setOnClickListener(new RepaymentCancelListener(this));
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    public PassGuardEdit getPasswordEdit() {
        return this.passwordEdit;
    }

    public void setTypeClickListener(View.OnClickListener listener) {
        this.typeView.setOnClickListener(listener);
    }

    public void setConfirmCallback(CountdownCallback callback) {
        // The button receives the callback first, then the listener it reports from
        // getOnClickListener is registered as its click listener.
        this.confirmButton.setCallback(callback);
        this.confirmButton.setOnClickListener(this.confirmButton.getOnClickListener());
    }

    public void setMessage(CharSequence message) {
        if (this.messageView != null) {
            this.messageView.setText(message);
        }
    }

    public void setConfirmText(String message) {
        this.confirmButton.setText(message);
    }

    public TextView getTypeView() {
        return this.typeView;
    }

    public void setMoneyText(String text) {
        if (this.moneyView != null) {
            this.moneyView.setText(text);
        }
    }

    /**
     * Each text setter ignores the call when the layout lacks that view.
     */
    public void setTypeText(String text) {
        if (this.typeView != null) {
            this.typeView.setText(text);
        }
    }

    public void setTitleText(String text) {
        if (this.titleView != null) {
            this.titleView.setText(text);
        }
    }

}
