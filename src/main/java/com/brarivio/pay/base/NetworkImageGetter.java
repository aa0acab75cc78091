package com.brarivio.pay.base;

import android.graphics.drawable.Drawable;
import android.text.Html;

import java.io.IOException;
import java.io.InputStream;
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
    InputStream localInputStream = null;
    try
    {
      localInputStream = new URL(paramString).openStream();
      localDrawable = Drawable.createFromStream(
        localInputStream, "");
      localDrawable.setBounds(0, 0, localDrawable.getIntrinsicWidth(),
        localDrawable.getIntrinsicHeight());
      return localDrawable;
    }
    catch (Exception localException) {}
    finally
    {
      if (localInputStream != null)
      {
        try
        {
          localInputStream.close();
        }
        catch (IOException localIOException) {}
      }
    }
    return localDrawable;
  }
}
