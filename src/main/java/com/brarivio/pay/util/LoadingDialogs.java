package com.brarivio.pay.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarivio.pay.sdk.AnimRes;
import com.brarivio.pay.sdk.LayoutIds;
import com.brarivio.pay.sdk.StyleIds;
import com.brarivio.pay.sdk.ViewIds;

/**
 * The spinning loading dialog, built as sdk/base/BaseActivity builds it, from the same layout,
 * animation and style.
 */
public final class LoadingDialogs {

	/** Not cancelable with the back key. */
	public static Dialog createLoadingDialog(Context context) {
		View v = LayoutInflater.from(context).inflate(LayoutIds.bfbpay_activity_loading_common, null);
		LinearLayout layout = (LinearLayout) v.findViewById(ViewIds.dialog_view);
		ImageView loadingImage = (ImageView) v.findViewById(ViewIds.img);
		loadingImage.startAnimation(AnimationUtils.loadAnimation(context, AnimRes.bfbpay_anim_loading));
		Dialog loadingDialog = new Dialog(context, StyleIds.loading_dialog);
		loadingDialog.setCancelable(false);
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		return loadingDialog;
	}
}
