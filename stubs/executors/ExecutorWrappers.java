/*
 * Stand-in for the ad SDK's shaded Guava rejection-propagating executor: runs commands on the given
 * executor, and when it refuses one, fails the task instead of throwing.
 */
package executors;

import app.util2.TransformTaskBase;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class ExecutorWrappers {
    private ExecutorWrappers() {
    }

    public static Executor wrap(Executor executor, TransformTaskBase task) {
        Objects.requireNonNull(executor);
        return command -> {
            try {
                executor.execute(command);
            } catch (RejectedExecutionException e) {
                task.fail(e);
            }
        };
    }
}
