// Stand-in for Google Sign-In's intent helper under a short name (members renamed): a(context,
// options) is the intent that starts sign-in, carrying the options; the field a is its log, which
// records the calls made.
package jg;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.ArrayList;

public final class h_2 {
    public static final Log a = new Log();

    private h_2() {
    }

    public static Intent a(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setPackage(context.getPackageName());
        intent.putExtra("config", options);
        return intent;
    }

    public static final class Log {
        public final ArrayList<String> calls = new ArrayList<>();

        public void a(String call) {
            calls.add(call);
        }
    }
}
