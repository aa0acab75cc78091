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
  
  public final Drawable getDrawable(String source)
  {
    Drawable drawable = null;
    InputStream stream = null;
    try
    {
      stream = new URL(source).openStream();
      drawable = Drawable.createFromStream(
        stream, "");
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
        drawable.getIntrinsicHeight());
      return drawable;
    }
    catch (Exception e) {}
    finally
    {
      if (stream != null)
      {
        try
        {
          stream.close();
        }
        catch (IOException ignored) {}
      }
    }
    return drawable;
  }
}
