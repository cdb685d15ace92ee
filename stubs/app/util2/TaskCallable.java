/* Stand-in for the ad SDK's callable that submitCallable runs as a task. */
package app.util2;

import java.util.concurrent.Callable;

public interface TaskCallable extends Callable<Object> {
}
