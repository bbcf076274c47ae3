/*
 * No-argument function object that yields Boolean.FALSE, shared as two static instances that
 * differ only in kind.
 */
package app.cloud2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FalseSupplier extends Lambda implements Function0 {
    public static final FalseSupplier FALSE_SUPPLIER_FIRST = new FalseSupplier(0, 0);
    public static final FalseSupplier FALSE_SUPPLIER_SECOND = new FalseSupplier(0, 1);
    public final int kind;

    public FalseSupplier(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    public final Object invoke() {
        // Both kind branches and the default return FALSE, so every instance gives the same answer
        // whatever its kind.
        switch (kind) {
            case 0:
                return Boolean.FALSE;
            default:
                return Boolean.FALSE;
        }
    }
}
