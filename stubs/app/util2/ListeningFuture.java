/* Stand-in for the ad SDK's shaded copy of Guava's ListenableFuture; it is Guava's interface. */
package app.util2;

import com.google.common.util.concurrent.ListenableFuture;

public interface ListeningFuture<V> extends ListenableFuture<V> {
}
