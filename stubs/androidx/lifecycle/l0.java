// Renamed androidx.lifecycle.Observer (b = onChanged), handing on to the real interface.
package androidx.lifecycle;

public interface l0<T> extends Observer<T> {
    /** onChanged */
    void b(T value);

    @Override
    default void onChanged(T value) {
        b(value);
    }
}
