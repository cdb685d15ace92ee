/*
 * Reads the stored config JSON once, at construction, and returns a task wrapping this supplier as
 * an already-completed async result, so loadConfig never waits.
 */
package app.util2;

import android.content.Context;

import app.util.AsyncUtils;

import org.json.JSONObject;

public final class ConfigJsonSupplier implements Supplier<Sink<JSONObject>> {
    public final JSONObject json;
    public ConfigJsonSupplier(Context context) {
        this.json = StoredConfig.getJson(context);
    }

    @Override
    public final AsyncResult<Sink<JSONObject>> loadConfig() {
        ConfigJsonTask supplier = new ConfigJsonTask(this);
        return AsyncUtils.immediateFuture(supplier);
    }
}
