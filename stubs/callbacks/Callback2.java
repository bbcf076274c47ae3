// Short name of kotlin.jvm.functions.Function2, handing on to the real type.
package callbacks;

import kotlin.jvm.functions.Function2;

public interface Callback2<P1, P2, R> extends Function2<P1, P2, R> {
}
