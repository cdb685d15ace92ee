/* Stand-in for the player's loader task that can be cancelled. */
package app.util2;

public interface Cancelable {
    boolean cancel(boolean mayInterruptIfRunning);
}
