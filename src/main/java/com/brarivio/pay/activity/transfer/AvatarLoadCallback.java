/*
 * Shows the avatar from an avatar request as a round image in TransferActivity's headImage,
 * passing the img_head_little drawable along with the URL. A fault does nothing, so the view keeps
 * its current image.
 */
package com.brarivio.pay.activity.transfer;

import android.content.Context;

import com.brarivio.pay.R;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.AvatarResponse;
import com.brarivio.pay.util.ImageLoader;

final class AvatarLoadCallback extends HttpResultCallback {

	AvatarLoadCallback(TransferActivity activity,Context context) {
		super(context);
		this.activity = activity;
	}

	public final void onSuccess(Object response) {
		AvatarResponse avatar = (AvatarResponse)response;
        ImageLoader.getInstance().showRoundImage(activity.headImage, avatar.getAvatarUrl(), R.drawable.img_head_little);
    }

    public final void onFault(String code, String message)
    {
    }

    final TransferActivity activity;
}
