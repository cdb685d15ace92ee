package com.pellenex.ullu.tvflix.database;

import android.content.Context;

import dao.FavoriteDao;
import dao.FavoriteDao_Impl;

import migration.AutoMigrationSpec;
import migration.Migration;

import room.DatabaseConfiguration;
import room.InvalidationTracker;
import room.RoomOpenHelper;

import roomutil.DBUtil;
import roomutil.TableInfo;

import sqlite.SupportSQLiteOpenHelper;

import sqliteframework.FrameworkSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Player_FavDatabase_Impl extends Player_FavDatabase {
  public volatile FavoriteDao_Impl favDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The first hash passed after the delegate equals the identity_hash written by
    // createAllTables. Both must change together with the schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(FrameworkSQLiteDatabase _db) {
        // id_chaine is the NOT NULL primary key. logoUrl, path and title accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `player_FavModel` (`id_chaine` INTEGER NOT NULL, `logoUrl` TEXT, `path` TEXT, `title` TEXT, PRIMARY KEY(`id_chaine`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row with id 42, so running this again still leaves a
        // single stored hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4df48507e08a0448a90a6ae673f87f16')");
      }

      @Override
      public final void dropAllTables(FrameworkSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `player_FavModel`");
        // Callbacks get no drop or create event here. Only onOpen forwards to them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onCreate() {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onOpen(FrameworkSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and the callbacks run, so both see
        // the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPreMigrate(FrameworkSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(FrameworkSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPlayerFavModel = new HashMap<String, TableInfo.Column>(4);
        // These four columns must mirror the CREATE TABLE statement. Any difference fails the
        // check below.
        _columnsPlayerFavModel.put("id_chaine", new TableInfo.Column(1, 1, "id_chaine", "INTEGER", null, true));
        _columnsPlayerFavModel.put("logoUrl", new TableInfo.Column(0, 1, "logoUrl", "TEXT", null, false));
        _columnsPlayerFavModel.put("path", new TableInfo.Column(0, 1, "path", "TEXT", null, false));
        _columnsPlayerFavModel.put("title", new TableInfo.Column(0, 1, "title", "TEXT", null, false));
        final HashSet _foreignKeysPlayerFavModel = new HashSet<>(0);
        final HashSet _indicesPlayerFavModel = new HashSet<>(0);
        final TableInfo _infoPlayerFavModel = new TableInfo("player_FavModel", _columnsPlayerFavModel, _foreignKeysPlayerFavModel, _indicesPlayerFavModel);
        final TableInfo _existingPlayerFavModel = TableInfo.read(_db, "player_FavModel");
        // On a mismatch, returns an invalid result carrying both table descriptions instead of
        // opening with a different schema.
        if (!_infoPlayerFavModel.equals(_existingPlayerFavModel)) {
          return new RoomOpenHelper.ValidationResult("player_FavModel(com.pellenex.ullu.tvflix.model.Player_FavModel).\n"
                  + " Expected:\n" + _infoPlayerFavModel + "\n"
                  + " Found:\n" + _existingPlayerFavModel, false);
        }
        return new RoomOpenHelper.ValidationResult(null, true);
      }

      @Override
      public final void onPostMigrate() {
      }
    }, "4df48507e08a0448a90a6ae673f87f16", "2b02222f3bc723aa516e67632cb91139");
    final Context _context = config.context;
    final String _name = config.name;
    // A null context is rejected before the helper configuration is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false);
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only player_FavModel is tracked. There are no shadow or view tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "player_FavModel");
  }

  @Override
  public final List<Migration> getAutoMigrations() {
    // No automatic migrations are declared.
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
    // The field is volatile, so a DAO built under the lock is visible to other threads. The second
    // null check stops two threads from each creating one.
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
