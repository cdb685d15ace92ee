/* Stand-in for the SDK's event of a cancelled event; the callers use no member. */
package events;

public interface EventCancelEvent {
}
