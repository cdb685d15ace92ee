/* Stand-in for the ad SDK's shaded Guava array-backed ImmutableList (see FrozenList). */
package app.util2;

import com.google.common.collect.ImmutableList;

public final class ArrayFrozenList extends FrozenList {
    ArrayFrozenList(ImmutableList<Object> items) {
        super(items);
    }
}
