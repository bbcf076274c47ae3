// Renamed kotlin.collections.CollectionsKt.throwIndexOverflow, handing on to the real one.
package collections;

public final class Indexes {
    private Indexes() {
    }

    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
