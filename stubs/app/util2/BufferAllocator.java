/*
 * Stand-in for the player's allocator as BufferLoadControl reads it (ExoPlayer's DefaultAllocator,
 * whose count is private): it hands allocations of 65536 bytes out of ExoPlayer's DefaultAllocator
 * and counts those in use.
 */
package app.util2;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.Allocation;
import com.google.android.exoplayer2.upstream.DefaultAllocator;

public final class BufferAllocator {
    public int allocatedCount;

    private final DefaultAllocator allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);

    public synchronized void setTargetBufferSize(int targetBufferSize) {
        allocator.setTargetBufferSize(targetBufferSize);
    }

    public synchronized Allocation allocate() {
        allocatedCount++;
        return allocator.allocate();
    }

    public synchronized void release(Allocation allocation) {
        allocatedCount--;
        allocator.release(allocation);
    }
}
