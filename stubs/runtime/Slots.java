// Stand-in for Compose's Composer.Companion under a given name: the empty slot marker.
package runtime;

public final class Slots {
    public static final EmptyMarker EMPTY = new EmptyMarker();

    private Slots() {
    }
}
