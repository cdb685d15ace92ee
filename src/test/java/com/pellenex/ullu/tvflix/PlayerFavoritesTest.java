/*
 * Exercises PlayerAct2 and FavoritesFragment end to end against a local HTTP server and a channel
 * database filled in setUp. Each test opens playlist A or E in the player, then taps rows, hearts,
 * menu items and the search box. It reads back the playing URI, the shown titles, stored favorites
 * and started intents; requested records which stream paths the player fetched.
 * Player_FavDatabase.instance is a shared singleton, so setUp clears it and tearDown closes the
 * one the test used.
 */
package com.pellenex.ullu.tvflix;

import static com.pellenex.ullu.tvflix.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.list.ChannelFilter;
import app.ui.list.FavoritesAdapter;
import app.ui.list.FavoritesFilter;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pellenex.ullu.tvflix.database.Player_FavDatabase;
import com.pellenex.ullu.tvflix.ui.FavoritesFragment;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;
import database.ChannelDatabase;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import model.Channel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import util.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class PlayerFavoritesTest {
    /**
     * A concurrent map because it is handed to the server, whose handlers may write it from other
     * threads while the test thread polls it.
     */
    private final Map<String, Integer> requested = new ConcurrentHashMap<>();
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        // Dropping the singleton makes each test open its own favorites database instead of
        // reusing the previous test's.
        Player_FavDatabase.instance = null;
        // Robolectric leaves the manifest's providers uninstalled; Picasso.get() needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        String stream = "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10,\nseg.ts\n#EXT-X-ENDLIST\n";
        // Port 0 takes any free port; one and two get a minimal ended HLS playlist, and bad gets
        // text the player cannot parse.
        server = TestSupport.serve(0, Map.of("/one.m3u8", stream, "/two.m3u8", stream, "/bad.m3u8", "not a playlist"), requested);
        base = "http://localhost:" + server.getAddress().getPort();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChannelDatabase db = new ChannelDatabase(activity);
        // Each row is a playlist id followed by its channel titles: B holds one channel, A three
        // and E none.
        for (String[] playlist : new String[][]{{"B", "Other"}, {"A", "News One", "Sports Two", "Bad"}, {"E"}}) {
            ArrayList<Channel> channels = new ArrayList<>();
            for (int i = 1; i < playlist.length; i++) {
                Channel channel = new Channel();
                channel.setTitle(playlist[i]);
                // The URL is built from the last word of the title: "Sports Two" lower-cases to
                // "sports two", the greedy ".* " removes everything up to the last space and
                // leaves base/two.m3u8; a one-word title such as Bad is kept whole.
                channel.setPath(base + "/" + playlist[i].toLowerCase().replaceAll(".* ", "") + ".m3u8");
                // Only the third channel, Bad in playlist A, gets a logo URL.
                channel.setLogoUrl(i == 3 ? base + "/logo.png" : "");
                channels.add(channel);
            }
            db.insertPlaylist(playlist[0], playlist[0]);
            db.beginChannelInsert();
            db.insertChannels(channels, playlist[0], new TextView(activity), new TextView(activity), activity);
        }
        db.close();
    }

    @After
    public void tearDown() {
        server.stop(0);
        Player_FavDatabase.instance.close();
    }

    private static PlayerAct2 openPlayer(Intent intent) {
        // setup runs create, start and resume; idling the main looper afterwards runs the work
        // those steps posted.
        PlayerAct2 player = Robolectric.buildActivity(PlayerAct2.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    @Test
    public void menuSharesRatesShowsMoreAppsAndRemovesAds() {
        PlayerAct2 player = openPlaylist();
        // Share wraps its text in a chooser intent, so the store page is read from the wrapped
        // EXTRA_INTENT.
        Intent share = menu(player, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(STORE_PAGE, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(STORE_PAGE, menu(player, R.id.rate).getDataString());
        assertEquals("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID", menu(player, R.id.moreApp).getDataString());
        assertEquals(RemoveAdsActivity.class.getName(), menu(player, R.id.removeAds).getComponent().getClassName());
    }

    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.pellenex.ullu.tvflix";

    private static Intent menu(PlayerAct2 player, int item) {
        player.onOptionsItemSelected(new RoboMenuItem(item));
        // Returns and consumes the next intent the activity started, or null if it started none.
        return shadowOf(player).getNextStartedActivity();
    }

    private static PlayerAct2 openPlaylist() {
        return openPlaylist("A");
    }

    private static PlayerAct2 openPlaylist(String pid) {
        return openPlayer(new Intent(RuntimeEnvironment.getApplication(), PlayerAct2.class).putExtra("pid", pid));
    }

    private static String playing(Activity activity) {
        Player player = ((PlayerView) activity.findViewById(R.id.player_view)).getPlayer();
        return player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    private static RecyclerView list(Activity activity) {
        // The player and the other hosts hold their lists under different view ids.
        return activity.findViewById(activity instanceof PlayerAct2 ? R.id.singleRecID : R.id.recycleViewID);
    }

    private static View row(Activity activity, int position) {
        // findViewHolderForAdapterPosition only finds rows that are laid out, so callers pass
        // positions that are on screen; a missing row would throw a NullPointerException here.
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> titles(Activity activity) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list(activity).getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(activity, i).findViewById(R.id.textID)).getText().toString());
        }
        return titles;
    }

    private static void search(Activity activity, String query, int rows) throws InterruptedException {
        // setQuery with submit false goes through the search view's text listener; the wait is
        // needed because a Filter publishes its result asynchronously.
        Toolbar bar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        ((SearchView) bar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, false);
        waitFor(() -> list(activity).getAdapter().getItemCount() == rows);
    }

    @Test
    public void playlistTapOpensPlayerOnItsChannelsPlayingTheFirst() throws Exception {
        PlayerAct2 player = openPlaylist();
        // Rows keep the insertion order of playlist A, and playback starts on its first channel.
        assertEquals(List.of("News One", "Sports Two", "Bad"), titles(player));
        assertEquals(base + "/one.m3u8", playing(player));
        // The request reaching the server shows the player actually loads the stream rather than
        // only setting it.
        waitFor(() -> requested.containsKey("/one.m3u8"));
    }

    @Test
    public void channelTapSwitchesStreamAndFullScreenToggles() throws Exception {
        PlayerAct2 player = openPlaylist();
        ExoPlayer first = (ExoPlayer) ((PlayerView) player.findViewById(R.id.player_view)).getPlayer();
        row(player, 1).performClick();
        assertEquals(base + "/two.m3u8", playing(player));
        // The first ExoPlayer's playback thread ends when it is released, so switching channels
        // replaces the player instead of reusing it.
        waitFor(() -> !first.getPlaybackLooper().getThread().isAlive()); // the old player is released
        waitFor(() -> requested.containsKey("/two.m3u8"));

        player.fullscreenButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        // -1 is MATCH_PARENT: in full screen the player takes the whole height.
        assertEquals(-1, player.findViewById(R.id.player_view).getLayoutParams().height);
        assertFalse(player.getSupportActionBar().isShowing());
        player.fullscreenButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertTrue(player.findViewById(R.id.player_view).getLayoutParams().height > 0);
        // The action bar comes back only after a delay, so a second of looper time is run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(player.getSupportActionBar().isShowing());
    }

    @Test
    public void playerStatesShowTheirTexts() throws Exception {
        PlayerAct2 player = openPlaylist();
        row(player, 2).performClick();
        // Bad points at text that is not a playlist, and the player then shows this two-line
        // message.
        waitFor(() -> "Replay\nWait".equals(player.playerTxt.getText().toString()));

        // The listener is private, so reflection reaches it to feed states directly instead of
        // waiting for the player to reach them.
        Field field = PlayerAct2.class.getDeclaredField("playbackStateListener");
        field.setAccessible(true);
        Player.EventListener listener = (Player.EventListener) field.get(player);
        listener.onPlayerStateChanged(true, Player.STATE_ENDED);
        assertEquals("invalid live link", player.playerTxt.getText().toString());
        listener.onPlayerStateChanged(true, Player.STATE_READY);
        assertEquals(View.GONE, player.playerTxt.getVisibility());
        assertEquals(View.GONE, player.progressBar.getVisibility());
    }

    @Test
    public void searchFiltersChannelsAndATapPlaysTheShownRow() throws Exception {
        PlayerAct2 player = openPlaylist();
        // The filter's worker step leaves the shown list alone (Robolectric runs both steps at once).
        new ChannelFilter(player.adapter).performFiltering("SPORTS");
        assertEquals(3, player.adapter.getItemCount());
        // Matching ignores case: SPORTS finds Sports Two.
        search(player, "SPORTS", 1);
        assertEquals(List.of("Sports Two"), titles(player));
        // Position 0 of the filtered list is Sports Two, so the tap has to play two.m3u8 and not
        // the first channel of the full list.
        row(player, 0).performClick();
        assertEquals(base + "/two.m3u8", playing(player));
        search(player, "nothing like it", 0);
        // An empty query brings back all three channels.
        search(player, "", 3);
    }

    @Test
    public void searchStillFiltersAfterAMenuItem() throws Exception {
        PlayerAct2 player = openPlaylist();
        // Filtering has to keep working after a menu item has been handled.
        menu(player, R.id.share);
        search(player, "SPORTS", 1);
    }

    @Test
    public void emptyPlaylistOpensThePlayerShowingItsErrorText() throws Exception {
        PlayerAct2 player = openPlaylist("E");
        // An empty playlist shows no rows, and the player ends on the same message as an
        // unplayable stream.
        assertEquals(0, list(player).getAdapter().getItemCount());
        waitFor(() -> "Replay\nWait".equals(player.playerTxt.getText().toString()));
    }

    @Test
    public void heartTogglesAFavoriteBothWays() {
        PlayerAct2 player = openPlaylist();
        View heart = row(player, 0).findViewById(R.id.favID);
        heart.performClick();
        // The first tap stores one favorite for the channel's id, and the second removes it again,
        // leaving none.
        assertEquals(1, player.adapter.favDao.countByChannelId(player.itemList.get(0).getIdChaine()));
        heart.performClick();
        assertEquals(0, player.adapter.favDao.getAll().size());
    }

    @Test
    public void favoritesTabListsPlaysAndRemovesAStoredFavorite() throws Exception {
        // Marks Sports Two, row 1 of playlist A, as a favorite before the favorites screen exists.
        row(openPlaylist(), 1).findViewById(R.id.favID).performClick();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so that the activity is created with it.
        controller.get().setTheme(R.style.Theme_TvFlix);
        AppCompatActivity host = controller.setup().get();
        // commitNow adds the fragment at once instead of on a later looper turn.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FavoritesFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Sports Two"), titles(host));
        assertEquals(View.GONE, host.findViewById(R.id.emptyTxtID).getVisibility());
        // As in the player, filtering without publishing leaves the shown count unchanged.
        new FavoritesFilter((FavoritesAdapter) list(host).getAdapter()).performFiltering("news");
        assertEquals(1, list(host).getAdapter().getItemCount());
        search(host, "news", 0);
        search(host, "", 1);

        row(host, 0).performClick();
        // The tapped favorite starts PlayerAct2 with an intent that plays its stored path.
        assertEquals(base + "/two.m3u8", playing(openPlayer(shadowOf(host).getNextStartedActivity())));

        Context context = AppContextHolder.context;
        // With no active network, a tap shows a toast and starts nothing.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        row(host, 0).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("Check Your Internet Connection ", ShadowToast.getTextOfLatestToast());

        // The heart on the favorites screen deletes the stored favorite.
        row(host, 0).findViewById(R.id.favID).performClick();
        assertEquals(0, Player_FavDatabase.instance.getFavDao().getAll().size());
    }
}
