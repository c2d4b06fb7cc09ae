/*
 * Opens the local SQLite file at schema version 1. On first creation it makes two tables: one for
 * favourite photo ids and one for page data cached by type.
 */
package cc.cloudist.fanpianr.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地持久化数据库
 */
public class FanpianDbHelper extends SQLiteOpenHelper {

  public FanpianDbHelper(Context context) {
    super(context, "fanpianr.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("create table if not exists favored(id varchar primary key)");
    // type is the primary key, so the cache holds at most one data string per page type.
    db.execSQL("create table if not exists page_data_cache(type varchar primary key, data text)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
