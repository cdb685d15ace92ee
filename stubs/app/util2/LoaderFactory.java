/* Stand-in for the older ExoPlayer's factory of a media period's loader. */
package app.util2;

public interface LoaderFactory {
    LoaderPump createLoader();
}
