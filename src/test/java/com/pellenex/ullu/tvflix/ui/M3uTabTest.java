/*
 * Robolectric tests of the M3U tab and of the category screen it opens, run against a local HTTP
 * server on port 8765. The server serves a node (mm.json) that names two categories, plus one
 * two-channel category playlist. The tab shows a progress dialog until the node's categories reach
 * its adapter, filters them by search text, and starts PlayListActvity with a category's link and
 * name. That activity imports the playlist into its helper's database once and lists it. The other
 * cases cover leaving the tab early, an unreachable server, a missing playlist and the options
 * menu.
 */
package com.pellenex.ullu.tvflix.ui;

import static com.pellenex.ullu.tvflix.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.CategoryFilter;

import com.pellenex.ullu.tvflix.PlayListActvity;
import com.pellenex.ullu.tvflix.R;
import com.pellenex.ullu.tvflix.RemoveAdsActivity;
import com.pellenex.ullu.tvflix.TestSupport;
import com.sun.net.httpserver.HttpServer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/** The M3U tab's categories from the database, search, and a category's import. */
@RunWith(RobolectricTestRunner.class)
public class M3uTabTest {
    /**
     * The port in these links must match the one passed to TestSupport.serve in serve(). The
     * import tests use NEWS both as the pid extra and as the key for counting channels.
     */
    private static final String NEWS = "http://localhost:8765/news.m3u";
    /**
     * mm.json's two entries become the tab's two categories. news.m3u has two EXTINF entries,
     * which gives the two channels counted after import.
     */
    private static final Map<String, String> FILES = Map.of(
            "/mm.json", "{\"a\":{\"name\":\"News\",\"link\":\"" + NEWS + "\"},"
                    + "\"b\":{\"name\":\"Music\",\"link\":\"http://localhost:8765/music.m3u\"}}",
            "/news.m3u", "#EXTM3U\n#EXTINF:-1 group-title=\"News\",News One\nhttp://localhost:8765/one.m3u8\n"
                    + "#EXTINF:-1 group-title=\"News\",News Two\nhttp://localhost:8765/two.m3u8\n");
    /**
     * This is a concurrent map because the server's handler thread counts requests while the test
     * thread reads them.
     */
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
    private HttpServer server;

    @Before
    public void serve() throws Exception {
        server = TestSupport.serve(8765, FILES, hits);
    }

    @After
    public void stop() {
        // stop(0) waits for no pending exchange, so port 8765 is released before the next test
        // binds it again.
        server.stop(0);
    }

    @Test
    public void listsFiltersAndOpensCategories() throws Exception {
        M3U_Fragment fragment = showTab();
        // commitNow in showTab has already brought the tab up, so the dialog is showing before any
        // answer arrives.
        assertTrue(fragment.progressDialog.isShowing());
        waitFor(() -> fragment.adapter != null);
        assertFalse(fragment.progressDialog.isShowing());
        assertEquals(2, fragment.recyclerView.getAdapter().getItemCount());

        // The filter's worker step leaves the shown list alone (Robolectric runs both steps at once).
        new CategoryFilter(fragment.adapter).performFiltering("MUS");
        assertEquals(2, fragment.adapter.getItemCount());
        // Going through the tab's query listener runs both filter steps, so the shown list does
        // narrow. "MUS" matches only Music, so the match ignores case.
        fragment.queryListener.onQueryTextChange("MUS");
        waitFor(() -> fragment.adapter.getItemCount() == 1);
        assertEquals("Music", fragment.adapter.items.get(0).getName());

        // The first row is created and bound by hand, which gives a real item view carrying the
        // adapter's click handling.
        RecyclerView.ViewHolder holder = fragment.adapter.onCreateViewHolder(fragment.recyclerView, 0);
        fragment.adapter.onBindViewHolder(holder, 0);
        holder.itemView.performClick();
        Intent started = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(PlayListActvity.class.getName(), started.getComponent().getClassName());
        // The category's link goes in the pid extra and its name in pn, the same keys that open()
        // uses below.
        assertEquals("http://localhost:8765/music.m3u", started.getStringExtra("pid"));
        assertEquals("Music", started.getStringExtra("pn"));
    }

