/*
 * Shows a centered, content-sized upgrade tip whose text embeds the service phone number and
 * renders HTML markup. The constructor builds the text, sizes the window and binds cancel to
 * dismiss. setTitle fills in the title and reveals it.
 */
package com.brarivio.pay.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivio.pay.R;

/**
 * 升级等级
 */
public final class UpgradeTipDialog extends Dialog {
    private Context context;

    private TextView titleView;
    private TextView tipView;
    private Button cancelButton;

    public UpgradeTipDialog(Context context) {
        super(context, R.style.LoadingProgressDialog);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.upgrade_level_tip_dialog, null);

        titleView = (TextView) view.findViewById(R.id.tv_title);
        tipView = (TextView) view.findViewById(R.id.tv_up_tip);
        // String.format inserts the service_phone string into the UPGRADE_TIP_ format, then
        // Html.fromHtml turns any tags in the result into styled text.
        tipView.setText(Html.fromHtml((String.format(context.getString(R.string.UPGRADE_TIP_).toString(),
                context.getString(R.string.service_phone)))));
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        setContentView(view);
        // 设置对话框位置
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().getWindowManager().getDefaultDisplay();
        // Both dimensions wrap the content, so the dialog is as large as its layout needs.
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        bindCancelListener();
    }

    public void bindCancelListener() {
        cancelButton.setOnClickListener(new UpgradeCancelListener(this));
    }

    @Override
    public void setTitle(int titleId) {
        String titleStr = context.getResources().getString(titleId);
        if (titleView != null) {
            titleView.setText(titleStr);
        }
        // The title view is made visible on every call, whatever its state in the layout.
        titleView.setVisibility(View.VISIBLE);
    }
}
