/*
 * Decides when a player should buffer, start playback and keep loading, and holds either a buffer
 * allocator (mode 1) or a counted pool (any other mode) in one field. The lifecycle callbacks
 * clear the target size and the rebuffer flag; they reset the pool's count in mode 0, and
 * otherwise zero the allocator's target. onTracksSelected computes the byte target that
 * shouldContinueLoading later checks against allocated bytes. shouldContinueLoading stores its own
 * result in shouldRebuffer, so each call depends on the one before.
 */
package app.util2;

import com.google.android.exoplayer2.C;

public final class BufferLoadControl implements LoadControl {
    /**
     * Holds a BufferAllocator in mode 1 and a CountedPool otherwise; each method casts it to the
     * type it expects.
     */
    public final Object buffer;

    public long minBufferUs;

    public long maxBufferUs;

    public long bufferForPlaybackUs;

    public long bufferForPlaybackAfterRebufferUs;

    public final int mode;

    /**
     * Result of the last shouldContinueLoading call, so loading can carry on inside the min/max
     * band.
     */
    public boolean shouldRebuffer;

    /**
     * Byte target from the selected tracks, compared with allocated bytes in
     * shouldContinueLoading.
     */
    public int targetBufferSize;

    public BufferLoadControl(int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.buffer = new pool.CountedPool(0);
            this.minBufferUs = 15000000L;
            this.maxBufferUs = 30000000L;
            this.bufferForPlaybackUs = 2500000L;
            this.bufferForPlaybackAfterRebufferUs = 5000000L;
            return;
        }
        this.buffer = new BufferAllocator();
        this.minBufferUs = 15000000L;
        this.maxBufferUs = 30000000L;
        this.bufferForPlaybackUs = 2500000L;
        this.bufferForPlaybackAfterRebufferUs = 5000000L;
    }

    @Override
    public final void onStopped() {
        // Mode 0 holds the counted pool, which is reset as onReleased resets it.
        if (mode == 0) {
            resetBuffer(true);
            return;
        }
        // Other modes clear both fields and zero the allocator's target while holding its lock.
        targetBufferSize = 0;
        shouldRebuffer = false;
        BufferAllocator allocator = (BufferAllocator) buffer;
        synchronized (allocator) {
            allocator.setTargetBufferSize(0);
        }
    }

    @Override
    public final void onPrepared() {
        int mode = this.mode;
        switch (mode) {
            case 0:
                resetBuffer(true);
                break;
            default:
                // Only the fields are cleared here; the allocator's target is not touched.
                targetBufferSize = 0;
                shouldRebuffer = false;
                break;
        }
    }

    @Override
    public final void onReleased() {
        switch (mode) {
            case 0:
                resetBuffer(true);
                return;
            default:
                targetBufferSize = 0;
                shouldRebuffer = false;
                BufferAllocator allocator = (BufferAllocator) buffer;
                synchronized (allocator) {
                    allocator.setTargetBufferSize(0);
                }
                return;
        }
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering, long targetOffsetUs) {
        // Rebuffering needs 5,000,000 us, otherwise 2,500,000 us; with 3,000,000 us buffered, a
        // normal start returns true but a rebuffer returns false.
        long bufferForPlaybackAfterRebufferUs = rebuffering ? this.bufferForPlaybackAfterRebufferUs : this.bufferForPlaybackUs;
        if (bufferForPlaybackAfterRebufferUs > 0) {
            return bufferedDurationUs >= bufferForPlaybackAfterRebufferUs;
        }
        // A threshold of zero or less lets playback start at once.
        return true;
    }

    @Override
    public final BufferAllocator getAllocator() {
        return (BufferAllocator) this.buffer;
    }

    @Override
    public final boolean shouldContinueLoading(long bufferedDurationUs, float playbackSpeed) {
        int allocatedBytes;
        BufferAllocator buffer = (BufferAllocator) this.buffer;
        synchronized (buffer) {
            // each allocation holds 65536 bytes
            allocatedBytes = buffer.allocatedCount * C.DEFAULT_BUFFER_SEGMENT_SIZE;
        }
        // Below 15 s it always loads and above 30 s it never does; in between, e.g. 20 s buffered,
        // it keeps loading only if the last call did and allocated bytes are still under the
        // target.
        boolean continueLoading = bufferedDurationUs > this.maxBufferUs ? false
                : bufferedDurationUs < this.minBufferUs ? true
                : this.shouldRebuffer && allocatedBytes < this.targetBufferSize;
        // Once loading stops inside the band, it resumes only after the buffer drops below
        // minBufferUs.
        this.shouldRebuffer = continueLoading;
        return continueLoading;
    }

    @Override
    public final void onTracksSelected(Renderer[] renderers, TrackSelection[] selections) {
        this.targetBufferSize = 0;
        // Reads only the first two entries, so both arrays need at least two elements.
        for (int i = 0; i < 2; i++) {
            if (selections[i] != null) {
                // Track type 1 adds 13,107,200 bytes and any other type 131,072,000; two selected
                // tracks, one of type 1, give 144,179,200.
                this.targetBufferSize += renderers[i].getTrackType() != 1 ? 131072000 : 13107200;
            }
        }
        ((BufferAllocator) this.buffer).setTargetBufferSize(this.targetBufferSize);
    }

    public final void reset() {
        resetBuffer(false);
    }

    /**
     * With false only the fields are cleared, as reset() does; true also zeroes the pool's count.
     */
    public final void resetBuffer(boolean resetPool) {
        this.targetBufferSize = 0;
        this.shouldRebuffer = false;
        if (resetPool) {
            pool.CountedPool countedPool = (pool.CountedPool) this.buffer;
            synchronized (countedPool) {
                synchronized (countedPool) {
                    int previousCount = countedPool.count;
                    countedPool.count = 0;
                    // The change is signalled only when the count was above zero.
                    if (previousCount > 0) {
                        countedPool.notifyCountChanged();
                    }
                }
            }
        }
    }

    @Override
    public final long getBackBufferDurationUs() {
        // No back buffer is kept behind the playback position.
        return 0;
    }
}
