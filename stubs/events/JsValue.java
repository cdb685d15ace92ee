/* Stand-in for the ad SDK's value handed over from javascript: its raw value. */
package events;

public interface JsValue {
    Object raw();
}
