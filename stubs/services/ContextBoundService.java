/* Stand-in for the database SDK's service bound to a context and an app key. */
package services;

import android.content.Context;

import markers.ServiceMarker;

public final class ContextBoundService {
    public final Context context;
    public final String key;
    public final ServiceMarker marker;

    public ContextBoundService(Context context, String key, ServiceMarker marker) {
        this.context = context;
        this.key = key;
        this.marker = marker;
    }
}
