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
  
  public final void onClick(View paramView)
  {
    activity.messageDialog.dismiss();
    
    Intent localIntent = new Intent(activity, LoginActivity.class);
    activity.startActivity(localIntent);
  }
}
