/*
 * Stand-in for the ad SDK's runnable of numbered actions; the action the callers use, 6, hands a
 * finished future's result or failure to a callback through Guava's Futures.addCallback.
 */
package app.util2;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public final class CallbackRunnable implements Runnable {
    private final int action;
    private final ListenableFuture<Object> future;
    private final FutureCallback<Object> callback;

    public CallbackRunnable(int action, ListenableFuture<Object> future, FutureCallback<Object> callback) {
        this.action = action;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (action) {
            case 6:
                Futures.addCallback(future, callback, MoreExecutors.directExecutor());
                return;
            default:
                throw new IllegalStateException("No action " + action);
        }
    }
}
