// Renamed kotlin.jvm.functions.Function2 (an error callback taking code and message), handing on to the real type.
package functions;

public interface ErrorCallback<P1, P2, R> extends po.f_2<P1, P2, R> {
}
