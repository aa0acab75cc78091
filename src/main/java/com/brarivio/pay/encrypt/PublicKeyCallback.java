package com.brarivio.pay.encrypt;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.PublicKeyResponse;
import com.brarivio.pay.util.ToastUtil;

final class PublicKeyCallback extends HttpResultCallback {
    final PasswordEncryptor encryptor;

    PublicKeyCallback(PasswordEncryptor encryptor, BaseActivity baseActivity) {
        super(baseActivity, false);
        this.encryptor = encryptor;
    }

    public final void onError() {
        ToastUtil.showTextToast(encryptor.context, encryptor.context.getResources().getString(
                R.string.network_not_work));
    }

    @Override
    public final void onSuccess(Object response) {
        PublicKeyResponse publicKeyResponse = (PublicKeyResponse) response;

        PasswordEncryptor encryptor = this.encryptor;

        encryptor.publicKey = publicKeyResponse.getPublicKey();
        ApiClient.getInstance().queryOcxKey(encryptor.requestUrl, new RandomKeyCallback(encryptor,
                (BaseActivity) encryptor.context));
    }

    public final void onFault(String errCode, String errMessage) {
        ToastUtil.showTextToast(encryptor.context, errMessage);
    }
}
