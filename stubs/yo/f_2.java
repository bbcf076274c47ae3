// Stand-in for Kotlin's FilteringSequence under a short name: the elements of source for which
// predicate answers sendWhen, handing on to the real SequencesKt filter/filterNot.
package yo;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class f_2<T> implements g_2<T> {
    private final Sequence<T> source;
    private final boolean sendWhen;
    private final Function1<? super T, Boolean> predicate;

    public f_2(Sequence<T> source, boolean sendWhen, Function1<? super T, Boolean> predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator<T> iterator() {
        Sequence<T> filtered = sendWhen ? SequencesKt.filter(source, predicate) : SequencesKt.filterNot(source, predicate);
        return filtered.iterator();
    }
}
