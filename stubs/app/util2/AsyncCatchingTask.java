/* Stand-in for the ad SDK's shaded Guava async catching future: hands on to Guava's Futures.catchingAsync. */
package app.util2;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class AsyncCatchingTask extends TransformTaskBase {
    private final Class<Throwable> exceptionType;
    private final AsyncFunction<Object, Object> fallback;

    @SuppressWarnings("unchecked")
    public AsyncCatchingTask(ListenableFuture<Object> input, Class exceptionType, AsyncFunction<Object, Object> fallback) {
        super(input);
        this.exceptionType = exceptionType;
        this.fallback = fallback;
    }

    @Override
    ListenableFuture<Object> derive(ListenableFuture<Object> input, Executor executor) {
        return Futures.catchingAsync(input, exceptionType, fallback, executor);
    }
}
