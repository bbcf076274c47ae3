// Short name of kotlin.jvm.functions.Function3, handing on to the real type.
package functions;

public interface Function3<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
