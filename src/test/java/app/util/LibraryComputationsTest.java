/*
 * Feeds known inputs to AsyncUtils' formatting, byte-reading and block-doubling helpers and to the
 * app.util2 player classes, and checks the exact values they return. Byte inputs are built from
 * hex strings by block and bytes. The load-control tests pass buffered durations in microseconds,
 * and the sample-stream test wraps a scripted SampleStream to watch what the offset changes.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.util2.BufferLoadControl;
import app.util2.OffsetSampleStream;
import app.util2.Renderer;
import app.util2.TrackSelection;

import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;

import java.math.BigInteger;
import java.nio.ByteBuffer;

import pool.CountedPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the first commit's library code computes from its inputs (ExoPlayer's buffers read android.os.Build). */
@RunWith(RobolectricTestRunner.class)
public class LibraryComputationsTest {
    private static ByteBuffer bytes(String hex) {
        return ByteBuffer.wrap(block(hex));
    }

    /**
     * Prefixing "1" keeps leading zero digits that BigInteger would drop, and the extra byte it
     * adds is cut off again: "ffffffff" gives 01 ff ff ff ff from toByteArray and ff ff ff ff in
     * the end. The hex needs an even number of digits for the prefix to form a byte of its own.
     */
    private static byte[] block(String hex) {
        byte[] b = new BigInteger("1" + hex, 16).toByteArray();
        return java.util.Arrays.copyOfRange(b, 1, b.length);
    }

    @Test
    public void lenientFormat() {
        // Arguments beyond the placeholders are appended in brackets, and only %s is replaced: in
        // the second call %d and the unmatched %s stay as written.
        assertEquals("a 1 [2, null]", AsyncUtils.lenientFormat("a %s", 1, 2, null));
        assertEquals("%d x and %s", AsyncUtils.lenientFormat("%d %s and %s", "x"));
        Object failing = new Object() {
            @Override
            public String toString() {
                throw new IllegalStateException();
            }
        };
        // A toString that throws does not escape; the argument is replaced by a marker that names
        // the exception.
        assertTrue(AsyncUtils.lenientFormat("%s", failing).endsWith(" threw java.lang.IllegalStateException>"));
    }

    @Test
    public void byteReaders() {
        assertEquals(4294967295L, AsyncUtils.readUInt32(bytes("ffffffff")));
        assertEquals((1L << 32) + 2, AsyncUtils.readUInt64(bytes("0000000100000002")));
        // With the top bit set the value does not fit a signed long, so readUInt64 throws instead
        // of returning a negative number.
        assertThrows(RuntimeException.class, () -> AsyncUtils.readUInt64(bytes("8000000000000000")));
        assertEquals(1.5, AsyncUtils.readFixed16Double(bytes("00018000")), 0);
        // The expected values fit a signed 32-bit value divided by 2^16, so 0xffff8000 is -32768
        // and -32768 / 65536 = -0.5; the next two divide by 2^30, so 0xc0000000 = -2^30 gives
        // -1.0.
        assertEquals(-0.5, AsyncUtils.readFixed16Double(bytes("ffff8000")), 0);
        assertEquals(1.0, AsyncUtils.readFixed32Double(bytes("40000000")), 0);
        assertEquals(-1.0, AsyncUtils.readFixed32Double(bytes("c0000000")), 0);
    }

    @Test
    public void doubleBlockMakesTheCmacSubkeys() {
        // RFC 4493's subkeys: K1 = dbl(L) (top bit clear), K2 = dbl(K1) (top bit set, 0x87 folded in).
        byte[] k1 = AsyncUtils.doubleBlock(block("7df76b0c1ab899b33e42f047b91b546f"));
        assertArrayEquals(block("fbeed618357133667c85e08f7236a8de"), k1);
        assertArrayEquals(block("f7ddac306ae266ccf90bc11ee46d513b"), AsyncUtils.doubleBlock(k1));
        // Only 16-byte blocks are accepted.
        assertThrows(IllegalArgumentException.class, () -> AsyncUtils.doubleBlock(new byte[8]));
    }

    @Test
    public void bufferLoadControlLoadsWithHysteresis() {
        BufferLoadControl control = new BufferLoadControl(1);
        TrackSelection selection = new TrackSelection() {};
        control.onTracksSelected(new Renderer[] {() -> 1, () -> 2}, new TrackSelection[] {selection, selection});
        assertEquals(144179200, control.targetBufferSize);

        // The minimum lies above 10 s and the maximum between 20 s and 31 s; inside that band the
        // answer depends on whether loading was already on, so the order of these calls matters.
        assertFalse(control.shouldContinueLoading(20000000L, 1f)); // in the band, not loading yet
        assertTrue(control.shouldContinueLoading(10000000L, 1f)); // under the minimum
        assertTrue(control.shouldContinueLoading(20000000L, 1f)); // in the band, still loading
        control.getAllocator().allocatedCount = 2200; // 2200 x 65536 bytes reach the target
        assertFalse(control.shouldContinueLoading(20000000L, 1f));
        control.getAllocator().allocatedCount = 0;
        assertTrue(control.shouldContinueLoading(10000000L, 1f));
        assertFalse(control.shouldContinueLoading(31000000L, 1f)); // over the maximum

        // Starting needs less buffer than resuming after a rebuffer: 3 s is enough when the
        // rebuffering flag is false but not when it is true.
        assertTrue(control.shouldStartPlayback(3000000L, 1f, false, 0));
        assertFalse(control.shouldStartPlayback(3000000L, 1f, true, 0));
    }

    @Test
    public void bufferLoadControlOfModeZeroStopsByResettingItsPool() {
        BufferLoadControl control = new BufferLoadControl(0);
        ((CountedPool) control.buffer).count = 3;
        // In mode 0 stopping sets the pool's count back to zero.
        control.onStopped();
        assertEquals(0, ((CountedPool) control.buffer).count);
    }

    @Test
    public void offsetSampleStreamShiftsSampleTimes() throws Exception {
        long[] skippedTo = new long[1];
        int[] result = {-4};
        SampleStream source = new SampleStream() {
            @Override public boolean isReady() { return true; }
            @Override public void maybeThrowError() { }
            @Override public int skipData(long positionUs) { skippedTo[0] = positionUs; return 0; }
            @Override public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
                buffer.timeUs = 1000;
                return result[0];
            }
        };
        DecoderInputBuffer buffer = new DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_DISABLED);
        new OffsetSampleStream(source, 500).readData(new FormatHolder(), buffer, 0);
        assertEquals(1500, buffer.timeUs);
        new OffsetSampleStream(source, -5000).readData(new FormatHolder(), buffer, 0);
        // 1000 - 5000 would be negative, and the shifted time is clamped to 0.
        assertEquals(0, buffer.timeUs);
        result[0] = -5; // a format, not a sample: its time stays
        new OffsetSampleStream(source, 500).readData(new FormatHolder(), buffer, 0);
        assertEquals(1000, buffer.timeUs);
        new OffsetSampleStream(source, 500).skipData(2000);
        // Skipping works the other way: the target is moved back by the offset into the source's
        // time base, 2000 - 500 = 1500.
        assertEquals(1500, skippedTo[0]);
    }
}
