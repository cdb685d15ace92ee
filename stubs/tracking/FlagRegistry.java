/* Stand-in for the SDK's registry of its flags; FlagSet snapshots it. */
package tracking;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FlagRegistry {
    public static final List<Object> FLAGS = new CopyOnWriteArrayList<>();

    private FlagRegistry() {
    }
}
