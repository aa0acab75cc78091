package com.brarivio.pay.sdk.secure;

import android.content.Context;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.sdk.base.BaseActivity;
import com.brarivio.pay.sdk.http.HttpRequests;

/**
 * Runs a two-step key fetch: queryPublicKey, then queryOcxKey, then onResult. The context must be a
 * BaseActivity, and token must be set first.
 */
public abstract class KeyExchanger {

    public PassGuardEdit passEdit;
    String cipherKey;
    String publicKey;
    String output;
    PassGuardEdit confirmEdit;
    String confirmOutput;
    public String token;

    private boolean loading = false;
    Context context;

    public KeyExchanger(Context context) {
        this.context = context;
    }

    public final void requestKeys() {
        HttpRequests.getInstance().queryPublicKey(token, new PublicKeyCallback(this, (BaseActivity) context));
    }

    public final void start(PassGuardEdit passEdit) {
        // Stored before the request starts, because CipherKeyCallback writes the keys onto this
        // edit.
        this.passEdit = passEdit;
        requestKeys();
    }

    /**
     * On failure, output is null and the third argument is a message. On success it is
     * ResultCodes.codeMca00000.
     */
    public abstract void onResult(Boolean result, String output, String codeMca00000);
}
