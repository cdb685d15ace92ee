/* Stand-in for the ad SDK's event listener type that ListenerEntry pairs with its executor; the callers use no member. */
package app.util2;

public interface EventSink {
}
