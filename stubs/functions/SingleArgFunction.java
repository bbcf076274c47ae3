// Short name of kotlin.jvm.functions.Function1, handing on to the real type.
package functions;

import kotlin.jvm.functions.Function1;

public interface SingleArgFunction<P1, R> extends Function1<P1, R> {
}
