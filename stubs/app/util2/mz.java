/* Stand-in for the ad SDK's creator of mediation adapters (the ad service can't be had here): no adapter can be had, so it creates none. */
package app.util2;

public class mz {
}
