// Short name of kotlin.jvm.functions.Function0, handing on to the real type.
package po;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
}
