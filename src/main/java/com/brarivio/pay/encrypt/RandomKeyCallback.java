package com.brarivio.pay.encrypt;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.OcxKeyResponse;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.ToastUtil;
import com.brarivio.pay.util.UserInfoStore;

final class RandomKeyCallback
  extends HttpResultCallback
{
  final PasswordEncryptor encryptor;
  
  RandomKeyCallback(PasswordEncryptor encryptor, BaseActivity baseActivity)
  {
	super(baseActivity, false);
    this.encryptor = encryptor;
  }
  
  public final void onError()
  {
    ToastUtil.showTextToast(encryptor.context, 
      encryptor.context.getResources().getString(R.string.network_not_work));
  }
  
  public final void onSuccess(Object result)
  {
    OcxKeyResponse keyResponse = (OcxKeyResponse)result;
    
    encryptor.cipherKey = keyResponse.getOcxKey();
    UserInfoStore.saveUserInfo(encryptor.context, "RANDOM_KEY", keyResponse.getRandomKey());
    
    encryptor.passwordEdit.setPublicKey(encryptor.publicKey);
    encryptor.passwordEdit.setCipherKey(encryptor.cipherKey);
    if (encryptor.confirmEdit != null)
    {
      encryptor.confirmEdit.setPublicKey(encryptor.publicKey);
      encryptor.confirmEdit.setCipherKey(encryptor.cipherKey);
    }
    try
    {
      encryptor.encryptedPassword = encryptor.passwordEdit.getOutput0();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      encryptor.encryptedPassword = null;
    }
    try
    {
      if (encryptor.confirmEdit != null) {
        encryptor.encryptedConfirmPassword = encryptor.confirmEdit.getOutput0();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      encryptor.encryptedConfirmPassword = null;
      encryptor.encryptedPassword = null;
    }
    if (StringUtils2.isNotBlank(encryptor.encryptedPassword))
    {
      Boolean bool = true;
      String password = encryptor.encryptedPassword;
      String confirmPassword = encryptor.encryptedConfirmPassword;
      encryptor.onEncrypted(bool, password, confirmPassword);
    }
    else
    {
      ((BaseActivity)encryptor.context).dismissLoading();
      ToastUtil.showTextToast(encryptor.context, 
        encryptor.context.getResources().getString(R.string.ERROR_PAY_PWD));
    }
  }
  
  public final void onFault(String errCode, String errMessage)
  {
    ToastUtil.showTextToast(encryptor.context, errMessage);
  }
}
