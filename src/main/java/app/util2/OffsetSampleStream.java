/*
 * Wraps an ExoPlayer SampleStream and shifts its sample timestamps by a fixed offset in
 * microseconds. Readiness and error checks pass straight through to the inner stream.
 */
package app.util2;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;

import java.io.IOException;

public final class OffsetSampleStream implements SampleStream {
    public final SampleStream stream;
    public final long offsetUs;

    public OffsetSampleStream(SampleStream stream, long offsetUs) {
        this.stream = stream;
        this.offsetUs = offsetUs;
    }

    @Override
    public final boolean isReady() {
        return this.stream.isReady();
    }

    @Override
    public final void maybeThrowError() throws IOException {
        this.stream.maybeThrowError();
    }

    @Override
    public final int skipData(long positionUs) {
        // Incoming positions are in shifted time, so the offset is removed first; with an offset
        // of 1000, position 5000 becomes 4000.
        return this.stream.skipData(positionUs - this.offsetUs);
    }

    @Override
    public final int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        int readDataResult = this.stream.readData(formatHolder, buffer, readFlags);
        // Only a sample read moves timeUs; format reads and nothing-read results return unchanged.
        if (readDataResult == C.RESULT_BUFFER_READ) {
            // Shifted times are clamped at zero, e.g. 500 with an offset of -1000 gives 0.
            buffer.timeUs = Math.max(0, buffer.timeUs + this.offsetUs);
        }
        return readDataResult;
    }
}
