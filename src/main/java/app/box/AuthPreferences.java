package app.box;

import android.content.Context;
import android.content.SharedPreferences;

public final class AuthPreferences {
    public final Context context;

    public AuthPreferences(Context context) {
        qo.k_2.f(context, "context");
        this.context = context;
    }

    public final SharedPreferences getPrefs(String accountId) {
        // Each account gets its own preferences file, so clearing one account leaves the others
        // intact.
        String prefsName = "BoxAuthState_" + accountId;
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        qo.k_2.e(prefs, "getSharedPreferences(...)");
        return prefs;
    }
}
