/*
 * Per-account Box connection listener: connection errors are only logged as warnings that name the
 * account, and each token refresh writes the connection's serialized state to that account's
 * preference file, so the stored copy follows every refresh.
 */
package app.box;

import android.content.SharedPreferences;
import android.util.Log;

import com.box.sdk.BoxAPIConnection;
import com.box.sdk.BoxAPIConnectionListener;
import com.box.sdk.BoxAPIException;
import kotlin.jvm.internal.Intrinsics;

public final class BoxAuthListener implements BoxAPIConnectionListener {
    public final String accountId;
    public final BoxAuthenticator owner;

    public BoxAuthListener(BoxAuthenticator boxAuthenticator, String accountId) {
        this.owner = boxAuthenticator;
        this.accountId = accountId;
    }

    @Override
    public void onError(BoxAPIConnection api, BoxAPIException error) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(error, "error");
        Log.w("BoxAuthenticator", "Box connection error for account " + this.accountId, error);
    }

    @Override
    public void onRefresh(BoxAPIConnection api) {
        Intrinsics.checkNotNullParameter(api, "api");
        // The cast requires the owner's stateStore to hold an AuthPreferences.
        AuthPreferences authPreferences = (AuthPreferences) this.owner.stateStore.getValue();
        // save() serializes the connection, including the tokens just refreshed.
        String it = api.save();
        Intrinsics.checkNotNullExpressionValue(it, "save(...)");
        authPreferences.getClass();
        SharedPreferences prefs = authPreferences.getPrefs(this.accountId);
        // Overwrites the previous "state" entry; apply updates memory at once and writes to disk
        // in the background.
        prefs.edit().putString("state", it).apply();
    }
}
