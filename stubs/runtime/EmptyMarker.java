// Stand-in for Compose's Composer.Empty marker under a given name: what a slot holds before anything
// is remembered in it.
package runtime;

public final class EmptyMarker {
    EmptyMarker() {
    }
}
