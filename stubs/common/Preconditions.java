/* Stand-in for the ad SDK's argument checks (the SDK can't be had here): hands on to Guava's. */
package common;

public class Preconditions {
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        return com.google.common.base.Preconditions.checkNotNull(reference, errorMessage);
    }
}
