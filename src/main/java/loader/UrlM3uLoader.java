package loader;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import app.playlist.PlaylistParser;

/**
 * Downloads an M3U playlist and parses it with PlaylistParser's rules.
 */
public final class UrlM3uLoader {
    private UrlM3uLoader() {
    }

    /**
     * Returns the playlist's channels, or null when the download or the parsing fails.
     */
    public static ArrayList load(String url) {
        File file = null;
        try {
            file = File.createTempFile("playlist", ".m3u");
            try (InputStream in = new URL(url).openStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            return PlaylistParser.parseM3u(file.getAbsolutePath());
        } catch (Exception e) {
            return null;
        } finally {
            if (file != null) {
                file.delete();
            }
        }
    }
}
