/*
 * Builds a small level-hint dialog that shows one of three prebuilt level sections, chosen from
 * the level string given to the constructor, and pins the window near the top-right corner of the
 * display. The constructor inflates the layout, picks the visible section, sizes and places the
 * window, and wires the cancel button to dismiss. setTitle can then replace the title text.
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
import com.brarivio.pay.util.ViewUtils;

/**
 * 等级提示
 */
public final class AccountLevelDialog extends Dialog {
    private Context context;
    private String level = "low";// 默认为低等级
    private LinearLayout lowLevelLayout;
    private LinearLayout middleLevelLayout;
    private LinearLayout highLevelLayout;

    private TextView titleView;
    private TextView messageView;
    private Button cancelButton;

    public AccountLevelDialog(Context context, String level) {
        super(context, R.style.LoadingProgressDialog);
        this.level = level;
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.account_level_dialog, null);
        lowLevelLayout = (LinearLayout) view.findViewById(R.id.low_level_dialog);
        middleLevelLayout = (LinearLayout) view.findViewById(R.id.middle_level_dialog);
        highLevelLayout = (LinearLayout) view.findViewById(R.id.high_level_dialog);

        titleView = (TextView) view.findViewById(R.id.tv_title);
        messageView = (TextView) view.findViewById(R.id.tv_msg);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        setContentView(view);
        // Level "2" shows the middle section and "3" the high one. Any other value, including null
        // or "1", falls through to the low section, since equals called on a literal tolerates
        // null.
        if ("2".equals(this.level)) {
            lowLevelLayout.setVisibility(View.GONE);
            middleLevelLayout.setVisibility(View.VISIBLE);
            highLevelLayout.setVisibility(View.GONE);
        } else if ("3".equals(this.level)) {
            lowLevelLayout.setVisibility(View.GONE);
            middleLevelLayout.setVisibility(View.GONE);
            highLevelLayout.setVisibility(View.VISIBLE);
        } else {
            lowLevelLayout.setVisibility(View.VISIBLE);
            middleLevelLayout.setVisibility(View.GONE);
            highLevelLayout.setVisibility(View.GONE);
        }
        // 设置对话框位置
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        Display display = getWindow().getWindowManager().getDefaultDisplay();

        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.TOP | Gravity.RIGHT;

        // With TOP|RIGHT gravity, x is the gap from the right edge. WRAP_CONTENT is -2, so the gap
        // is the 15dp pixel value from ViewUtils.dipToPx minus two.
        lp.x = lp.width + ViewUtils.dipToPx(context, 15.0F);
        // y drops the dialog a quarter of the display height plus 15dp below the top. For example,
        // a 1920-pixel-high display gives 480 pixels plus the 15dp value.
        lp.y = display.getHeight() / 4 + ViewUtils.dipToPx(context, 15.0F);

        getWindow().setAttributes(lp);

        bindCancelListener();
    }

    public void bindCancelListener() {
        cancelButton.setOnClickListener(new AccountLevelCancelListener(this));
    }

    @Override
    public void setTitle(int titleId) {
        String titleStr = context.getResources().getString(titleId);
        if (titleView != null) {
            titleView.setText(titleStr);
        }

    }
}
