/* Stand-in for the ad SDK's listener that ends javascript sessions. */
package app.util2;

public interface JsSessionListener {
    void endJsSession(Object session);
}
