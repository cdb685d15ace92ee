/* Stand-in for the SDK's shared holder of the remote configuration: its current value is a snapshot of ConfigSource's entries. */
package config;

import analytics.ConfigSource;

import com.google.common.collect.ImmutableList;

public final class RemoteConfigHolder {
    public static final RemoteConfigHolder SHARED = new RemoteConfigHolder();

    public Config current() {
        return new Config(ImmutableList.copyOf(ConfigSource.ENTRIES));
    }

    public static final class Config {
        private final Object value;

        Config(Object value) {
            this.value = value;
        }

        public Object value() {
            return value;
        }
    }
}
