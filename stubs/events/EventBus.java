/*
 * Stand-in for the realtime database's reference of a node as the M3U tab names it: built on the
 * t8.c_2 stand-in, addListener reads the node once and hands its value to the listener, unless
 * removeListener has taken the listener off first.
 */
package events;

import java.util.HashSet;
import java.util.Set;

public class EventBus extends t8.c_2 {
    private final Set<t8.m_2> listeners = new HashSet<>();

    public EventBus(String url) {
        super(url);
    }

    public void addListener(t8.m_2 listener) {
        listeners.add(listener);
        a(new t8.m_2() {
            @Override
            public void e(t8.a_2 snapshot) {
                if (listeners.contains(listener)) {
                    listener.e(snapshot);
                }
            }

            @Override
            public void c(t8.b_2 error) {
                if (listeners.contains(listener)) {
                    listener.c(error);
                }
            }
        });
    }

    public void removeListener(t8.m_2 listener) {
        listeners.remove(listener);
    }
}
