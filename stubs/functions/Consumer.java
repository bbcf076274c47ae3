// Renamed kotlin.jvm.functions.Function1 (a callback that takes one value), handing on to the real type.
package functions;

import kotlin.jvm.functions.Function1;

public interface Consumer<P, R> extends Function1<P, R> {
}
