/* Stand-in for the SDK's null check: hands on to Guava's Preconditions.checkNotNull. */
package validation;

import com.google.common.base.Preconditions;

public final class NullChecks {
    private NullChecks() {
    }

    public static Object checkNotNull(Object reference) {
        return Preconditions.checkNotNull(reference);
    }
}
