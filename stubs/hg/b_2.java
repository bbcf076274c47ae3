// Google Sign-In's API handle under a short name, handing on to the real one (Auth.GOOGLE_SIGN_IN_API).
package hg;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.Api;

public final class b_2 {
    public static final Api a = Auth.GOOGLE_SIGN_IN_API;

    private b_2() {
    }
}
