/*
 * Builds a centered upgrade prompt whose width is nine tenths of the display, with an OK button
 * and a cancel button. The constructor inflates the layout, sizes the window and binds cancel to
 * dismiss. Callers attach the OK action with setOkListener and may swap the cancel behaviour with
 * setCancelListener.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.view.UnClickedLittleButton;

/**
 * 升级等级
 */
public final class AuthorUpgradeDialog extends Dialog {
    private Context context;

    private TextView titleView;
    private TextView messageView;
    private UnClickedLittleButton okButton;
    private Button cancelButton;

    public AuthorUpgradeDialog(Context context) {
        super(context, R.style.LoadingProgressDialog);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.author_upgrade_dialog, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        messageView = (TextView) view.findViewById(R.id.tv_msg);
        okButton = (UnClickedLittleButton) view.findViewById(R.id.btn_ok);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        setContentView(view);
        // 设置对话框位置
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        // Width is 90% of the display width truncated to int; for example, 1080 pixels gives 972.
        lp.width = (int) (display.getWidth() * 0.9);
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        bindCancelListener();
    }

    public void bindCancelListener() {
        cancelButton.setOnClickListener(new AuthorUpgradeCancelListener(this));
    }

    /**
     * The OK button has no listener until this is called.
     */
    public void setOkListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
    }

    /**
     * Replaces the dismiss handler bound in the constructor, so a custom listener must dismiss the
     * dialog itself if the dialog should close.
     */
    public void setCancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    @Override
    public void setTitle(int titleId) {
        // The resource is resolved even when the layout lacks a title view, in which case nothing
        // is shown.
        String titleStr = context.getResources().getString(titleId);
        if (titleView != null) {
            titleView.setText(titleStr);
        }
    }
}
