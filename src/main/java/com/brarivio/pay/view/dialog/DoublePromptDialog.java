/*
 * Builds a centered, content-sized two-button prompt from a layout and configures it through
 * static setters. create stores each new dialog in one static field, and every static setter looks
 * up its view on that field. The setters therefore act on the most recently created dialog and
 * fail on a null instance if create has not run. bindCancel is the instance-level alternative to
 * setCancelButton, giving the cancel button a fixed label and a dismiss action.
 */
package com.brarivio.pay.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.application.AndroidApplication;
import com.brarivio.pay.util.StringUtils2;

public final class DoublePromptDialog extends Dialog {
    /**
     * Shared by all static setters. Each create call replaces it, so an earlier dialog no longer
     * receives setter calls.
     */
    private static DoublePromptDialog instance = null;

    private DoublePromptDialog(Context context) {
        super(context, R.style.LoadingProgressDialog);
    }

    public static DoublePromptDialog create(Context context) {
        instance = new DoublePromptDialog(context);
        instance.setContentView(R.layout.prompt_double_dialog);

        // The window's current attributes are edited and then written back, so the dialog wraps
        // its content and sits centered.
        WindowManager.LayoutParams lp = instance.getWindow().getAttributes();

        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        instance.getWindow().setAttributes(lp);

        return instance;
    }

    public static void setMessage(String msg) {
        TextView textView = (TextView) instance.findViewById(R.id.tv_msg);
        if (textView != null) {
            textView.setText(msg);
        }
    }

    public static void setOkButton(String text, View.OnClickListener onClickListener) {
        Button okBtn = (Button) instance.findViewById(R.id.btn_ok);
        // Blank text keeps the label from the layout, but the listener is replaced in either case.
        if (StringUtils2.isNotBlank(text)) {
            okBtn.setText(text);
        }
        okBtn.setOnClickListener(onClickListener);
    }

    public static void setTitle(String title) {
        TextView titleText = (TextView) instance.findViewById(R.id.tv_title);
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    public static void setCancelButton(String text, View.OnClickListener onClickListener) {
        Button okBtn = (Button) instance.findViewById(R.id.btn_cancel);
        if (StringUtils2.isNotBlank(text)) {
            okBtn.setText(text);
        }
        okBtn.setOnClickListener(onClickListener);
    }

    /**
     * The button is looked up on this dialog, and the listener dismisses this dialog.
     */
    public final void bindCancel() {
        Button cancelBtn = (Button) findViewById(R.id.btn_cancel);
        // Unlike setCancelButton, this always overwrites the label, using the application
        // context's cancel string. Whichever of the two runs last decides the button's text and
        // listener.
        cancelBtn.setText(AndroidApplication.getAppContext().getString(R.string.cancel));
        cancelBtn.setOnClickListener(new DoublePromptCancelListener(this));
    }
}
