/*
 * Creates a new ContextBoundService on every get call, built from the stored Context, the holder's
 * key and the ServiceMarker held in the holder's registry; nothing is cached between calls.
 */
package app.playlist;

import android.content.Context;

import inject.DependencyProvider;

import markers.ServiceMarker;

import services.ContextBoundService;

public final class ContextBoundProvider implements DependencyProvider {

    public final ComponentHolder component;
    public final Context context;

    public ContextBoundProvider(ComponentHolder componentHolder, Context context) {
        this.component = componentHolder;
        this.context = context;
    }

    @Override
    public final Object get() {
        ComponentHolder componentHolder = this.component;
        Context context = this.context;
        // The registry is queried with the ServiceMarker class object, and the explicit cast
        // throws ClassCastException if the entry found is of another type.
        return new ContextBoundService(context, componentHolder.getKey(), (ServiceMarker) componentHolder.registry.get(ServiceMarker.class));
    }
}
