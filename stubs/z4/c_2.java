/* Stand-in for the ad SDK's listener told when its initialisation completes (the ad service can't be had here). */
package z4;

public interface c_2 {
    void onInitializationComplete(b_2 initializationStatus);
}
