// Renamed kotlin.Lazy, handing on to the real interface.
package ao;

public interface g_2<T> extends kotlin.Lazy<T> {
}
