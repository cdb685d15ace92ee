/* Stand-in for the ad SDK's feature flags; listenerFlag switches the listener registration of singletonSet, on by default. */
package app.util2;

import java.util.concurrent.atomic.AtomicReference;

public final class FeatureFlags {
    public static final AtomicReference<Boolean> listenerFlag = new AtomicReference<>(Boolean.TRUE);

    private FeatureFlags() {
    }
}
