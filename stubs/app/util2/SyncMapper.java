/* Stand-in for the ad SDK's shaded Guava Function; it is Guava's interface. */
package app.util2;

import com.google.common.base.Function;

public interface SyncMapper extends Function<Object, Object> {
}
