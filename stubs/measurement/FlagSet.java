/* Stand-in for the SDK's flag set: its current value is a snapshot of the flags in FlagRegistry. */
package measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableList;

import tracking.FlagRegistry;

public final class FlagSet {
    public static final Supplier<FlagSet> SUPPLIER = Suppliers.memoize(FlagSet::new);

    public Object currentValue() {
        return ImmutableList.copyOf(FlagRegistry.FLAGS);
    }
}
