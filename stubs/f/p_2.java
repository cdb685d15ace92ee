/*
 * Stand-in for the ad SDK's status handed out when its initialisation is unavailable (the ad service
 * can't be had here): the settings' adapters, each in the given state (1 ready, 0 not ready).
 */
package f;

import java.util.LinkedHashMap;
import java.util.Map;

public class p_2 extends z4.b_2 {
    public p_2(int state, app.util2.cp settingManager) {
        super(statusesIn(state, settingManager));
    }

    private static Map<String, z4.a_2> statusesIn(int state, app.util2.cp settingManager) {
        Map<String, z4.a_2> statuses = new LinkedHashMap<>();
        for (String adapterName : settingManager.c.statuses.keySet()) {
            statuses.put(adapterName, new z4.a_2(state == 1 ? "Ready" : "Not ready", 0));
        }
        return statuses;
    }
}
