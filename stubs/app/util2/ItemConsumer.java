/* Stand-in for the ad SDK's interface that disposes of an item (AsyncUtils releases it). */
package app.util2;

public interface ItemConsumer {
    void dispose(Object item);
}
