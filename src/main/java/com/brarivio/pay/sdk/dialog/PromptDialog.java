/*
 * Builds a centered prompt dialog and lets callers fill its message and button through static
 * methods that act on the last dialog built. show must run first: it replaces the shared instance,
 * inflates the layout, centers the window and bolds the title. setMessage and setButton then look
 * up their views in that same instance.
 */
package com.brarivio.pay.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brarivio.pay.sdk.LayoutIds;
import com.brarivio.pay.sdk.StyleIds;
import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.util.StringUtil;

public final class PromptDialog extends Dialog {
    /**
     * Holds only the most recent dialog; each show call overwrites it, so setMessage and setButton
     * affect that one.
     */
    private static PromptDialog instance = null;
    private Context context;

    private PromptDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * 居中的提示dialog
     *
     * @param context
     */
    public static PromptDialog show(Context context) {
        instance = new PromptDialog(context, StyleIds.LoadingProgressDialog);

        instance.setContentView(LayoutIds.bfbpay_prompt_one_dialog);
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;

        TextView title = (TextView) instance.findViewById(ViewIds.tv_title);
        title.getPaint().setFakeBoldText(true);

        return instance;
    }

    public static void setMessage(String message) {
        TextView msgTextView = (TextView) instance.findViewById(ViewIds.tv_msg);
        // Skips silently when the layout has no message view.
        if (msgTextView != null) msgTextView.setText(message);
    }

    public static void setButton(String text, View.OnClickListener listener) {
        Button button = (Button) instance.findViewById(ViewIds.btn_ok);
        // Blank text keeps the layout's own button label, but the listener is set either way.
        if (StringUtil.isNotBlank(text)) button.setText(text);
        button.setOnClickListener(listener);
    }
}
