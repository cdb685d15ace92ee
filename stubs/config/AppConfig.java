/* Stand-in for the ad SDK's settings holder that AsyncUtils.onResult stores a parsed value in. */
package config;

public final class AppConfig {
    public static Integer parsedValue;

    private AppConfig() {
    }
}
