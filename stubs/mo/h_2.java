// Stand-in for Kotlin's sequence transformers under one short name: kind 2 is distinctBy(selector)
// (DistinctSequence), any other kind map(transform) (TransformingSequence). Hands on to the real
// SequencesKt functions.
package mo;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class h_2 implements yo.g_2<Object> {
    private final Sequence<Object> source;
    private final Function1<Object, Object> function;
    private final int kind;

    public h_2(Sequence source, Function1 function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    public Iterator<Object> iterator() {
        Sequence<Object> result = kind == 2 ? SequencesKt.distinctBy(source, function) : SequencesKt.map(source, function);
        return result.iterator();
    }
}
