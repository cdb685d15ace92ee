/* Stand-in for the ad SDK's JSON helper: the object under a key, created and put there when missing. */
package support;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper {
    private JsonHelper() {
    }

    public static JSONObject getOrCreateObject(String key, JSONObject json) throws JSONException {
        JSONObject object = json.optJSONObject(key);
        if (object == null) {
            object = new JSONObject();
            json.put(key, object);
        }
        return object;
    }
}
