/*
 * Exposes one URI as a single-period media source. prepare stores the listener and reports an
 * initial timeline with unknown duration. createPeriod builds a UriMediaPeriod for index 0 only,
 * and cancel tears that period down. The source is also its periods' callback and forwards their
 * refreshed timelines to the listener. The prepared flag ensures that once a timeline with a known
 * duration has gone out, later refreshes with an unknown duration are dropped.
 */
package app.util2;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.DataSource;

import java.util.concurrent.ExecutorService;

import playback.MediaPeriodId;

public final class UriMediaSource implements MediaSource, MediaPeriodCallback {
    public final Uri uri;
    public final LoaderFactory loaderFactory;
    public final DataSource.Factory dataSourceFactory;
    public final int continueLoadingCheckIntervalBytes;
    public final Handler handler;
    public final EventListener eventListener;
    public final int eventSourceId;
    public MediaPeriodCallback listener;
    public final Timeline.Period timeline;
    /**
     * True once a timeline with a known duration has been forwarded.
     */
    public boolean prepared;

    public UriMediaSource(Uri uri, LoaderFactory loaderFactory, DataSource.Factory dataSourceFactory, int continueLoadingCheckIntervalBytes, Handler handler, EventListener eventListener, int eventSourceId) {
        this.uri = uri;
        this.loaderFactory = loaderFactory;
        this.dataSourceFactory = dataSourceFactory;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
        this.handler = handler;
        this.eventListener = eventListener;
        this.eventSourceId = eventSourceId;
        // Scratch period that onSourceInfoRefreshed refills on each call instead of allocating a
        // new one.
        this.timeline = new Timeline.Period();
    }

    @Override
    public final void prepare(Player player, MediaPeriodCallback listener) {
        // Stored before reporting, because later refreshes from periods are forwarded through this
        // field.
        this.listener = listener;
        listener.onSourceInfoRefreshed(
                new InitialTimeline(C.TIME_UNSET));
    }

    @Override
    public final void maybeThrowError() {}

    @Override
    public final MediaPeriod createPeriod(int index, MediaPeriodId id) {
        // Index 0 keeps this true; any other index makes checkArgument throw
        // IllegalArgumentException.
        boolean isFirstPeriod = true;
        if (index != 0) {
            isFirstPeriod = false;
        }
        // Only a single period is supported.
        com.google.common.base.Preconditions.checkArgument(isFirstPeriod);
        // Each call creates a fresh loader and data source and passes this source as the period's
        // callback.
        return new UriMediaPeriod(this.uri, this.loaderFactory.createLoader(), this.dataSourceFactory.createDataSource(), this.continueLoadingCheckIntervalBytes, this.handler, this.eventListener, this, id, this.eventSourceId);
    }

    @Override
    public final void cancel(MediaPeriod period) {
        UriMediaPeriod uriMediaPeriod = (UriMediaPeriod) period;
        LoaderPump loaderPump = uriMediaPeriod.loader;
        ExecutorHolder executorHolder = uriMediaPeriod.holder;

        Releaser releaser = new Releaser(uriMediaPeriod, loaderPump);

        // Any pending task is cancelled first; the executor then runs the releaser and stops
        // accepting new work.
        Cancelable cancelable = (Cancelable) executorHolder.callback;
        if (cancelable != null) {
            cancelable.cancel(true);
        }

        ((ExecutorService)executorHolder.executor).execute(releaser);
        ((ExecutorService)executorHolder.executor).shutdown();

        // Clearing queued handler messages stops posted events from reaching the period once it is
        // marked released.
        uriMediaPeriod.handler.removeCallbacksAndMessages(null);
        uriMediaPeriod.released = true;
    }

    @Override
    public final void releaseSource() {
        this.listener = null;
    }

    @Override
    public final void onSourceInfoRefreshed(SourceInfo timeline) {
        timeline.getPeriod(0, this.timeline, false);
        // A timeline with an unset duration counts as not seekable.
        boolean isSeekable = this.timeline.durationUs != C.TIME_UNSET;
        // Every refresh passes until one with a known duration has been forwarded, and only
        // known-duration ones pass after that; durations unset, 10 s, unset forward the first two
        // only.
        if (!this.prepared || isSeekable) {
            this.prepared = isSeekable;
            this.listener.onSourceInfoRefreshed(timeline);
        }
    }
}
