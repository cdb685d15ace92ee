/* Stand-in for the ad SDK's logger of its javascript sessions: hands on to android.util.Log. */
package logging;

import android.util.Log;

public final class JsLogger {
    private JsLogger() {
    }

    public static void log(String message) {
        Log.d("JsLogger", message);
    }
}
