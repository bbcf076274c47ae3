// Renamed kotlin.jvm.functions.Function0 (a callback that takes nothing), handing on to the real type.
package functions;

import kotlin.jvm.functions.Function0;

public interface Action<R> extends Function0<R> {
}
