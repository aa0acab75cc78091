package com.brarivio.pay.encrypt;

import android.content.Context;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.ApiClient;

/**
 * 计算加密密码的抽象类
 */
public abstract class PasswordEncryptor {
    String publicKey, cipherKey;
    String encryptedPassword, encryptedConfirmPassword;
    Context context;
    PassGuardEdit passwordEdit, confirmEdit;
    String requestUrl;

    public PasswordEncryptor(Context context) {
        super();
        this.context = context;
    }

    public final void encryptPassword(PassGuardEdit passwordEdit) {
        this.passwordEdit = passwordEdit;
        fetchPublicKey();
    }

    public final void encryptPasswordPair(PassGuardEdit passwordEdit, PassGuardEdit confirmEdit) {
        this.passwordEdit = passwordEdit;
        this.confirmEdit = confirmEdit;
        fetchPublicKey();
    }

    public final void encryptPasswordWithRequest(PassGuardEdit passwordEdit, String requestUrl) {
        this.passwordEdit = passwordEdit;
        this.requestUrl = requestUrl;
        fetchPublicKey();
    }

    private void fetchPublicKey() {
        ApiClient.getInstance().queryPublicKey(requestUrl, new PublicKeyCallback(this,
                (BaseActivity) context));
    }

    /**
     * 密码加密完成回调
     */
    public abstract void onEncrypted(Boolean result, String password, String confirmPassword);

    /**
     * 获取加密后的密码
     */
    public final String getEncryptedOutput(PassGuardEdit edit) {
        if (publicKey == null || cipherKey == null) {
            return null;
        }

        try {
            edit.setPublicKey(publicKey);
            edit.setCipherKey(cipherKey);
            encryptedPassword = edit.getOutput0();
            return encryptedPassword;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
