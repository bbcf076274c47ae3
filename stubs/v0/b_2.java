// Compose runtime's ComposableLambdaKt under a short name: b is composableLambda(composer, key,
// tracked, block), c rememberComposableLambda(key, tracked, block); both hand on to the real
// functions and give the lambda as a v0.a_2.
package v0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class b_2 {
    private b_2() {
    }

    public static a_2 b(Composer composer, int key, Object block) {
        return new a_2((ComposableLambdaImpl) ComposableLambdaKt.composableLambda(composer, key, true, block));
    }

    public static a_2 c(int key, Object block, Composer composer) {
        return new a_2((ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0));
    }
}
