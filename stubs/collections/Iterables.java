/* Stand-in for a library's sequence builder: hands on to Kotlin's generateSequence (seed, then next of each, until null). */
package collections;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class Iterables {
    private Iterables() {
    }

    public static <T> Sequence<T> generate(T seed, Function1<? super T, ? extends T> next) {
        return SequencesKt.generateSequence(seed, next);
    }
}
