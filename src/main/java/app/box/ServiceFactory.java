/*
 * Lazy initializer with two modes chosen by type: 0 builds an AppAuth AuthorizationService on the
 * owner's context, and any other value builds an AuthPreferences on that context.
 */
package app.box;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceFactory extends Lambda implements Function0 {
    public final BoxAuthenticator owner;
    public final int type;

    public ServiceFactory(BoxAuthenticator boxAuthenticator, int type) {
        super(0);
        this.type = type;
        this.owner = boxAuthenticator;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Context context = this.owner.getContext();
                // Each invoke creates a new instance, so whether one service is shared depends on
                // the caller invoking this only once.
                return new net.openid.appauth.AuthorizationService(context);
            default:
                Context appContext = this.owner.getContext();
                // Only this branch checks the context for null, and the AuthPreferences
                // constructor checks it again.
                Intrinsics.checkNotNullExpressionValue(appContext, "access$getAppContext$p(...)");
                return new AuthPreferences(appContext);
        }
    }
}
