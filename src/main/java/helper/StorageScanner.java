package helper;

import android.content.Context;

import com.pellenex.ullu.tvflix.PlayListActvity;

import java.io.File;
import java.util.ArrayList;

/**
 * Finds the playlist files on the device's storage for the first-start import.
 */
public class StorageScanner {
    public final Context context;

    public StorageScanner(Context context) {
        this.context = context;
    }

    /** The ".m3u" files under the directory, walked as PlayListActvity.readfile walks it. */
    public static ArrayList<File> findPlaylistFiles(File directory) {
        return PlayListActvity.readfile(directory);
    }
}
