/* Stand-in for the ad SDK's shaded Guava FutureCombiner: hands on to Guava's whenAllSucceed / whenAllComplete. */
package app.util2;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class CombinedFutures {
    public final Futures.FutureCombiner<Object> combiner;

    @SuppressWarnings("unchecked")
    public CombinedFutures(boolean allMustSucceed, FrozenList futures) {
        Iterable<ListenableFuture<Object>> inputs = (Iterable<ListenableFuture<Object>>) (Iterable<?>) futures;
        this.combiner = allMustSucceed ? Futures.whenAllSucceed(inputs) : Futures.whenAllComplete(inputs);
    }
}
