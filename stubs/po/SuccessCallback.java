// Renamed kotlin.jvm.functions.Function1 (a success callback that takes the result), handing on to the real type.
package po;

import kotlin.jvm.functions.Function1;

public interface SuccessCallback<P, R> extends Function1<P, R> {
}
