/*
 * Implements the Room database behind Player_FavDatabase with one table, player_FavModel.
 * createOpenHelper gives Room a delegate that creates, drops, opens and validates that table at
 * schema version 1, then builds the SQLite open helper from the configuration. The same table
 * backs clearAllTables and the invalidation tracker. getFavDao lazily creates a single DAO that
 * shares this database.
 */
package com.pellenex.ullu.tvflix.database;

import android.content.Context;

import dao.FavoriteDao;
import dao.FavoriteDao_Impl;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Player_FavDatabase_Impl extends Player_FavDatabase {
  // Volatile so the double-checked lock in getFavDao publishes a fully built DAO to other threads.
  public volatile FavoriteDao_Impl favDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 passed to the delegate is the schema version; the two hash strings after the delegate
    // are compared with the hash stored in the database when it is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // id_chaine is the non-null integer primary key; logoUrl, path and title are nullable
        // text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `player_FavModel` (`id_chaine` INTEGER NOT NULL, `logoUrl` TEXT, `path` TEXT, `title` TEXT, PRIMARY KEY(`id_chaine`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash that RoomOpenHelper checks on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4df48507e08a0448a90a6ae673f87f16')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `player_FavModel`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker initialised before user
        // callbacks run, so both are ready by then.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before a migration to remove FTS sync triggers; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPlayerFavModel = new HashMap<String, TableInfo.Column>(4);
        // Expected column layout: id_chaine is the only not-null column and the only one with a
        // primary-key position, 1.
        _columnsPlayerFavModel.put("id_chaine", new TableInfo.Column("id_chaine", "INTEGER", true, 1, null, 1));
        _columnsPlayerFavModel.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, 1));
        _columnsPlayerFavModel.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        _columnsPlayerFavModel.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysPlayerFavModel = new HashSet<>(0);
        final HashSet _indicesPlayerFavModel = new HashSet<>(0);
        final TableInfo _infoPlayerFavModel = new TableInfo("player_FavModel", _columnsPlayerFavModel, _foreignKeysPlayerFavModel, _indicesPlayerFavModel);
        final TableInfo _existingPlayerFavModel = TableInfo.read(_db, "player_FavModel");
        // A table whose columns, foreign keys or indices differ from the expected ones yields an
        // invalid result whose message shows both versions.
        if (!_infoPlayerFavModel.equals(_existingPlayerFavModel)) {
          return new RoomOpenHelper.ValidationResult(false, "player_FavModel(com.pellenex.ullu.tvflix.model.Player_FavModel).\n"
                  + " Expected:\n" + _infoPlayerFavModel + "\n"
                  + " Found:\n" + _existingPlayerFavModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "4df48507e08a0448a90a6ae673f87f16", "2b02222f3bc723aa516e67632cb91139");
    final Context _context = config.context;
    final String _name = config.name;
    // Fails fast when the configuration has no context, since the SQLite helper cannot be built
    // without one.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).noBackupDirectory(false).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final void clearAllTables() {
    // The writable database is fetched before the transaction starts; endTransaction in finally
    // rolls the delete back if it throws before setTransactionSuccessful.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `player_FavModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only player_FavModel is observed, with no shadow or view tables, so change notifications
    // cover just that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "player_FavModel");
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are declared, so an empty list here and an empty spec set below are
    // returned.
    return Arrays.asList();
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // FavoriteDao needs no type converters.
    _typeConvertersMap.put(FavoriteDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final FavoriteDao getFavDao() {
    // Fast path without locking; the check repeats inside the lock so two threads racing here
    // create only one FavoriteDao_Impl.
    if (favDao != null) {
      return favDao;
    } else {
      synchronized(this) {
        if(favDao == null) {
          favDao = new FavoriteDao_Impl(this);
        }
        return favDao;
      }
    }
  }
}
