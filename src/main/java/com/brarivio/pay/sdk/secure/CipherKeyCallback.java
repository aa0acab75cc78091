/*
 * Handles the second key request of a KeyExchanger run. On success it stores the cipher key, saves
 * the random key in the UserInfo preferences, copies the public and cipher keys onto the password
 * edit and any confirm edit, reads their outputs and reports success through owner.onResult.
 * Network and server errors report failure with a message instead.
 */
package com.brarivio.pay.sdk.secure;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarivio.pay.sdk.base.BaseActivity;
import com.brarivio.pay.sdk.constants.ResultCodes;
import com.brarivio.pay.sdk.http.account.OcxKeyResponse;
import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class CipherKeyCallback extends HttpCallback {
	final KeyExchanger owner;

	CipherKeyCallback(KeyExchanger owner, BaseActivity activity) {
		super(activity);
		this.owner = owner;
	}

    @Override
    public final void onNetworkError() {
        owner.onResult(false, null, owner.context.getResources().getString(com.brarivio.pay.sdk.ResourceIds.network_not_work));
    }

	@Override
    public final void onSuccess(Object result) {
        OcxKeyResponse response = (OcxKeyResponse) result;
		owner.cipherKey = response.getOcxKey();
        Context context = owner.context;
        String randomKey = response.getRandomKey();
        if (!"".equals("RANDOM_KEY")) {
            SharedPreferences preferences = context.getSharedPreferences("UserInfo", 0);
            try {
                // Stored under the lowercased key name; a null random key is saved as the text
                // null.
                preferences.edit().putString("RANDOM_KEY".toLowerCase(), String.valueOf(randomKey)).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
		// publicKey was set by PublicKeyCallback before this request was sent.
		owner.passEdit.setPublicKey(owner.publicKey);
		owner.passEdit.setCipherKey(owner.cipherKey);
        if (owner.confirmEdit != null) {
            owner.confirmEdit.setPublicKey(owner.publicKey);
            owner.confirmEdit.setCipherKey(owner.cipherKey);
        }
        // Output failures are only printed, so success is still reported with output left as it
        // was.
        try {
            owner.output = owner.passEdit.getOutput0();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (owner.confirmEdit != null) {
                owner.confirmOutput = owner.confirmEdit.getOutput0();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the main edit's output is passed on; the confirm output stays in
        // owner.confirmOutput.
        owner.onResult(true, owner.output, ResultCodes.codeMca00000);
    }

	@Override
    public final void onError(String code, String message) {
        owner.onResult(false, null, message);
    }
}
