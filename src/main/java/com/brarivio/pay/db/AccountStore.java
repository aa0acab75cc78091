package com.brarivio.pay.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class AccountStore {
 private final String idColumn = "_id";
  
  private final String accountsColumn = "accounts";
  
  private final String passColumn = "pass";
  
  private final String savedColumn = "saved";
  
  private final String databaseName = "dbUser.db";
  
  private final String tableName = "ABpay";
  
  private final String createTableSql =
    "create table ABpay (_id integer primary key autoincrement," +
     "accounts text not null, "
    + "pass text not null, "
    + "saved text not null" + ");";
  
  private final int databaseVersion = 1;
  
  private Context context = null;
  
  public SQLiteDatabase database = null;
  
  public AccountDbHelper dbHelper = null;
  
  public AccountStore(Context context)
  {
    this.context = context;
  }
  
  public final Cursor queryAccounts(String[] columns, String[] selectionArgs)
  {
	Cursor cursor = database.query("ABpay", columns, "accounts=?", selectionArgs, null, null, null);
	if ((cursor != null) && (!cursor.isFirst())) {
	  cursor.moveToFirst();
	}
	return cursor;
  }
  
  public final AccountStore open()
  {
	dbHelper = new AccountDbHelper(this, context);
	database = dbHelper.getWritableDatabase();
	return this;
  }
  
  public final boolean deleteAccount(String account)
  {
	return database.delete("ABpay", "accounts=?", new String[] { account }) > 0;
  }
}
