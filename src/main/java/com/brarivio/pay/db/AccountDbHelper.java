package com.brarivio.pay.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class AccountDbHelper
  extends SQLiteOpenHelper
{
  public AccountDbHelper(AccountStore store, Context context)
  {
    super(context, "dbUser.db", null, 1);
  }
  
  public final void onCreate(SQLiteDatabase db)
  {
    db.execSQL("create table ABpay (_id integer primary key autoincrement,accounts text not null, pass text not null, saved text not null);");
  }
  
  public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
    db.execSQL("drop table if exists path");
    db.execSQL("create table ABpay (_id integer primary key autoincrement,accounts text not null, pass text not null, saved text not null);");
  }
}
