/*
 * Implements the favorite DAO over a RoomDatabase, and every method runs synchronously on the
 * calling thread. The constructor builds two statement adapters once; they bind a
 * FavoriteChannel's fields to prepared insert and delete statements. Each write runs inside its
 * own transaction. Each query takes a pooled RoomSQLiteQuery, reads a cursor, and closes and
 * releases both in finally.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import model.FavoriteChannel;

/**
 * Room's implementation of FavoriteDao, written the way Room's annotation processor generates it.
 */
public final class FavoriteDao_Impl implements FavoriteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavoriteChannel> __insertionAdapterOfFavoriteChannel;

  private final EntityDeletionOrUpdateAdapter<FavoriteChannel> __deletionAdapterOfFavoriteChannel;

  public FavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteChannel = new EntityInsertionAdapter<FavoriteChannel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a duplicate id_chaine fail the statement, and the surrounding transaction
        // in insert then rolls back, so nothing is written.
        return "INSERT OR ABORT INTO `player_FavModel` (`id_chaine`,`logoUrl`,`path`,`title`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteChannel value) {
        // Indexes 1 to 4 follow the column order in the query above, and the int id is bound as a
        // long.
        stmt.bindLong(1, value.getId_chaine());
        bindStringOrNull(stmt, 2, value.getLogoUrl());
        bindStringOrNull(stmt, 3, value.getPath());
        bindStringOrNull(stmt, 4, value.getTitle());
      }
    };
    // The delete matches only on the primary key, so a FavoriteChannel with just id_chaine set
    // removes the stored row whatever its other fields hold.
    this.__deletionAdapterOfFavoriteChannel = new EntityDeletionOrUpdateAdapter<FavoriteChannel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `player_FavModel` WHERE `id_chaine` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteChannel value) {
        stmt.bindLong(1, value.getId_chaine());
      }
    };
  }

  /**
   * Sends a Java null to the statement as SQL NULL through bindNull instead of passing it to
   * bindString.
   */
  private static void bindStringOrNull(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final FavoriteChannel channel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteChannel.insert(channel);
      // Marking the transaction successful before endTransaction commits it; if insert throws,
      // this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FavoriteChannel channel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting an id that is not stored changes no rows and raises no error.
      __deletionAdapterOfFavoriteChannel.handle(channel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countByChannelId(final int channelId) {
    // The second argument is the number of bind arguments, here one; the release in finally
    // returns the query object to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM player_FavModel WHERE id_chaine = ?", 1);
    _statement.bindLong(1, channelId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty cursor yields 0; with id_chaine as the key, a stored channel counts 1.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FavoriteChannel> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM player_FavModel", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the order SELECT * returns does not matter; a missing
      // column throws.
      final int _cursorIndexOfIdChaine = CursorUtil.getColumnIndexOrThrow(_cursor, "id_chaine");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // Sizing the list to the row count avoids regrowing it while rows are added.
      final List<FavoriteChannel> _result = new ArrayList<FavoriteChannel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FavoriteChannel _item = new FavoriteChannel();
        _item.setId_chaine(_cursor.getInt(_cursorIndexOfIdChaine));
        // getString returns null for SQL NULL, so a field stored as null comes back null rather
        // than as the "" default.
        _item.setLogoUrl(_cursor.getString(_cursorIndexOfLogoUrl));
        _item.setPath(_cursor.getString(_cursorIndexOfPath));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
