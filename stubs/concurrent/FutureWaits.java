/* Stand-in for the ad SDK's shaded Guava Uninterruptibles: hands on to Guava's getUninterruptibly. */
package concurrent;

import com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureWaits {
    private FutureWaits() {
    }

    public static Object getUninterruptibly(Future<?> future) throws ExecutionException {
        return Uninterruptibles.getUninterruptibly(future);
    }
}
