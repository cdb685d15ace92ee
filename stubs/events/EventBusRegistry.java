/*
 * Stand-in for the realtime database's entry point as the M3U tab names it: gives the reference of
 * a node under the firebase_database_url setting of the app's context.
 */
package events;

import com.pellenex.ullu.tvflix.R;

import util.AppContextHolder;

public final class EventBusRegistry {
    private static EventBusRegistry instance;

    private EventBusRegistry() {
    }

    public static synchronized EventBusRegistry getInstance() {
        if (instance == null) {
            instance = new EventBusRegistry();
        }
        return instance;
    }

    public EventBus getEventBus(String node) {
        return new EventBus(AppContextHolder.context.getString(R.string.firebase_database_url) + "/" + node);
    }
}
