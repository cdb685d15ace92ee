/* Stand-in for the ad SDK's shaded Guava ImmutableList: a list view of Guava's ImmutableList. */
package app.util2;

import com.google.common.collect.ForwardingList;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class FrozenList extends ForwardingList<Object> {
    public static final ArrayFrozenList EMPTY = new ArrayFrozenList(ImmutableList.of());

    private final ImmutableList<Object> items;

    FrozenList(ImmutableList<Object> items) {
        this.items = items;
    }

    @Override
    protected List<Object> delegate() {
        return items;
    }

    public static FrozenList copyOf(List<?> list) {
        return list.isEmpty() ? EMPTY : new ArrayFrozenList(ImmutableList.<Object>copyOf(list));
    }
}
