/* Stand-in for the ad SDK's future of a signal source (what Supplier.loadConfig returns). */
package app.util2;

public interface AsyncResult<V> extends ListeningFuture<V> {
}
