package com.brarivio.pay.base;

import android.graphics.drawable.Drawable;
import android.text.Html;

import java.net.URL;

final class NetworkImageGetter
  implements Html.ImageGetter
{
  final BaseActivity2 activity;
  
  NetworkImageGetter(BaseActivity2 activity)
  {
    this.activity = activity;
  }
  
  public final Drawable getDrawable(String paramString)
  {
    Drawable localDrawable = null;
    try
    {
      localDrawable = Drawable.createFromStream(
        new URL(paramString).openStream(), "");
      localDrawable.setBounds(0, 0, localDrawable.getIntrinsicWidth(),
        localDrawable.getIntrinsicHeight());
      return localDrawable;
    }
    catch (Exception localException) {}
    return localDrawable;
  }
}
