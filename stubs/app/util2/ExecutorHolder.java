/*
 * Stand-in for the SDK's holder of an executor (an ExecutorService for a media period's loader, a
 * Value for NonNullSupplier) and of the callback currently running on it.
 */
package app.util2;

public final class ExecutorHolder {
    public final Object executor;
    public Object callback;

    public ExecutorHolder(Object executor) {
        this.executor = executor;
    }
}
