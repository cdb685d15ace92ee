/* Stand-in for the ad SDK's executor type on which an EventSink is called; the callers use no member. */
package app.util2;

public interface ListenerExecutor {
}
