// Stand-in for Google Sign-In's client (GoogleSignInClient) under a short name (members renamed):
// sign-in is not served here, so the client only holds what it was built with; c is the sign-in
// mode (1-based; 4 asks for the plain sign-in intent) and b is signOut, which has nothing to end
// and completes at once.
package ig;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Tasks;

public class a_2 {
    public final Context a;
    public final Api api;
    public final GoogleSignInOptions d;
    public final lg.c_2 settings;

    public a_2(Context context, Api api, GoogleSignInOptions options, lg.c_2 settings) {
        this.a = context;
        this.api = api;
        this.d = options;
        this.settings = settings;
    }

    public int c() {
        return 4;
    }

    public SignOut b() {
        return new SignOut();
    }

    /** A finished sign-out: b hands each listener its completed task. */
    public static final class SignOut {
        public SignOut b(OnCompleteListener listener) {
            listener.onComplete(Tasks.forResult(null));
            return this;
        }
    }
}
