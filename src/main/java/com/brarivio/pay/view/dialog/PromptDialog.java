/*
 * Builds a single-button prompt from a layout and fills it through static setters. create keeps
 * each new dialog in one static field, and every setter finds its view on that field, so they
 * affect only the last created dialog and need create to have run. The message can be given as
 * plain text or as a Spanned, which keeps its styling spans. Both message setters write the same
 * view, so the later call wins.
 */
package com.brarivio.pay.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.util.StringUtils2;

public final class PromptDialog extends Dialog {
    private static PromptDialog instance = null;

    private Context context;

    private PromptDialog(Context context) {
        super(context, R.style.LoadingProgressDialog);
        this.context = context;
    }

    public static PromptDialog create(Context context) {
        instance = new PromptDialog(context);
        instance.setContentView(R.layout.prompt_one_dialog);
        WindowManager.LayoutParams lp = instance.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        return instance;
    }

    public static void setSpannedMessage(Spanned msg) {
        TextView textView = (TextView) instance.findViewById(R.id.tv_msg);
        if (textView != null) {
            textView.setText(msg);
        }
    }

    public static void setTitle(String title) {
        TextView titleText = (TextView) instance.findViewById(R.id.tv_title);
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    public static void setOkButton(String text, View.OnClickListener onClickListener) {
        Button okBtn = (Button) instance.findViewById(R.id.btn_ok);
        // Blank text leaves the layout's label unchanged, but the listener is set either way.
        if (StringUtils2.isNotBlank(text)) {
            okBtn.setText(text);
        }
        okBtn.setOnClickListener(onClickListener);
    }

    public static void setMessage(String msg) {
        TextView textView = (TextView) instance.findViewById(R.id.tv_msg);
        if (textView != null) {
            textView.setText(msg);
        }
    }
}
