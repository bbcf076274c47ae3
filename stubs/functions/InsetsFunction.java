// Stand-in for a Kotlin function type under a renamed name: the insets handler, called with the view, its insets
// and the view's saved padding.
package functions;

import kotlin.jvm.functions.Function3;

public interface InsetsFunction extends Function3<Object, Object, Object, Object> {
}
