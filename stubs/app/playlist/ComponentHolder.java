/*
 * Stand-in for the realtime database's app object (which can't be had here): init remembers the
 * app's context, getKey names the app by its package, and registry holds its components by type.
 */
package app.playlist;

import android.content.Context;

import com.google.common.collect.ClassToInstanceMap;
import com.google.common.collect.MutableClassToInstanceMap;

public final class ComponentHolder {
    private static ComponentHolder instance;

    public final ClassToInstanceMap<Object> registry = MutableClassToInstanceMap.create();
    private final Context context;

    private ComponentHolder(Context context) {
        this.context = context;
    }

    public static synchronized ComponentHolder init(Context context) {
        if (instance == null) {
            instance = new ComponentHolder(context.getApplicationContext());
        }
        return instance;
    }

    public String getKey() {
        return context.getPackageName();
    }
}
