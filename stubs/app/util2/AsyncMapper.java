/* Stand-in for the ad SDK's shaded Guava AsyncFunction; it is Guava's interface. */
package app.util2;

import com.google.common.util.concurrent.AsyncFunction;

public interface AsyncMapper extends AsyncFunction<Object, Object> {
}
