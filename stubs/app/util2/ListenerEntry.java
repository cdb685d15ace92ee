/* Stand-in for the ad SDK's pair of a listener and the executor it is called on. */
package app.util2;

public final class ListenerEntry {
    public final EventSink listener;
    public final ListenerExecutor executor;

    public ListenerEntry(EventSink listener, ListenerExecutor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
