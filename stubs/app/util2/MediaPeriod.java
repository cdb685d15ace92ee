/* Stand-in for the older ExoPlayer's MediaPeriod type; the callers use no member. */
package app.util2;

public interface MediaPeriod {
}
