/*
 * Singleton two-argument predicate that returns true only when the first Boolean is TRUE and the
 * second is FALSE.
 */
package app.cloud.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrueAndFalseCheck extends Lambda implements Function2 {
    public static final TrueAndFalseCheck instance = new TrueAndFalseCheck(2);

    public TrueAndFalseCheck(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Boolean bool = (Boolean) o;
        Boolean bool2 = (Boolean) o1;
        // areEqual treats null as equal to neither constant, so a null in either position gives
        // false.
        return Boolean.valueOf(Intrinsics.areEqual(bool, Boolean.TRUE) && Intrinsics.areEqual(bool2, Boolean.FALSE));
    }
}
