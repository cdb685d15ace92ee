/* Stand-in for the ad SDK's shaded Guava catching future: hands on to Guava's Futures.catching. */
package app.util2;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class CatchingTask extends TransformTaskBase {
    private final Class<Throwable> exceptionType;
    private final Function<Object, Object> fallback;

    @SuppressWarnings("unchecked")
    public CatchingTask(ListenableFuture<Object> input, Class exceptionType, Function<Object, Object> fallback) {
        super(input);
        this.exceptionType = exceptionType;
        this.fallback = fallback;
    }

    @Override
    ListenableFuture<Object> derive(ListenableFuture<Object> input, Executor executor) {
        return Futures.catching(input, exceptionType, fallback, executor);
    }
}
