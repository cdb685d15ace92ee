/* Stand-in for the ad SDK's javascript session: its engine and the event handlers registered on it, by event name. */
package app.util2;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

public final class JsSessionState implements JsSession {
    public final JsEngine engine;
    public final List<AbstractMap.SimpleEntry<String, JsEventHandler>> eventHandlers = new ArrayList<>();

    public JsSessionState(JsEngine engine) {
        this.engine = engine;
    }
}
