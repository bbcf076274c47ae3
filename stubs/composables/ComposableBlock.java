// Renamed androidx.compose.runtime.internal.ComposableLambda (boxed), holding the real lambda.
package composables;

import kotlin.jvm.functions.Function2;

public final class ComposableBlock {
    public final Function2 lambda;

    public ComposableBlock(Function2 lambda) {
        this.lambda = lambda;
    }
}
