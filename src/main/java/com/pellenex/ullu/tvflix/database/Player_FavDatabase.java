package com.pellenex.ullu.tvflix.database;

import android.app.Activity;
import android.content.Context;

import dao.FavoriteDao;

import room.RoomDatabase;

public abstract class Player_FavDatabase extends RoomDatabase {
    public static Player_FavDatabase instance;

    /**
     * Builds one shared instance on first use, from the application context rather than the
     * activity. Queries on the main thread are allowed.
     */
    public static Player_FavDatabase getInstance(Activity context) {
        if (null == instance) {
            Context applicationContext = context.getApplicationContext();
            RoomDatabase.Builder builder = new RoomDatabase.Builder<>(applicationContext,
                    Player_FavDatabase.class,
                    "umyflextre");
            builder.mAllowMainThreadQueries = true;
            instance = (Player_FavDatabase) builder.build();
        }
        return instance;
    }

    public abstract FavoriteDao getFavDao();
}
