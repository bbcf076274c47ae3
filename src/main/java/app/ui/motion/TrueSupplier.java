/*
 * Zero-argument callback that always returns Boolean.TRUE; the shared INSTANCE passes arity 0 to
 * Lambda to match Function0.
 */
package app.ui.motion;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TrueSupplier extends Lambda implements Function0 {

    public static final TrueSupplier INSTANCE = new TrueSupplier(0);

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }

    public TrueSupplier(int arity) {
        super(arity);
    }
}
