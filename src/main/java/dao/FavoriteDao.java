/*
 * Room access to the favorites. insert adds a row and delete removes the row by its primary key.
 * getAll returns every row, and countByChannelId yields 0 or 1 because id_chaine is the key.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import model.FavoriteChannel;

/**
 * The favorite channels, stored in the player_FavModel table of Player_FavDatabase.
 */
@Dao
public interface FavoriteDao {
    /**
     * The generated statement uses OR ABORT, so inserting an id_chaine that is already stored
     * fails.
     */
    @Insert
    void insert(FavoriteChannel channel);

    @Delete
    void delete(FavoriteChannel channel);

    @Query("SELECT COUNT(*) FROM player_FavModel WHERE id_chaine = :channelId")
    int countByChannelId(int channelId);

    @Query("SELECT * FROM player_FavModel")
    List<FavoriteChannel> getAll();
}
