// Short name of kotlin.jvm.functions.Function0, handing on to the real type.
package callbacks;

import kotlin.jvm.functions.Function0;

public interface Callback0<R> extends Function0<R> {
}
