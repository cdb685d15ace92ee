/*
 * Stand-in for the ad SDK's read of its stored settings: the JSON saved under "config_json" in the
 * app's default preferences, or an empty object when there is none or it does not parse.
 */
package app.util2;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class StoredConfig {
    private StoredConfig() {
    }

    public static JSONObject getJson(Context context) {
        String text = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getString("config_json", "{}");
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
