/* Stand-in for the ad SDK's javascript engine as a session uses it: it unregisters an event handler. */
package app.util2;

public interface JsEngine {
    void removeEventHandler(String event, JsEventHandler handler);
}
