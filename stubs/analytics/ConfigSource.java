/* Stand-in for the SDK's list of remote configuration entries; RemoteConfigHolder snapshots it. */
package analytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConfigSource {
    public static final List<Object> ENTRIES = new CopyOnWriteArrayList<>();

    private ConfigSource() {
    }
}
