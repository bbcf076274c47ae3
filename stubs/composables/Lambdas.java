// Renamed rememberComposableLambda, handing on to the real one.
package composables;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import runtime.UiComposer;

public final class Lambdas {
    private Lambdas() {
    }

    public static ComposableBlock composable(int key, Object block, UiComposer composer) {
        return new ComposableBlock(ComposableLambdaKt.rememberComposableLambda(key, true, block, composer.composer, 6));
    }
}
