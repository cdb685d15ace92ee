/* Stand-in for the older ExoPlayer's loader of a media period, released when the period is. */
package app.util2;

public interface LoaderPump {
    void release();
}
