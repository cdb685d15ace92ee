/*
 * Plays one stream in an ExoPlayer view above a two-column grid of the channels of one playlist,
 * read from the channel database by the "pid" extra. The stream URL comes from the "link" extra,
 * or else from the first channel's path. On API 24 and up the player is built in onStart and
 * released in onStop; below that it happens in onResume and onPause. releasePlayer saves the
 * play/pause flag, window and position, and playsvideo restores them on the next build. Tapping a
 * channel rebuilds the player on that channel's path, and the search box filters the grid.
 */
package com.pellenex.ullu.tvflix;

import util.AppContextHolder;
import util.ChannelClickHandler;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.ChannelAdapter;

import database.ChannelDatabase;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import model.Channel;

import nativead.NativeAdAdapter;

import java.util.List;

public class PlayerAct2 extends AppCompatActivity implements ChannelClickHandler {
    /**
     * Kept across player instances: releasePlayer writes these three and playsvideo reads them, so
     * a stop/start cycle resumes where it left off.
     */
    private boolean playWhenReady = true;
    private int currentWindow = 0;
    private long playbackPosition = 0;
    private SimpleExoPlayer player;
    private PlayerView playerView;
    private PlaybackStateListener playbackStateListener;
    public ImageView fullscreenButton;
    public ProgressBar progressBar;
    /**
     * The URL handed to playsvideo on each initializePlayer call; clickListener overwrites it with
     * the tapped channel's path.
     */
    public String link = "";
    public TextView playerTxt;
    public RecyclerView recyclerView;
    public ChannelAdapter adapter;
    public ChannelDatabase databaseHelper;
    public List<Channel> itemList;
    /**
     * True while the landscape full-screen layout is shown; playFullScreen flips it on each tap.
     */
    public boolean fullscreen = false;
    private SearchView searchView = null;
    private SearchView.OnQueryTextListener queryTextListener;
    public String playlistID = "";
    private FrameLayout adContainerView;


