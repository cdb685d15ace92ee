/* Stand-in for the SDK's interface that reads values: an int from a JS value, and the remote configuration. */
package json;

import events.JsValue;

public interface JsonValueSource {
    void parseIntValue(JsValue value);

    Object fetchRemoteConfig();
}
