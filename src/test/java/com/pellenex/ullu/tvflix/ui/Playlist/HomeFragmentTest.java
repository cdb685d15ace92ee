/*
 * Robolectric tests of the Home tab's playlist list. They cover rows read from its database,
 * adding a playlist by URL or from a file picked in its chooser, a first-start scan of external
 * storage, import of a remote sc entry, and row actions that open the player or delete. Two local
 * HTTP servers take part: one on port 8765 serves whatever databaseFiles holds, and the other, on
 * a free port, serves a single two-channel playlist. Each test builds fresh fragments with start,
 * waits for background work with waitFor, then lays out the RecyclerView so rows can be read by
 * position.
 */
package com.pellenex.ullu.tvflix.ui.Playlist;

import static com.pellenex.ullu.tvflix.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.ullu.tvflix.PlayerAct2;
import com.pellenex.ullu.tvflix.R;
import com.pellenex.ullu.tvflix.TestSupport;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ui.list.PlaylistAdapter;
import model.Channel;
import model.ChannelItem;

/** The Home tab through the real fragment, with playlists served from this machine. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Two EXTINF entries, so every playlist written or served from this text shows "Total Channel
     * : 2".
     */
    private static final String M3U = "#EXTM3U\n#EXTINF:-1,One\nhttp://localhost/one.m3u8\n"
            + "#EXTINF:-1,Two\nhttp://localhost/two.m3u8\n";

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * hits counts requests to both servers, keyed by path alone, so the same path on the two
     * servers would share a count.
     */
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
    /** What the realtime database's address (port 8765) serves; nothing unless a test says so. */
    private final Map<String, String> databaseFiles = new ConcurrentHashMap<>();
    private HttpServer databaseServer;
    private HttpServer playlistServer;

    @Before
    public void grantAndServeDatabase() throws Exception {
        // Every test gets these two permissions; only the chooser test adds
        // WRITE_EXTERNAL_STORAGE.
        shadowOf(application).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE);
        // While databaseFiles stays empty, every request to port 8765 is answered with 404.
        databaseServer = TestSupport.serve(8765, databaseFiles, hits);
    }

    @After
    public void stopServers() {
        databaseServer.stop(0);
        // Only tests that called servePlaylist have started the second server.
        if (playlistServer != null) {
            playlistServer.stop(0);
        }
    }

    @Test
    public void listsStoredPlaylistsOrTheEmptyText() throws Exception {
        HomeFragment empty = start();
        // With nothing stored, the empty text is visible. store then writes through this
        // fragment's database, and a second fragment reads it back.
        assertEquals(View.VISIBLE, empty.emptyText.getVisibility());
        store(empty, "http://localhost/tv.m3u", "Web", 2);
        store(empty, "/sdcard/local.m3u", "local.m3u", 0);

        // A new fragment is started so that the list is loaded again from the database.
        HomeFragment fragment = start();
        waitFor(() -> fragment.recyclerView.getAdapter() != null);
        assertEquals(View.GONE, fragment.emptyText.getVisibility());
        // A URL path gets the link icon and a file path the document icon; rows appear here in the
        // order they were stored.
        assertRow(row(fragment, 0), "Web", "http://localhost/tv.m3u", 2, R.drawable.link_variant);
        assertRow(row(fragment, 1), "local.m3u", "/sdcard/local.m3u", 0, R.drawable.file_document);
    }

    @Test
    public void addsPlaylistByUrlAndReplacesItWhenAddedAgain() throws Exception {
        String url = servePlaylist();
        HomeFragment fragment = start();
        AlertDialog dialog = addUrl(fragment, url, "My list");
        waitFor(() -> fragment.recyclerView.getAdapter() != null);
        // A successful add closes the dialog.
        assertFalse(dialog.isShowing());
        assertRow(row(fragment, 0), "My list", url, 2, R.drawable.link_variant);

        RecyclerView.Adapter<?> before = fragment.recyclerView.getAdapter();
        // Adding the same URL again with an empty name replaces the row instead of adding a second
        // one. The name then falls back to "My IPTV Playlist :" followed by today's date.
        addUrl(fragment, url, "");
        // The test waits for a new adapter object, because the item count alone would still read
        // 1.
        waitFor(() -> fragment.recyclerView.getAdapter() != before);
        assertEquals(1, fragment.recyclerView.getAdapter().getItemCount());
        // The date is built with the same yyyy/MM/dd pattern as the fallback name, for example 2
        // digits each for month and day.
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        assertRow(row(fragment, 0), "My IPTV Playlist :" + today, url, 2, R.drawable.link_variant);
    }

    @Test
    public void addUrlIgnoresAnEmptyUrlAndReportsAFailingOne() throws Exception {
        String url = servePlaylist();
        HomeFragment fragment = start();
        AlertDialog dialog = addUrl(fragment, "", "name");
        // An empty URL leaves the dialog open and stores nothing.
        assertTrue(dialog.isShowing());
        assertTrue(fragment.playlistDatabase.getAllPlaylists().isEmpty());

        // Same host and port but a path the server does not have, so the answer is 404, reported
        // in a dialog titled "Error parsing".
        addUrl(fragment, url.replace("list.m3u", "missing.m3u"), "");
        waitFor(() -> "Error parsing".equals(String.valueOf(shadowOf(ShadowDialog.getLatestDialog()).getTitle())));
        assertFalse(fragment.progressDialog.isShowing());
        assertTrue(fragment.playlistDatabase.getAllPlaylists().isEmpty());
    }

    @Test
    public void addsPlaylistFromAFileChosenInTheChooser() throws Exception {
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeFragment fragment = start();
        File list = write(new File(Environment.getExternalStorageDirectory(), "lists/mine.m3u"));
        // A file that is not M3U, placed beside the playlist, so the test can check that the
        // chooser leaves it out.
        write(new File(list.getParentFile(), "notes.txt"));

        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.addfile));
        Dialog chooser = ShadowDialog.getLatestDialog();
        // The test enters the lists folder first; choose clicks the entry whose adapter item
        // equals the given name.
        choose(chooser, "lists");
        assertEquals(2, chooserList(chooser).getAdapter().getCount()); // "..", mine.m3u; no notes.txt
        // Picking the file closes the chooser and imports the file under its file name and
        // absolute path.
        choose(chooser, "mine.m3u");

        assertFalse(chooser.isShowing());
        waitFor(() -> fragment.recyclerView.getAdapter() != null);
        assertRow(row(fragment, 0), "mine.m3u", list.getAbsolutePath(), 2, R.drawable.file_document);
    }

    @Test
    public void firstStartScanImportsStoredFilesOnce() throws Exception {
        // The file exists before the first fragment starts, so the first-start scan finds it.
        File list = write(new File(Environment.getExternalStorageDirectory(), "tv/found.m3u"));
        HomeFragment fragment = start();
        waitFor(() -> fragment.recyclerView.getAdapter() != null);
        assertRow(row(fragment, 0), "found.m3u", list.getAbsolutePath(), 2, R.drawable.file_document);

        // A file added after the first start is not picked up: the second start still holds only
        // one playlist.
        write(new File(list.getParentFile(), "later.m3u"));
        HomeFragment again = start();
        waitFor(() -> again.recyclerView.getAdapter() != null);
        assertEquals(1, again.playlistDatabase.getAllPlaylists().size());
    }

    @Test
    public void importsTheRemoteScEntryOnce() throws Exception {
        // Everything in the stubs/data folder, read relative to the working directory, becomes
        // what port 8765 serves.
        databaseFiles.putAll(TestSupport.files("stubs/data"));
        HomeFragment fragment = start();
        waitFor(() -> fragment.recyclerView.getAdapter() != null);
        // The row's name, link and three channels all come from the files served from stubs/data.
        assertRow(row(fragment, 0), "Sample TV", "http://localhost:8765/sample.m3u", 3, R.drawable.link_variant);

        HomeFragment again = start();
        // The second start requests sc.json again, making two hits, but must neither download
        // sample.m3u again nor add a row.
        waitFor(() -> hits.getOrDefault("/sc.json", 0) == 2);
        // The pause and idle let any late download or insert finish before the counts are checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, (int) hits.get("/sample.m3u"));
        assertEquals(1, again.playlistDatabase.getAllPlaylists().size());
    }

    @Test
    public void rowTapAndPopupOpenThePlayerAndPopupDeletes() throws Exception {
        HomeFragment empty = start();
        store(empty, "http://localhost/a.m3u", "A", 2);
        store(empty, "http://localhost/b.m3u", "B", 1);
        HomeFragment fragment = start();
        waitFor(() -> fragment.recyclerView.getAdapter() != null);
        PlaylistAdapter adapter = (PlaylistAdapter) fragment.recyclerView.getAdapter();

        // Tapping the row's Listitem view starts PlayerAct2 with the playlist's path as pid.
        row(fragment, 0).findViewById(R.id.Listitem).performClick();
        assertPlayerStarted(fragment, "http://localhost/a.m3u");
        row(fragment, 0).findViewById(R.id.optionID).performClick();
        ChannelItem first = adapter.items.get(0);
        // The popup's choices are driven through a PlaylistMenuItemListener built for the first
        // item; pop_openID starts the same player intent as a row tap.
        adapter.new PlaylistMenuItemListener(first, fragment.getActivity()).onMenuItemClick(new RoboMenuItem(R.id.pop_openID));
        assertPlayerStarted(fragment, "http://localhost/a.m3u");

        // Delete removes the row from the adapter at once, and removes the playlist and its
        // channels from the database.
        adapter.new PlaylistMenuItemListener(first, fragment.getActivity()).onMenuItemClick(new RoboMenuItem(R.id.pop_deletID));
        assertEquals(1, adapter.getItemCount());
        assertRow(row(fragment, 0), "B", "http://localhost/b.m3u", 1, R.drawable.link_variant);
        assertFalse(fragment.playlistDatabase.containsPlaylist("http://localhost/a.m3u"));
        assertEquals(0, fragment.playlistDatabase.countChannels("http://localhost/a.m3u"));
    }

    /**
     * Hosts a new HomeFragment in a new activity. commitNow runs its creation synchronously, but
     * background loading still needs waitFor.
     */
    private HomeFragment start() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment fragment = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Drives the add-URL dialog: opens it from the menu, fills in URL and name, presses add, and
     * returns the dialog so its state can be checked.
     */
    private AlertDialog addUrl(HomeFragment fragment, String url, String name) {
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.addurl));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.urlID)).setText(url);
        ((EditText) dialog.findViewById(R.id.nameID)).setText(name);
        dialog.findViewById(R.id.btnAddID).performClick();
        return dialog;
    }

    /**
     * Writes a playlist straight into the fragment's database with channelCount channels titled
     * "Channel i". beginChannelInsert comes before insertChannels, which also takes the fragment's
     * two count views and its activity.
     */
    private static void store(HomeFragment fragment, String path, String name, int channelCount) {
        ArrayList<Channel> channels = new ArrayList<>();
        for (int i = 0; i < channelCount; i++) {
            Channel channel = new Channel();
            channel.setTitle("Channel " + i);
            channels.add(channel);
        }
        fragment.playlistDatabase.insertPlaylist(path, name);
        fragment.playlistDatabase.beginChannelInsert();
        fragment.playlistDatabase.insertChannels(channels, path, fragment.liveNumberText, fragment.countText, fragment.getActivity());
    }

    /**
     * Measures and lays out the list at 1080x1920 so that its row views exist. position indexes
     * laid-out children, so it reaches only rows that fit on that screen.
     */
    private static View row(HomeFragment fragment, int position) {
        RecyclerView list = fragment.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    /**
     * Checks one row: its name, its path, the text "Total Channel : n", and the drawable resource
     * its icon was created from.
     */
    private static void assertRow(View row, String name, String path, int channels, int icon) {
        assertEquals(name, ((TextView) row.findViewById(R.id.textID)).getText().toString());
        assertEquals(path, ((TextView) row.findViewById(R.id.pathID)).getText().toString());
        assertEquals("Total Channel : " + channels, ((TextView) row.findViewById(R.id.playlistitemnumber)).getText().toString());
        assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.image_viewPid)).getDrawable()).getCreatedFromResId());
    }

    private static void assertPlayerStarted(HomeFragment fragment, String playlist) {
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(PlayerAct2.class.getName(), intent.getComponent().getClassName());
        assertEquals(playlist, intent.getStringExtra("pid"));
        // Asserts that exactly one activity was started: the queue is empty once that intent is
        // taken.
        assertNull(shadowOf(fragment.getActivity()).getNextStartedActivity());
    }

    private static void choose(Dialog chooser, String name) {
        ListView list = chooserList(chooser);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                // The view passed is null, so the chooser's item listener has only the position
                // and id to go on.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Fails when no item of the list equals the name.
        throw new AssertionError(name + " not offered");
    }

    private static ListView chooserList(Dialog chooser) {
        // The chooser's list is the first child of its content view.
        return (ListView) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static File write(File file) throws IOException {
        // Creates any missing folders; the content written is always the two-channel M3U.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), M3U.getBytes("UTF-8"));
        return file;
    }

    /** Serves a playlist on a free port and returns its URL. */
    private String servePlaylist() throws Exception {
        // Port 0 takes a free port, and the port actually bound is read back from the server's
        // address.
        playlistServer = TestSupport.serve(0, Map.of("/list.m3u", M3U), hits);
        return "http://localhost:" + playlistServer.getAddress().getPort() + "/list.m3u";
    }
}
