package com.brarivio.pay.callback;

public abstract interface IndexListener
{
  public abstract void onIndexSelected(int index);
}
