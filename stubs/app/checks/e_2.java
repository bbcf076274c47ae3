// Short name of kotlin.jvm.internal.DefaultConstructorMarker: a parameter type only, always passed null.
package app.checks;

public final class e_2 {
    private e_2() {
    }
}
