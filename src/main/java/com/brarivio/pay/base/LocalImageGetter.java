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
  
  public final Drawable getDrawable(String source)
  {
    int drawableId = Integer.parseInt(source);
    Drawable drawable = activity.getResources().getDrawable(drawableId);
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), 
      drawable.getIntrinsicHeight());
    return drawable;
  }
}
