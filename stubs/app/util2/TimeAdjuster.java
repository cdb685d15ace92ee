/* Stand-in for the ad SDK's interface that maps a time value (AsyncUtils passes it through). */
package app.util2;

public interface TimeAdjuster {
    long passThrough(long time);
}
