/* Stand-in for the ad SDK's source of request signals: it loads its signal as a future. */
package app.util2;

public interface Supplier<T> {
    AsyncResult<T> loadConfig();
}
