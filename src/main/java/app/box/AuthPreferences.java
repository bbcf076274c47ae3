/*
 * Gives each account its own private SharedPreferences file, named from the stored Context and the
 * account id, so one account's stored state never shares a file with another's.
 */
package app.box;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class AuthPreferences {
    public final Context context;

    public AuthPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final SharedPreferences getPrefs(String accountId) {
        // For example, account "a1" maps to the file "BoxAuthState_a1"; a null id becomes
        // "BoxAuthState_null" by string concatenation.
        String prefsName = "BoxAuthState_" + accountId;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        return prefs;
    }
}
