/* Stand-in for the ad SDK's shaded Guava async transform future: hands on to Guava's Futures.transformAsync. */
package app.util2;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class AsyncTransformTask extends TransformTaskBase {
    private final AsyncFunction<Object, Object> function;

    public AsyncTransformTask(ListenableFuture<Object> input, AsyncFunction<Object, Object> function) {
        super(input);
        this.function = function;
    }

    @Override
    ListenableFuture<Object> derive(ListenableFuture<Object> input, Executor executor) {
        return Futures.transformAsync(input, function, executor);
    }
}
