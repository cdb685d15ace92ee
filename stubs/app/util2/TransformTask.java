/* Stand-in for the ad SDK's shaded Guava transform future: hands on to Guava's Futures.transform. */
package app.util2;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class TransformTask extends TransformTaskBase {
    private final Function<Object, Object> function;

    public TransformTask(ListenableFuture<Object> input, Function<Object, Object> function) {
        super(input);
        this.function = function;
    }

    @Override
    ListenableFuture<Object> derive(ListenableFuture<Object> input, Executor executor) {
        return Futures.transform(input, function, executor);
    }
}
