/* Stand-in for the ad SDK's handler of a javascript event; the callers use no member. */
package app.util2;

public interface JsEventHandler {
}
