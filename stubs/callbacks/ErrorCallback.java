// Renamed kotlin.jvm.functions.Function2 (a two-argument error callback), handing on to the real type.
package callbacks;

import kotlin.jvm.functions.Function2;

public interface ErrorCallback<P1, P2, R> extends Function2<P1, P2, R> {
}
