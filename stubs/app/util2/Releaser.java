/* Stand-in for the older ExoPlayer's release task of a media period: run on the loader's thread, it releases the loader. */
package app.util2;

public final class Releaser implements Runnable {
    private final LoaderPump loader;

    public Releaser(UriMediaPeriod period, LoaderPump loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.release();
    }
}
