/* Stand-in for a shaded copy of Guava's one-item ImmutableList, under the release build's name: a u7.k_2. */
package u7;

import com.google.common.collect.ImmutableList;

public class w_2<E> extends k_2<E> {
    public w_2(E item) {
        super(ImmutableList.of(item));
    }
}
