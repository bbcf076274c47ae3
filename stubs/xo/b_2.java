// Renamed kotlin.reflect.KClass, handing on to the real type.
package xo;

@SuppressWarnings("rawtypes")
public interface b_2 extends kotlin.reflect.KClass {
}
