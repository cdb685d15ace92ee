/* Stand-in for the ad SDK's shaded Guava immediate future: hands on to Guava's Futures.immediateFuture. */
package app.util2;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.Futures;

public final class ReadyFuture<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V> implements AsyncResult<V> {
    public static final ReadyFuture<Object> NULL_FUTURE = new ReadyFuture<>(null);

    public ReadyFuture(V value) {
        super(Futures.immediateFuture(value));
    }
}
