// Renamed kotlin.reflect.KProperty (the property a delegate is read or written for), handing on to
// the real type.
package xo;

@SuppressWarnings("rawtypes")
public interface e_2 extends kotlin.reflect.KProperty {
}
