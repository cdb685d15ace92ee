/* Stand-in for the ad SDK's shaded Guava FutureCallback; it is Guava's interface. */
package app.util2;

import com.google.common.util.concurrent.FutureCallback;

public interface ResultCallback extends FutureCallback<Object> {
}
