/*
 * Stand-in for a shaded copy of Guava's ImmutableList (the library that shades it can't be had
 * here), under the release build's name: it hands on to Guava's ImmutableList. s is the list's
 * spliterator characteristics; h makes a list of the first items of an array.
 */
package u7;

import com.google.common.collect.ForwardingList;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;
import java.util.Spliterator;

public class k_2<E> extends ForwardingList<E> {
    public static final int s = Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED;

    private final ImmutableList<E> list;

    protected k_2(ImmutableList<E> list) {
        this.list = list;
    }

    @SuppressWarnings("unchecked")
    public static <E> k_2<E> h(int length, Object[] items) {
        return new k_2<>(ImmutableList.copyOf((E[]) Arrays.copyOf(items, length)));
    }

    @Override
    protected List<E> delegate() {
        return list;
    }
}
