// Renamed kotlin.properties.ObservableProperty (shrinker-merged: a class id comes first) with
// renamed members (n = afterChange, F = setValue), handing on to the real class.
package a6;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public abstract class c_2 extends ObservableProperty<Object> {

    public c_2(int classId, Object initialValue) {
        super(initialValue);
    }

    /** afterChange, with the values first. */
    public void n(Object oldValue, Object newValue, KProperty property) {
    }

    /** setValue(thisRef, property, value) */
    public final void F(Object thisRef, Object value, KProperty property) {
        setValue(thisRef, property, value);
    }

    @Override
    protected final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        n(oldValue, newValue, property);
    }
}
