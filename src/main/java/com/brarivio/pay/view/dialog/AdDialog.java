/*
 * Shows a full-width ad dialog sized to the screen below the status bar, tracked through one
 * static instance. createDialog must run first: it builds the dialog and stores it in that field,
 * and the static setters then look up the ad image on whichever dialog was created last. The
 * attach and detach callbacks keep the field pointing at a showing dialog and clear it when that
 * dialog leaves the window.
 */
package com.brarivio.pay.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.brarivio.pay.R;

/**
 * El administrador de diálogo.
 */
public final class AdDialog extends Dialog {

    private static AdDialog instance = null;

    private AdDialog(Context context) {
        super(context, R.style.FloatDialogBg);
    }

    public static AdDialog createDialog(Context context) {

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        Rect frame = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The visible frame's top is taken as the status bar height. For example, a 1920-pixel
        // display with the frame starting at 72 gives a height of 1848. The context must be an
        // Activity or the casts fail.
        int statusBarHeight = frame.top;
        int height = dm.heightPixels - statusBarHeight;

        instance = new AdDialog(context);
        instance.setContentView(R.layout.layout_common_ad_dialog);
        WindowManager.LayoutParams wl = instance.getWindow().getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = height;
        instance.getWindow().setAttributes(wl);
        return instance;
    }

    public static void setAdClickListener(View.OnClickListener listener) {
        ImageView img_ad = (ImageView) instance.findViewById(R.id.img_ad);
        img_ad.setOnClickListener(listener);
    }

    public static void setAdImage() {
        ImageView img_ad = (ImageView) instance.findViewById(R.id.img_ad);
        img_ad.setImageResource(R.drawable.img_brh_dialog);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (instance == null) {
            instance = this;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (instance == this) {
            instance = null;
        }
    }

    public void bindCancelListener() {
        Button cancelButton = (Button) findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new AdCancelListener(this));
    }
}
