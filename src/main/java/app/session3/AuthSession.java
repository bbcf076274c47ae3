/*
 * Holds one user's sign-in state: the environment, user id and auth handle are fixed at
 * construction, while the profile fields, flags and client details stay public and mutable for
 * callers to fill in later.
 */
package app.session3;

import kotlin.jvm.internal.Intrinsics;
import com.evrinex.autocad.services.auth.AcadAuth;
import com.evrinex.autocad.services.common.Environment;

public final class AuthSession {
    public final Environment environment;
    public final String userId;
    public final AcadAuth auth;
    public boolean signedIn;
    public String displayName;
    public String email;
    public String userName;
    public String avatarUrl;
    public String locale;
    public boolean offline;
    /** Client details a caller may set for the session (null when not given). */
    public String appId;
    public String appVersion;
    public String analyticsId;
    public String advertisingId;
    public String ctxSession;

    /**
     * Environment and auth are checked and fail fast when null; userId is not checked and may be
     * null.
     */
    public AuthSession(Environment environment, String userId, AcadAuth auth) {
        Intrinsics.checkNotNullParameter(environment, "environment");
        Intrinsics.checkNotNullParameter(auth, "auth");
        this.environment = environment;
        this.userId = userId;
        this.auth = auth;
    }
}
