// Renamed kotlin.jvm.internal.Ref.ObjectRef: a value a lambda captures and fills in later.
package runtime;

public final class Holder {
    public Object value;
}
