// kotlin.sequences.SequencesKt members under a short name (S = generateSequence(seed, next),
// U = toList), handing on to the real functions.
package yo;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class i_2 {
    private i_2() {
    }

    /** generateSequence(seed, next): seed, then next of each element until next answers null (empty when seed is null). */
    public static <T> g_2<T> S(T seed, Function1<? super T, ? extends T> next) {
        Sequence<T> sequence = SequencesKt.generateSequence(seed, next);
        return sequence::iterator;
    }

    /** toList */
    public static <T> List<T> U(Sequence<? extends T> sequence) {
        return SequencesKt.toList(sequence);
    }
}
