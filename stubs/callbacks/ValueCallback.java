// Renamed kotlin.jvm.functions.Function1 (a one-argument value callback), handing on to the real type.
package callbacks;

import kotlin.jvm.functions.Function1;

public interface ValueCallback<P, R> extends Function1<P, R> {
}
