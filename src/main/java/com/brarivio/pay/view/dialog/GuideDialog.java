/*
 * Shows a fullscreen guide overlay whose root layout carries a background image and a click
 * handler. The constructor sets neither, so callers pick the background with setDefaultBackground
 * or setBackground and decide what a tap does with setRootClickListener.
 */
package com.brarivio.pay.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brarivio.pay.R;

/**
 * 引导页
 */
public final class GuideDialog extends Dialog {
    private Context context;
    private RelativeLayout rootLayout;

    public GuideDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_guide, null);
        rootLayout = (RelativeLayout) view.findViewById(R.id.rl_main);
        setContentView(view);
        // The context must be an Activity, because both the display lookup and the window lookup
        // cast it.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        Rect frame = new Rect();
        ((Activity) this.context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        int height = dm.heightPixels - statusBarHeight;
        // 设置对话框位置
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window spans the full width and the full display height from DisplayMetrics, status
        // bar included.
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = dm.heightPixels;
        getWindow().setAttributes(lp);
    }

    /**
     * View.setBackground exists from API level 16 on, hence the lint suppression. The default
     * image is the guide_lifepay drawable resource.
     */
    @SuppressLint("NewApi")
    public void setDefaultBackground() {
        Drawable drawable = context.getResources().getDrawable(R.drawable.guide_lifepay);
        rootLayout.setBackground(drawable);
    }

    @SuppressLint("NewApi")
    public void setBackground(Drawable bgDrawable) {
        rootLayout.setBackground(bgDrawable);
    }

    public void setRootClickListener(View.OnClickListener listener) {
        rootLayout.setOnClickListener(listener);
    }

}
