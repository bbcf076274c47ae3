// Stand-in for kotlin.Pair under a short name, its first and second named d and e; toPair hands
// it on to the real Pair.
package ao;

import java.io.Serializable;
import java.util.Objects;

import kotlin.Pair;

public final class j<A, B> implements Serializable {
    /** first */
    public final A d;
    /** second */
    public final B e;

    public j(A first, B second) {
        this.d = first;
        this.e = second;
    }

    /** The same pair as Kotlin's Pair. */
    public Pair<A, B> toPair() {
        return new Pair<>(d, e);
    }

    /** The real pairs of [pairs], in order. */
    @SuppressWarnings("unchecked")
    public static <K, V> Pair<K, V>[] toPairs(j<? extends K, ? extends V>[] pairs) {
        Pair<K, V>[] result = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            result[i] = new Pair<>(pairs[i].d, pairs[i].e);
        }
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof j)) {
            return false;
        }
        j<?, ?> pair = (j<?, ?>) other;
        return Objects.equals(d, pair.d) && Objects.equals(e, pair.e);
    }

    @Override
    public int hashCode() {
        return toPair().hashCode();
    }

    @Override
    public String toString() {
        return toPair().toString();
    }
}
