/* Stand-in for the ad SDK's shaded Guava future task: hands on to Guava's ListenableFutureTask. */
package app.util2;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

public final class RunnableFutureTask extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object>
        implements Runnable {
    private final ListenableFutureTask<Object> task;

    public RunnableFutureTask(TaskCallable callable) {
        this(ListenableFutureTask.create(callable));
    }

    private RunnableFutureTask(ListenableFutureTask<Object> task) {
        super(task);
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
