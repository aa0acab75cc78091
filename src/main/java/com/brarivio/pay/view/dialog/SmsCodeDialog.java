/*
 * Presents a dialog for entering an SMS verification code, sized to 80% of the display width and
 * placed a quarter of the way down. The constructor inflates the layout, positions the window and
 * binds cancel to dismiss. Callers set the message, title and OK callback, drive the code view
 * through getSmsCodeView and read the entry with getSmsCode.
 */
package com.brarivio.pay.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.view.CountdownCallback;
import com.brarivio.pay.view.SmsCodeView;
import com.brarivio.pay.view.UnClickedLittleButton;

/**
 * 输短信验证码对话框
 */
public final class SmsCodeDialog extends Dialog {
    private Context context;

    private TextView titleView;
    private TextView messageView;
    private EditText codeEdit;
    private SmsCodeView smsCodeView;
    private UnClickedLittleButton okButton;
    private Button cancelButton;

    public SmsCodeDialog(Context context) {
        super(context, R.style.LoadingProgressDialog);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_receive_smscode, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        messageView = (TextView) view.findViewById(R.id.tv_msg);
        codeEdit = (EditText) view.findViewById(R.id.edt_smscode);
        smsCodeView = (SmsCodeView) view.findViewById(R.id.smscode_view);
        okButton = (UnClickedLittleButton) view.findViewById(R.id.btn_ok);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);

        setContentView(view);

        // 设置对话框位置
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        // For example, a 1080 by 1920 display gives an 864-pixel width and, with TOP gravity, a y
        // offset of 480.
        lp.width = (int) (display.getWidth() * 0.8);
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        lp.y = display.getHeight() / 4;
        getWindow().setAttributes(lp);
        cancelButton.setOnClickListener(new SmsCancelListener(this));
    }

    /**
     * Returns the field's raw text, which is empty rather than null when nothing was typed.
     */
    public String getSmsCode() {
        return codeEdit.getText().toString();
    }

    public void setOkCallback(CountdownCallback callback) {
        // The button gets the callback first, then the listener it reports from getOnClickListener
        // is set as its click listener.
        okButton.setCallback(callback);
        okButton.setOnClickListener(okButton.getOnClickListener());
    }

    public void setMessage(CharSequence message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public SmsCodeView getSmsCodeView() {
        return smsCodeView;
    }

    @Override
    public void setTitle(int titleId) {
        // The title resource is resolved even if the layout has no tv_title view, in which case
        // the text is dropped.
        String titleStr = context.getResources().getString(titleId);
        if (titleView != null) {
            titleView.setText(titleStr);
        }
    }

}
