/*
 * Shows a centered, content-sized dialog with a call image and a close image. create stores each
 * new dialog in a static field, and the static setCallListener acts on that field, so it targets
 * the last created dialog and needs create to run first. setCloseListener instead works on the
 * dialog it is called on and makes the close image dismiss that dialog.
 */
package com.brarivio.pay.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.brarivio.pay.R;

public final class PhoneCallDialog extends Dialog {
    static PhoneCallDialog instance = null;

    private PhoneCallDialog(Context context) {
        super(context, R.style.LoadingProgressDialog);
    }

    public static PhoneCallDialog create(Context context) {
        instance = new PhoneCallDialog(context);
        instance.setContentView(R.layout.phone_call_dialog);

        WindowManager.LayoutParams lp = instance.getWindow().getAttributes();

        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        instance.getWindow().setAttributes(lp);

        return instance;
    }

    public static void setCallListener(View.OnClickListener onClickListener) {
        ImageView call = (ImageView) instance.findViewById(R.id.img_call);
        call.setOnClickListener(onClickListener);
    }

    public final void setCloseListener() {
        ((ImageView) findViewById(R.id.img_close)).setOnClickListener(new PhoneCloseListener(this));
    }
}
