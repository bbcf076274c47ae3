// A Kotlin () -> Float under a given name.
package app.gesture;

import kotlin.jvm.functions.Function0;

public interface FloatSupplier extends Function0<Float> {
}
