/* Stand-in for the ad SDK's shaded Guava Strings class, which AsyncUtils.nullToEmpty only touches so that it is initialized. */
package app.util2;

public final class StringChecks {
    public static int marker;

    private StringChecks() {
    }
}
