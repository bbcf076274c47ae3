/*
 * A one-argument function, shared through INSTANCE, that lower-cases a String with Locale.ROOT so
 * the result does not depend on the device language. normalizeName hands it to bo.m_2.H0 for each
 * name piece. A non-String argument fails the cast with ClassCastException.
 */
package app.ui3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class LowerCaseTransform extends Lambda implements Function1 {
    public static final LowerCaseTransform INSTANCE = new LowerCaseTransform(1);

    public LowerCaseTransform(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        Locale locale = Locale.ROOT;
        String value = (String) obj;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        String lowerCase = value.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        return lowerCase;
    }
}
