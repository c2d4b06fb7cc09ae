/*
 * Stores favourite photo ids and cached page strings in a database opened writable once in the
 * constructor. Page data is written with replace and read back by type, so each type keeps only
 * its latest string.
 */
package cc.cloudist.fanpianr.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

/**
 * 本地持久化数据保存和读取管理
 */
public class LocalDataStore {

  private SQLiteDatabase database;

  public LocalDataStore(Context context) {
    database = new FanpianDbHelper(context).getWritableDatabase();
  }

  public void addFavorite(String id) {
    // A duplicate id breaks the primary key, so the constraint error is printed and adding an id
    // twice has no further effect.
    try {
      database.execSQL("insert into favored values(?)", new Object[] {id});
    } catch (SQLiteConstraintException ex) {
      ex.printStackTrace();
    }
  }

  public void savePageData(String type, String data) {
    database.execSQL("replace into page_data_cache values(?,?)",
      new Object[] {type, data});
  }

  public void removeFavorite(String id) {
    database.delete("favored", "id=?", new String[] {id});
  }

  public boolean isFavored(String id) {
    // A null id is never queried and counts as not favoured.
    if (id == null) {
      return false;
    }
    Cursor cursor = database.rawQuery("select * from favored where id=?",
      new String[] {id});
    if (cursor.getCount() == 0) {
      cursor.close();
      return false;
    }
    cursor.close();
    return true;
  }

  public String loadPageData(String dataType) {
    Cursor cursor = database.rawQuery("select * from page_data_cache where type=?",
      new String[] {dataType});
    // Returns null when no row matches; the primary key allows at most one row, so the loop
    // assigns at most once.
    String data = null;
    while (cursor.moveToNext()) {
      data = cursor.getString(cursor.getColumnIndex("data"));
    }
    cursor.close();
    return data;
  }

}
