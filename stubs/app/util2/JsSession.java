/* Stand-in for the ad SDK's javascript session type; the callers use no member. */
package app.util2;

public interface JsSession {
}
