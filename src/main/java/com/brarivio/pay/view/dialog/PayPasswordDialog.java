/*
 * Presents a payment-password dialog with a guarded password field, placed a quarter of the way
 * down the screen. The constructor inflates the layout, prepares the password field through
 * PassGuardHelper and sizes the window. No button handler is bound here, so callers supply both
 * and read the field through getPasswordEdit.
 */
package com.brarivio.pay.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.R;
import com.brarivio.pay.application.AndroidApplication;
import com.brarivio.pay.encrypt.PassGuardHelper;

/**
 * 输入支付密码对话框
 */
public final class PayPasswordDialog extends Dialog {
    private Context context;
    private TextView titleView;
    private Button okButton;
    private Button cancelButton;
    private PassGuardEdit passwordEdit;

    public PayPasswordDialog(Context context) {
        super(context, R.style.LoadingProgressDialog);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_auth_pwd, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        okButton = (Button) view.findViewById(R.id.btn_ok);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        passwordEdit = (PassGuardEdit) view.findViewById(R.id.pay_password);
        // The PassGuard setup is skipped when the layout has no pay_password view.
        if (passwordEdit != null) {
            PassGuardHelper.initPassGuard(passwordEdit, false);
        }
        setContentView(view);
        // 设置对话框位置
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        // Width is 80% of the display width, for example 864 pixels on a 1080-pixel display. With
        // TOP gravity, y places the dialog a quarter of the display height below the top.
        lp.width = (int) (display.getWidth() * 0.8);
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        lp.y = display.getHeight() / 4;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

    }

    public PassGuardEdit getPasswordEdit() {
        return passwordEdit;
    }

    public void setOkListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
    }

    /**
     * Also resets the button caption to the cancel string, read through the application context
     * rather than the dialog's.
     */
    public void setCancelListener(View.OnClickListener listener) {
        cancelButton.setText(AndroidApplication.getAppContext().getString(R.string.cancel));
        cancelButton.setOnClickListener(listener);
    }

}
