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
  
  public final void onSuccess(Object paramObject)
  {
    OcxKeyResponse localOcxKeyResponse = (OcxKeyResponse)paramObject;
    
    PasswordEncryptor localPasswordEncryptor = encryptor;
    
    localPasswordEncryptor.cipherKey = localOcxKeyResponse.getOcxKey();
    UserInfoStore.saveUserInfo(localPasswordEncryptor.context, "RANDOM_KEY", localOcxKeyResponse.getRandomKey());
    
    localPasswordEncryptor.passwordEdit.setPublicKey(localPasswordEncryptor.publicKey);
    localPasswordEncryptor.passwordEdit.setCipherKey(localPasswordEncryptor.cipherKey);
    if (localPasswordEncryptor.confirmEdit != null)
    {
      localPasswordEncryptor.confirmEdit.setPublicKey(localPasswordEncryptor.publicKey);
      localPasswordEncryptor.confirmEdit.setCipherKey(localPasswordEncryptor.cipherKey);
    }
    try
    {
      localPasswordEncryptor.encryptedPassword = localPasswordEncryptor.passwordEdit.getOutput0();
    }
    catch (Exception localException1)
    {
      localException1.printStackTrace();
      localPasswordEncryptor.encryptedPassword = null;
    }
    try
    {
      if (localPasswordEncryptor.confirmEdit != null) {
        localPasswordEncryptor.encryptedConfirmPassword = localPasswordEncryptor.confirmEdit.getOutput0();
      }
    }
    catch (Exception localException2)
    {
      localException2.printStackTrace();
      localPasswordEncryptor.encryptedConfirmPassword = null;
      localPasswordEncryptor.encryptedPassword = null;
    }
    if (StringUtils2.isNotBlank(localPasswordEncryptor.encryptedPassword))
    {
      Boolean bool = true;
      String password = localPasswordEncryptor.encryptedPassword;
      String confirmPassword = localPasswordEncryptor.encryptedConfirmPassword;
      localPasswordEncryptor.onEncrypted(bool, password, confirmPassword);
    }
    else
    {
      ((BaseActivity)localPasswordEncryptor.context).dismissLoading();
      ToastUtil.showTextToast(localPasswordEncryptor.context, 
        localPasswordEncryptor.context.getResources().getString(R.string.ERROR_PAY_PWD));
    }
  }
  
  public final void onFault(String errCode, String errMessage)
  {
    ToastUtil.showTextToast(encryptor.context, errMessage);
  }
}
