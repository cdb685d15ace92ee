package database;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.TextView;

import java.util.ArrayList;

import model.Channel;
import model.ChannelItem;

/**
 * The app's store of playlists and their channels. A playlist is keyed by the URL or file path it
 * was read from; each channel row names the playlist it belongs to.
 */
public class ChannelDatabase extends SQLiteOpenHelper {

    public ChannelDatabase(Context context) {
        super(context, "channels.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE playlist (id_playlist TEXT PRIMARY KEY, cat_name TEXT)");
        db.execSQL("CREATE TABLE channel (id_chaine INTEGER PRIMARY KEY AUTOINCREMENT, id_playlist TEXT,"
                + " title TEXT, path TEXT, logo TEXT, mime_type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean containsPlaylist(String id) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "playlist", "id_playlist = ?", new String[]{id}) > 0;
    }

    public void insertPlaylist(String id, String name) {
        ContentValues values = new ContentValues();
        values.put("id_playlist", id);
        values.put("cat_name", name);
        getWritableDatabase().insert("playlist", null, values);
    }

    /**
     * Deletes the playlist and every channel stored for it.
     */
    public void deletePlaylist(String id) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("channel", "id_playlist = ?", new String[]{id});
        db.delete("playlist", "id_playlist = ?", new String[]{id});
    }

    /**
     * Opens the transaction that the following insertChannels call fills and commits.
     */
    public void beginChannelInsert() {
        getWritableDatabase().beginTransaction();
    }

    /**
     * Stores the parsed channels under the playlist id, showing the progress on the two views, and
     * commits the transaction that beginChannelInsert opened.
     */
    public void insertChannels(ArrayList channels, String id, TextView liveNumber, TextView count, Activity activity) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            for (int i = 0; i < channels.size(); i++) {
                Channel channel = (Channel) channels.get(i);
                ContentValues values = new ContentValues();
                values.put("id_playlist", id);
                values.put("title", channel.getTitle());
                values.put("path", channel.getPath());
                values.put("logo", channel.getLogoUrl());
                values.put("mime_type", channel.getMimeType());
                db.insert("channel", null, values);
                final String done = (i + 1) + " / " + channels.size();
                activity.runOnUiThread(() -> {
                    liveNumber.setText("Running...");
                    count.setText(done);
                });
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public long countChannels(String id) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "channel", "id_playlist = ?", new String[]{id});
    }

    /**
     * The stored playlists, in the order they were added.
     */
    public ArrayList<ChannelItem> getAllPlaylists() {
        ArrayList<ChannelItem> playlists = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("playlist", new String[]{"id_playlist", "cat_name"},
                null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                playlists.add(new ChannelItem(cursor.getString(0), cursor.getString(1)));
            }
        }
        return playlists;
    }

    /**
     * The channels of one playlist in their stored order, or of all playlists when the id is null.
     */
    public ArrayList<Channel> getChannels(String playlistId) {
        ArrayList<Channel> channels = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("channel",
                new String[]{"id_chaine", "title", "path", "logo", "mime_type"},
                playlistId == null ? null : "id_playlist = ?",
                playlistId == null ? null : new String[]{playlistId}, null, null, "id_chaine")) {
            while (cursor.moveToNext()) {
                Channel channel = new Channel();
                channel.setIdChaine(cursor.getInt(0));
                channel.setTitle(cursor.getString(1));
                channel.setPath(cursor.getString(2));
                channel.setLogoUrl(cursor.getString(3));
                channel.setMimeType(cursor.getString(4));
                channels.add(channel);
            }
        }
        return channels;
    }
}
