// Renamed kotlin.reflect.KType, handing on to the real type.
package xo;

public interface f_2 extends kotlin.reflect.KType {
}
