/* Stand-in for the older ExoPlayer's listener of a source's load events; UriMediaSource only passes it on. */
package app.util2;

public interface EventListener {
}
