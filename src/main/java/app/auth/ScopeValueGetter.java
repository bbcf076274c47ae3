/*
 * One-argument Kotlin function that maps an AuthScope to its getValue result, offered as two
 * shared instances with modes 0 and 1.
 */
package app.auth;

import com.evrinex.autocad.services.auth.model.AuthScope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ScopeValueGetter extends Lambda implements Function1 {
    public static final ScopeValueGetter SCOPE_GETTER = new ScopeValueGetter(1,0);
    public static final ScopeValueGetter SCOPE_VALUE_GETTER = new ScopeValueGetter(1,1);
    public final int mode;


    public ScopeValueGetter(int arity,int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p1) {
        // Both branches do the same work, so either instance gives the same result; a null
        // argument fails checkNotNullParameter and an argument that is not an AuthScope fails the
        // cast.
        switch (this.mode) {
            case 0:
            {
                AuthScope authScope = (AuthScope) p1;
                Intrinsics.checkNotNullParameter(authScope, "it");
                return authScope.getValue();
            }
            default:
                AuthScope authScope2 = (AuthScope) p1;
                Intrinsics.checkNotNullParameter(authScope2, "it");
                return authScope2.getValue();
        }
    }

}
