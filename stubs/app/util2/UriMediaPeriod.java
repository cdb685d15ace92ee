/*
 * Stand-in for the older ExoPlayer's media period of a URI as UriMediaSource reads it: its loader,
 * the single-thread executor that loads on, its own handler and whether it was released.
 */
package app.util2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.concurrent.Executors;

import playback.MediaPeriodId;

public final class UriMediaPeriod implements MediaPeriod {
    public final LoaderPump loader;
    public final ExecutorHolder holder = new ExecutorHolder(Executors.newSingleThreadExecutor());
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean released;

    public UriMediaPeriod(Uri uri, LoaderPump loader, DataSource dataSource, int continueLoadingCheckIntervalBytes,
            Handler eventHandler, EventListener eventListener, MediaPeriodCallback sourceListener, MediaPeriodId id,
            int eventSourceId) {
        this.loader = loader;
    }
}
