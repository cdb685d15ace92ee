/* Stand-in for the ad SDK's signal, which writes itself into a target (a Bundle or a JSONObject). */
package app.util2;

public interface Sink<T> {
    void accept(T target);
}
