// Stand-in for two classes under one short name. As Google Sign-In's internal account storage, A(context)
// is its getInstance and k the signed-in account: sign-in is not served here, so the storage answers
// GoogleSignIn's own last signed-in account (none until one is stored). As google-http-client's
// JsonObjectParser it is built from its builder, which it keeps.
package jg;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

public class i_2 {
    private static i_2 storage;

    /** The signed-in account (a GoogleSignInAccount), or null. */
    public Object k;

    /** The parser's builder, when built as a JSON parser. */
    public final Object parserBuilder;

    public i_2(Object parserBuilder) {
        this.parserBuilder = parserBuilder;
    }

    /** getInstance: the one storage, holding the account signed in last. */
    public static synchronized i_2 A(Context context) {
        if (storage == null) {
            storage = new i_2(null);
        }
        synchronized (storage) {
            storage.k = GoogleSignIn.getLastSignedInAccount(context.getApplicationContext());
        }
        return storage;
    }
}
