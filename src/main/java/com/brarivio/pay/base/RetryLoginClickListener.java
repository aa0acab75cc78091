package com.brarivio.pay.base;

import android.content.Intent;
import android.view.View;

import com.brarivio.pay.activity.login.LoginActivity;

final class RetryLoginClickListener
  implements View.OnClickListener
{
  final BaseActivity2 activity;
  
  RetryLoginClickListener(BaseActivity2 activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    activity.messageDialog.dismiss();
    
    Intent intent = new Intent(activity, LoginActivity.class);
    activity.startActivity(intent);
  }
}
