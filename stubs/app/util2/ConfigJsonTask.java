/* Stand-in for the ad SDK's signal that ConfigJsonSupplier loads: it copies the supplier's JSON into the target. */
package app.util2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class ConfigJsonTask implements Sink<JSONObject> {
    private final ConfigJsonSupplier supplier;

    public ConfigJsonTask(ConfigJsonSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public void accept(JSONObject target) {
        JSONObject json = supplier.json;
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                target.put(key, json.opt(key));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