    /**
     * Builds a progressive (non-HLS) source with the default extractors and no DRM, loading
     * ExoPlayer's default amount (1 MiB) between checks on whether to keep loading.
     */
    private MediaSource buildMediaSource(Uri uri) {
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(this);
        ExtractorsFactory extractorsFactory =
                new DefaultExtractorsFactory();
        DrmSessionManager drmSessionManager = DrmSessionManager.DUMMY;
        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        return new ProgressiveMediaSource.Factory(dataSourceFactory,
                extractorsFactory)
                .setDrmSessionManager(drmSessionManager)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setContinueLoadingCheckIntervalBytes(ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES)
                .createMediaSource(MediaItem.fromUri(uri));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        playbackStateListener = new PlaybackStateListener();
        playerView = findViewById(R.id.player_view);
        progressBar = findViewById(R.id.progressID);
        link = getIntent().getStringExtra("link");
        playerTxt = findViewById(R.id.playerTxtID);
        new AppContextHolder(this, this);
        fullscreenButton = playerView.findViewById(R.id.exo_fullscreen_icon);
        fullscreenButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                playFullScreen();
            }

        });
        adContainerView = findViewById(R.id.ad_view_container);

        //Load Banner ad
        AppContextHolder.loadBanner(PlayerAct2.this, adContainerView);
        recyclerView = findViewById(R.id.singleRecID);

        databaseHelper = new ChannelDatabase(this);
        playlistID = getIntent().getStringExtra("pid");
        itemList = databaseHelper.getChannels(playlistID);
        // A missing "link" extra falls back to the first channel's path, or to an empty string if
        // the playlist has no channels, so link is never null when initializePlayer parses it.
        if (link == null) link = itemList.isEmpty() ? "" : itemList.get(0).getPath();

        adapter = new ChannelAdapter(this, this, itemList, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);


        // The grid is given the native-ad wrapper rather than the channel adapter itself, while
        // search filtering still goes to the inner adapter.
        NativeAdAdapter.Builder builder =
                NativeAdAdapter.Builder.with(getString(R.string.admob_native_id), adapter, "custom");


        NativeAdAdapter.Options adOptions = builder.options;
        // Ad slots are sized to the banner height that the helper exposes.
        adOptions.adSize = AppContextHolder.bannerHeight;
        NativeAdAdapter nativeAdAdapter = new NativeAdAdapter(adOptions);

        recyclerView.setAdapter(nativeAdAdapter);


    }


    @SuppressLint("InlinedApi")
    private void hideSystemUi() {
        // Sets immersive flags on the player view.
        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Must run before playsvideo, which calls methods on player without a null check; the listener
     * is attached before prepare so the first buffering state already reaches the progress bar.
     */
    private void initializePlayer() {
        player = new SimpleExoPlayer.Builder(this).build();
        player.addListener(playbackStateListener);
        playerView.setPlayer(player);
        playsvideo(Uri.parse(link));

    }

    /**
     * Toggles between a 200dp portrait strip and a landscape full-screen player. The casts need
     * the player view's parent to be a FrameLayout, or they throw ClassCastException.
     */
    private void playFullScreen() {
        if (fullscreen) {
            fullscreenButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_fullscreen_24));
            // Clears the immersive flags that the full-screen branch sets, bringing back the
            // status and navigation bars.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            if (getSupportActionBar() != null) {
                getSupportActionBar().show();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playerView.getLayoutParams();
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            // Converts 200dp to pixels: at density 2.75 this gives (int) 550.0 = 550 px.
            params.height = (int) (200 * getApplicationContext().getResources().getDisplayMetrics().density);
            playerView.setLayoutParams(params);
            fullscreen = false;
        } else {
            fullscreenButton.setImageDrawable(ContextCompat.getDrawable(this, com.google.android.exoplayer2.ui.R.drawable.exo_ic_fullscreen_exit));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
            // Forcing landscape can recreate the activity unless the manifest handles orientation
            // changes; onStop/onStart then rebuild the player from the saved position.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playerView.getLayoutParams();
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
            playerView.setLayoutParams(params);
            fullscreen = true;
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT >= 24) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // On API 24+ onStart has already built the player, so the null check keeps it from being
        // built twice; below 24 onPause always leaves player null, so it is rebuilt here.
        if (Util.SDK_INT < 24 || player == null) {
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT < 24) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT >= 24) {
            releasePlayer();
        }
    }

    private void releasePlayer() {
        if (player != null) {
            // State is read before release(), since the instance cannot be queried afterwards;
            // setting player to null is what lets onResume tell that a rebuild is needed.
            playWhenReady = player.getPlayWhenReady();
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            player.removeListener(playbackStateListener);
            player.release();
            player = null;
        }
    }

    /**
     * Maps playback state and errors onto the progress bar and the status text; the other
     * overrides only forward to the interface defaults.
     */
    public class PlaybackStateListener implements Player.EventListener {
        private PlaybackStateListener() {
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            Player.EventListener.super.onTimelineChanged(timeline, reason);
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            Player.EventListener.super.onLoadingChanged(isLoading);
        }


        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                // When a stream ends, the text is shown but the progress bar is left as it was;
                // STATE_READY is the only state that hides both.
                case Player.STATE_ENDED:
                    playerTxt.setVisibility(View.VISIBLE);
                    playerTxt.setText("invalid live link");
                    break;
                case Player.STATE_IDLE:
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                case Player.STATE_READY:
                    progressBar.setVisibility(View.GONE);
                    playerTxt.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            Player.EventListener.super.onRepeatModeChanged(repeatMode);
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
        }


        @Override
        public void onPlayerError(ExoPlaybackException error) {

            // Each typed getter throws unless the error has the matching type, so each one is
            // called only inside its own case. Error types other than these three change nothing
            // on screen.
            switch (error.type) {
                case ExoPlaybackException.TYPE_SOURCE:
                    Assertions.checkState(error.type == ExoPlaybackException.TYPE_SOURCE);
                    Log.e("", "TYPE_SOURCE: " + error.getSourceException().getMessage());
                    playerTxt.setVisibility(View.VISIBLE);

                    playerTxt.setText("Replay\nWait");

                    break;

                case ExoPlaybackException.TYPE_RENDERER:
                    Assertions.checkState(error.type == ExoPlaybackException.TYPE_RENDERER);
                    Log.e("", "TYPE_RENDERER: " + error.getRendererException().getMessage());
                    playerTxt.setVisibility(View.VISIBLE);
                    playerTxt.setText("Replay\n Wait");
                    break;

                case ExoPlaybackException.TYPE_UNEXPECTED:
                    Assertions.checkState(error.type == ExoPlaybackException.TYPE_UNEXPECTED);
                    Log.e("", "TYPE_UNEXPECTED: " + error.getUnexpectedException().getMessage());
                    playerTxt.setVisibility(View.VISIBLE);

                    playerTxt.setText("Replay\n Wait");
                    break;

            }

        }


    }

    /**
     * Treats every URL as HLS. The HTTP factory uses the app name in the user agent, 1,800,000 ms
     * (30 minutes) for both the connect and read timeouts, and true to follow redirects between
     * http and https.
     */
    public void playsvideo(Uri uri) {
        MediaSource mediaSource = buildMediaSource(uri);

        DataSource.Factory dataSourceFactory =
                new DefaultHttpDataSourceFactory(
                        Util.getUserAgent(this, getString(R.string.app_name)), 1800000, 1800000, true);

        HlsMediaSource singleVideoLink = new HlsMediaSource.Factory(
                dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
        // The saved flag and seek are applied before prepare, so loading starts at the restored
        // window and position; on the first run these are true, 0 and 0.
        player.setPlayWhenReady(playWhenReady);
        player.seekTo(currentWindow, playbackPosition);
        player.prepare(singleVideoLink);

    }

    @Override
    public void clickListener(int pos) {
        // The player is released directly rather than through releasePlayer, so the new channel
        // starts from the window and position saved by the last lifecycle release, not from this
        // one's. player still refers to the released instance until initializePlayer replaces it.
        player.stop();
        player.release();
        // pos indexes the adapter's channels list, which may be the filtered one after a search
        // rather than itemList.
        link = adapter.channels.get(pos).getPath();
        initializePlayer();
        AppContextHolder.showInterstitial();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.searchmenu, menu);
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Lets the expanded search view fill the whole toolbar width instead of its default
        // maximum.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(queryTextListener = new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String s) {
                // Both submit and each keystroke filter the grid. Returning false lets the
                // SearchView also carry out its default submit handling.
                adapter.getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                adapter.getFilter().filter(query);
                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                // Returning false leaves the search item to the framework, so its action view
                // expands as usual.
                return false;

            case R.id.moreApp:
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
                break;
            case R.id.share: {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Install now");
                intent.putExtra(Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=com.pellenex.ullu.tvflix");
                startActivity(Intent.createChooser(intent, "Share via"));
                break;
            }
            case R.id.rate:
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.pellenex.ullu.tvflix")));
                break;

            case R.id.removeAds:
                super.startActivity(new Intent(this, RemoveAdsActivity.class));
                break;
            default:
        }
        // Reattaches the same query listener after any item, so the grid filter stays attached to
        // the search view.
        searchView.setOnQueryTextListener(queryTextListener);
        return super.onOptionsItemSelected(item);
    }
}
