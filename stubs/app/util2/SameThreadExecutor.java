/* Stand-in for the ad SDK's shaded Guava direct executor: it is Guava's MoreExecutors.directExecutor(). */
package app.util2;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

public final class SameThreadExecutor {
    public static final Executor INSTANCE = MoreExecutors.directExecutor();

    private SameThreadExecutor() {
    }
}
