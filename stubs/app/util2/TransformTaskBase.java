/*
 * Stand-in for the ad SDK's shaded Guava base of derived futures (transform and catching): it runs
 * once its input is done, on the executor it was given, and lets Guava's Futures derive the result
 * right there.
 */
package app.util2;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

public abstract class TransformTaskBase extends AbstractFuture<Object> implements Runnable {
    final ListenableFuture<Object> input;

    TransformTaskBase(ListenableFuture<Object> input) {
        this.input = input;
    }

    /** Guava's derived future of the input, computed on the given executor. */
    abstract ListenableFuture<Object> derive(ListenableFuture<Object> input, Executor executor);

    @Override
    public final void run() {
        setFuture(derive(input, MoreExecutors.directExecutor()));
    }

    /** Fails this task, for an executor that refused to run it. */
    public final boolean fail(Throwable throwable) {
        return setException(throwable);
    }
}
