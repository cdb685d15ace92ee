/* Stand-in for the SDK's listener of cancelled events. */
package events;

public interface EventListener {
    void onEventReceived(EventCancelEvent event);
}
