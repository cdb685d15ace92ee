/*
 * Stand-in for the billing library's shaded copy of Guava's ImmutableList (the library can't be had
 * here), under the release build's name: y copies a collection. It is a u7.k_2.
 */
package e6;

import com.google.common.collect.ImmutableList;

import java.util.Collection;

public class s_2<E> extends u7.k_2<E> {
    private s_2(ImmutableList<E> list) {
        super(list);
    }

    public static <E> s_2<E> y(Collection<? extends E> items) {
        return new s_2<>(ImmutableList.copyOf(items));
    }
}
