// Renamed kotlin.jvm.internal.DefaultConstructorMarker: a parameter type only, always passed null.
package runtime;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
