/* Stand-in for the ad SDK's listener of its settings' initialisation (the ad service can't be had here): marks the settings manager initialised and tells its waiting listeners. */
package app.util2;

import java.util.ArrayList;
import java.util.Map;

public class bp {
    private final cp settingManager;

    public bp(cp settingManager) {
        this.settingManager = settingManager;
    }

    public void a(Map<String, z4.a_2> statuses) {
        ArrayList<z4.c_2> waiting;
        synchronized (settingManager.b) {
            settingManager.d = false;
            settingManager.e = true;
            waiting = new ArrayList<>(settingManager.a);
            settingManager.a.clear();
        }
        for (z4.c_2 listener : waiting) {
            listener.onInitializationComplete(settingManager.a());
        }
    }
}
