/* Stand-in for the ad SDK's future of a signal source (what Supplier.loadConfig returns). */
package app.util2;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncResult<V> extends ListenableFuture<V> {
}
