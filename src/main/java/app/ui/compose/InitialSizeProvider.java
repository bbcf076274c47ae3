/*
 * Provides one shared zero-argument function, and each call returns a new s2.g_2 built from 0L.
 */
package app.ui.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InitialSizeProvider extends Lambda implements Function0 {
    /**
     * Created once, when the class loads, with arity 0.
     */
    public static final InitialSizeProvider Instance;

    static {
        int arity = 0;
        Instance = new InitialSizeProvider(arity);
    }

    public InitialSizeProvider(int arity) {
        super(arity);
    }

    public final Object invoke() {
        return new s2.g_2(0L);
    }
}
