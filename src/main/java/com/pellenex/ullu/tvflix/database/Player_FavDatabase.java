/*
 * Declares the Room database for favourites and hands out one shared instance, built lazily on the
 * first getInstance call.
 */
package com.pellenex.ullu.tvflix.database;

import android.app.Activity;
import android.content.Context;

import dao.FavoriteDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class Player_FavDatabase extends RoomDatabase {
    public static Player_FavDatabase instance;

    public static Player_FavDatabase getInstance(Activity context) {
        if (null == instance) {
            // Built from the application context, so the singleton does not hold the activity
            // passed in; main-thread queries are allowed on it.
            Context applicationContext = context.getApplicationContext();
            RoomDatabase.Builder<Player_FavDatabase> builder = Room.databaseBuilder(applicationContext,
                    Player_FavDatabase.class,
                    "umyflextre");
            builder.allowMainThreadQueries();
            instance = builder.build();
        }
        return instance;
    }

    public abstract FavoriteDao getFavDao();
}
