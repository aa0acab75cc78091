package com.brarivio.pay.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class AccountDbHelper
  extends SQLiteOpenHelper
{
  public AccountDbHelper(AccountStore paramAccountStore, Context paramContext)
  {
    super(paramContext, "dbUser.db", null, 1);
  }
  
  public final void onCreate(SQLiteDatabase paramSQLiteDatabase)
  {
    paramSQLiteDatabase.execSQL("create table ABpay (_id integer primary key autoincrement,accounts text not null, pass text not null, saved text not null);");
  }
  
  public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2)
  {
    paramSQLiteDatabase.execSQL("drop table if exists path");
    paramSQLiteDatabase.execSQL("create table ABpay (_id integer primary key autoincrement,accounts text not null, pass text not null, saved text not null);");
  }
}
