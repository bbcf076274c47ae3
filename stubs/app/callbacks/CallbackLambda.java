// Renamed kotlin.jvm.functions.Function1 (a one-argument callback lambda), handing on to the real type.
package app.callbacks;

import kotlin.jvm.functions.Function1;

public interface CallbackLambda<P, R> extends Function1<P, R> {
}
