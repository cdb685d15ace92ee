/*
 * Stand-in for the ad SDK's settings manager (the ad service can't be had here): one per process;
 * under the lock b it keeps whether initialisation runs (d) or is done (e), the listeners waiting
 * for it (a), and the settings (c), which report the SDK itself as the one adapter.
 */
package app.util2;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class cp {
    private static final String VERSION = "1.0.1";
    private static cp instance;

    public final ArrayList<z4.c_2> a = new ArrayList<>();
    public final Object b = new Object();
    public Settings c;
    public boolean d;
    public boolean e;
    public z4.b_2 g;

    public static synchronized cp b() {
        if (instance == null) {
            instance = new cp();
        }
        return instance;
    }

    /** The status once initialised: the one given when initialisation is unavailable, else the settings'. */
    public z4.b_2 a() {
        synchronized (b) {
            return g != null ? g : new z4.b_2(c.statuses);
        }
    }

    public String c() {
        return VERSION;
    }

    /** Creates the settings for the application of this context. */
    public void d(Context context) {
        if (c == null) {
            c = new Settings(context.getApplicationContext());
        }
    }

    /** The settings of the ad service, as the SDK's remote interface holds them. */
    public static class Settings {
        public final Context context;
        public final Map<String, z4.a_2> statuses = new LinkedHashMap<>();
        private final long createdAt = SystemClock.elapsedRealtime();
        private bp initializationListener;
        private mz adapterCreator;
        private w5.b_2<?> host;
        private String applicationId;

        Settings(Context context) {
            this.context = context;
        }

        public void O0(bp listener) throws android.os.RemoteException {
            initializationListener = listener;
        }

        public void J2(mz creator) throws android.os.RemoteException {
            adapterCreator = creator;
        }

        /** Starts the SDK: it is its own one adapter, ready; the listener hears of it on the main thread. */
        public void B() throws android.os.RemoteException {
            int latencyMillis = (int) (SystemClock.elapsedRealtime() - createdAt);
            statuses.put(cp.class.getName(), new z4.a_2("Ready", latencyMillis));
            Map<String, z4.a_2> ready = new LinkedHashMap<>(statuses);
            p70.b.post(() -> initializationListener.a(ready));
        }

        public void m2(w5.b_2<?> host, String applicationId) throws android.os.RemoteException {
            this.host = host;
            this.applicationId = applicationId;
        }
    }
}
