/*
 * Handles the first key request of a KeyExchanger run: on success it keeps the public key and
 * starts the cipher key request with a CipherKeyCallback. Network and server errors end the run
 * with a failure message through owner.onResult.
 */
package com.brarivio.pay.sdk.secure;

import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.base.BaseActivity;
import com.brarivio.pay.sdk.http.HttpRequests;
import com.brarivio.pay.sdk.http.account.PublicKeyResponse;
import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class PublicKeyCallback extends HttpCallback {
	final KeyExchanger owner;

	PublicKeyCallback(KeyExchanger owner, BaseActivity activity) {
		super(activity);
		this.owner = owner;
	}

    @Override
    public final void onNetworkError() {
        owner.onResult(false, null, owner.context.getResources().getString(ResourceIds.network_not_work));
    }

	@Override
    public final void onSuccess(Object result) {
        PublicKeyResponse response = (PublicKeyResponse) result;
		// Must be stored before queryOcxKey runs, because CipherKeyCallback copies publicKey onto
		// the edits.
		owner.publicKey = response.getPubKey();
		// Casts the context again, so the owner's context must be a BaseActivity.
		HttpRequests.getInstance().queryOcxKey(owner.token, new CipherKeyCallback(owner, (BaseActivity) owner.context));
	}

	@Override
    public final void onError(String code, String message) {
        owner.onResult(false, null, message);
    }
}
