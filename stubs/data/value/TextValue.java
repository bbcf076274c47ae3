// Renamed kotlin.jvm.internal.Ref.ObjectRef (a mutable box for one value), with its element field named value.
package data.value;

public final class TextValue<T> {
    public T value;
}
