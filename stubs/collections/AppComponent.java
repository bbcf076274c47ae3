// Renamed kotlin.collections.CollectionsKt.toCollection (copyInto), handing on to the real class.
package collections;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class AppComponent {
    private AppComponent() {
    }

    public static <T, C extends Collection<? super T>> C copyInto(Iterable<? extends T> source, C destination) {
        return CollectionsKt.toCollection(source, destination);
    }
}
