/*
 * Writes one stored value into a target chosen by mode: mode 0 puts a boolean under "hw_accel" in
 * a Bundle, and any other mode puts a string under "adsid" inside a "pii" object of a JSONObject.
 */
package app.util2;

import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignalWriter implements Sink {
    public final Object value;
    public final int mode;

    public SignalWriter(int mode, Object value) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final void accept(Object target) {
        switch (mode) {
            case 0:
                Bundle bundle = (Bundle) target;
                Boolean hardwareAccelerated = (Boolean) this.value;
                // A null value leaves the bundle unchanged.
                if (hardwareAccelerated != null) {
                    bundle.putBoolean("hw_accel", hardwareAccelerated.booleanValue());
                }
                return;
            default:
                JSONObject json = (JSONObject) target;
                try {
                    String adsId = (String) this.value;
                    // A null or empty string writes nothing.
                    if (!TextUtils.isEmpty(adsId)) {
                        support.JsonHelper.getOrCreateObject("pii", json).put("adsid", adsId);
                    }
                } catch (JSONException e) {
                    support.AppLog.error("Failed putting trustless token.", e);
                }
                return;
        }
    }
}