    @Test
    public void leavingTheTabBeforeTheNodeArrivesDropsItsListener() throws Exception {
        M3U_Fragment fragment = showTab();
        // The tab is removed before mm.json is answered; waitFor then confirms that the request
        // was still sent.
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        waitFor(() -> hits.containsKey("/mm.json"));
        // The pause gives the response time to arrive and post its callback, and idle runs
        // anything posted. A null adapter afterwards shows that nothing reached the removed tab.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragment.adapter);
    }

    @Test
    public void unreadableNodeStillEndsTheProgress() throws Exception {
        // With the server stopped, the node request fails, yet the dialog must still close and no
        // adapter may appear.
        server.stop(0);
        M3U_Fragment fragment = showTab();
        waitFor(() -> !fragment.progressDialog.isShowing());
        assertNull(fragment.adapter);
    }

    @Test
    public void importsTheCategoryOnceAndListsIt() throws Exception {
        PlayListActvity activity = open(NEWS);
        waitFor(() -> activity.playListRecView.getAdapter() != null);
        assertFalse(activity.dialog.isShowing());
        assertEquals(1, activity.playListRecView.getAdapter().getItemCount());
        // The category row takes its name from the pn extra, which open always sets to News.
        assertEquals("News", activity.helper.getAllPlaylists().get(0).getCat_name());
        // This is 2 because news.m3u holds two EXTINF entries, stored under the category's link.
        assertEquals(2, activity.helper.countChannels(NEWS));

        // A stored category is not downloaded again.
        PlayListActvity again = open(NEWS);
        // For an already stored category, not even a progress dialog is created.
        assertNull(again.dialog);
        waitFor(() -> again.playListRecView.getAdapter() != null);
        // The count stays at 2 rather than 4, so the stored channels are not inserted a second
        // time.
        assertEquals(2, again.helper.countChannels(NEWS));
    }

    @Test
    public void failingCategoryUrlShowsTheError() throws Exception {
        // missing.m3u is not among FILES, so the server answers 404 with an empty body.
        PlayListActvity activity = open("http://localhost:8765/missing.m3u");
        waitFor(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // String.valueOf turns a null title into "null", so the condition is simply false
            // until the error dialog appears.
            return dialog != null && "Error parsing".equals(String.valueOf(shadowOf(dialog).getTitle()));
        });
        assertFalse(activity.dialog.isShowing());
        // A failed import leaves no category stored.
        assertTrue(activity.helper.getAllPlaylists().isEmpty());
    }

    @Test
    public void menuSharesRatesShowsMoreAppsAndRemovesAds() throws Exception {
        M3U_Fragment fragment = showTab();
        waitFor(() -> fragment.searchView != null);
        String storePage = "https://play.google.com/store/apps/details?id=com.example.tvapp";
        // Share is wrapped in a chooser, so the store link sits in the inner intent's EXTRA_TEXT.
        Intent share = menu(fragment, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(storePage, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // Rate opens the same store page, carried as the intent's data.
        assertEquals(storePage, menu(fragment, R.id.rate).getDataString());
        assertEquals(Intent.ACTION_VIEW, menu(fragment, R.id.moreApp).getAction());
        assertEquals(RemoveAdsActivity.class.getName(), menu(fragment, R.id.removeAds).getComponent().getClassName());
    }

    /**
     * Selects one menu item on the fragment, then returns the activity intent it started and
     * removes it from the queue; the result is null if nothing was started.
     */
    private static Intent menu(M3U_Fragment fragment, int item) {
        fragment.onOptionsItemSelected(new RoboMenuItem(item));
        return shadowOf(fragment.requireActivity()).getNextStartedActivity();
    }

    /**
     * The tab is hosted in a plain AppCompatActivity. commitNow brings the fragment up
     * synchronously, so its start-up state can be checked as soon as this returns.
     */
    private static M3U_Fragment showTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        M3U_Fragment fragment = new M3U_Fragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Opens the category screen with the link as pid and a fixed name, News, as pn.
     */
    private static PlayListActvity open(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayListActvity.class)
                .putExtra("pid", link).putExtra("pn", "News");
        return Robolectric.buildActivity(PlayListActvity.class, intent).setup().get();
    }
}
