/*
 * Builds a centered register-type dialog and keeps it in a static field so the static setters can
 * fill its title, detail text, link and buttons. createDialog must be called first. Each call
 * replaces the stored dialog, and every setter then acts on the most recent one.
 */
package com.brarivio.pay.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.util.StringUtils2;

/**
 * El administrador de diálogo.
 */
public final class RegisterTypeDialog extends Dialog {
    private Context context;
    private static RegisterTypeDialog instance = null;

    private RegisterTypeDialog(Context context) {
        super(context, R.style.LoadingProgressDialog);
        this.context = context;
    }

    public static RegisterTypeDialog createDialog(Context context) {
        instance = new RegisterTypeDialog(context);
        // A tap outside the dialog cancels it.
        instance.setCanceledOnTouchOutside(true);
        instance.setContentView(R.layout.dialog_choose_register_type);
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;
        return instance;
    }

    /**
     * tv_detail2 shows the link text and takes the click handler, while tv_detail only gets plain
     * text.
     */
    public static void setDetailTexts(CharSequence text, CharSequence linkText, View.OnClickListener listener) {
        ((TextView) instance.findViewById(R.id.tv_detail)).setText(text);
        TextView tv_detail2 = (TextView) instance.findViewById(R.id.tv_detail2);
        tv_detail2.setText(linkText);
        tv_detail2.setOnClickListener(listener);
    }

    public static void setTitleText(String text) {
        TextView tv_title = (TextView) instance.findViewById(R.id.tv_title);
        if (tv_title != null) {
            tv_title.setText(text);
        }
    }

    public static void setOkButton(String text, View.OnClickListener listener) {
        Button button = (Button) instance.findViewById(R.id.btn_ok);
        // When StringUtils2.isNotBlank rejects the text, the caption from the layout is kept and
        // only the listener changes.
        if (StringUtils2.isNotBlank(text)) {
            button.setText(text);
        }
        button.setOnClickListener(listener);
    }

    public static void setDetailButton(String text, View.OnClickListener listener) {
        Button button = (Button) instance.findViewById(R.id.btn_detail);
        if (StringUtils2.isNotBlank(text)) {
            button.setText(text);
        }
        // The detail button is made visible here, so it appears only after this is called.
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(listener);
    }

}
