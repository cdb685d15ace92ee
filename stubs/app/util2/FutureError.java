/* Stand-in for the ad SDK's shaded Guava ExecutionError; it is Guava's class. */
package app.util2;

import com.google.common.util.concurrent.ExecutionError;

public class FutureError extends ExecutionError {
    public FutureError(Error cause) {
        super(cause);
    }
}
