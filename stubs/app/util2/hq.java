/* Stand-in for the ad SDK's flags (the ad service can't be had here): their definitions, and the values set for this session. */
package app.util2;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class hq {
    /** Whether initialisation is available in this session. */
    public static final xp n3 = new xp("initialization_available", true);

    private final Map<String, Boolean> values = new HashMap<>();

    /** Sets every flag to its default value for this session: no service sends others. */
    public static void b(Context context) {
        synchronized (pm.d.c.values) {
            pm.d.c.values.put(n3.key, n3.defaultValue);
        }
    }

    public Boolean a(xp flag) {
        synchronized (values) {
            return values.get(flag.key);
        }
    }
}
