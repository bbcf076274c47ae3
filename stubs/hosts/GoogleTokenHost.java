// Stand-in for Play services' token step (GoogleAuthUtil.getToken), which Google Drive's sign-in
// runs through Play services, not on this host: the signed-in account gets a plain token of its
// own.
package hosts;

import android.content.Context;

import com.google.android.gms.auth.GoogleAuthUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GoogleAuthUtil.class)
public class GoogleTokenHost {
    @Implementation
    public static String getToken(Context context, String accountName, String scope) {
        return "token-" + accountName;
    }
}
