package com.brarivio.pay.callback;

import android.text.Editable;

public abstract interface TextInputListener
{
  public abstract void onTextChanged(Editable s);
}
