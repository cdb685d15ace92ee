/* Stand-in for the ad SDK's initialisation status (the ad service can't be had here): each adapter's status, by adapter name. */
package z4;

import java.util.Collections;
import java.util.Map;

public class b_2 {
    private final Map<String, a_2> statuses;

    public b_2(Map<String, a_2> statuses) {
        this.statuses = statuses;
    }

    public Map<String, a_2> b() {
        return Collections.unmodifiableMap(statuses);
    }
}
