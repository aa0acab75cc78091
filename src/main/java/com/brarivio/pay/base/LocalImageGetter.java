package com.brarivio.pay.base;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class LocalImageGetter
  implements Html.ImageGetter
{
  final BaseActivity2 activity;
  
  LocalImageGetter(BaseActivity2 activity)
  {
    this.activity = activity;
  }
  
  public final Drawable getDrawable(String paramString)
  {
    int i = Integer.parseInt(paramString);
    Drawable localDrawable = activity.getResources().getDrawable(i);
    localDrawable.setBounds(0, 0, localDrawable.getIntrinsicWidth(), 
      localDrawable.getIntrinsicHeight());
    return localDrawable;
  }
}
