/*
 * Stand-in for the realtime database's reference of a node as the M3U tab names it: built on the
 * t8.c_2 stand-in, addListener reads the node once and hands its value to the listener.
 */
package events;

public class EventBus extends t8.c_2 {
    public EventBus(String url) {
        super(url);
    }

    public void addListener(t8.m_2 listener) {
        a(listener);
    }
}
