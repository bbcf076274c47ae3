// Renamed kotlin.jvm.functions.Function2 (an error callback taking code and message), handing on to the real type.
package functions;

import kotlin.jvm.functions.Function2;

public interface ErrorCallback<P1, P2, R> extends Function2<P1, P2, R> {
}
