/*
 * Wraps the application's manifest meta-data Bundle and reports whether sessions are switched on
 * there. The Context constructor fetches the bundle through PackageManager, and getSessionEnabled
 * reads one key from it.
 */
package sessions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SessionMetaData {
    public final Bundle metaData;

    public SessionMetaData(Bundle metaData) {
        this.metaData = metaData;
    }

    public SessionMetaData(@NotNull Context context) {
        try {
            final Bundle bundle = context.getPackageManager()
                    .getApplicationInfo(
                            context.getPackageName(),
                            PackageManager.GET_META_DATA
                    )
                    .metaData;
            // A missing meta-data block becomes Bundle.EMPTY, so lookups never see a null bundle
            // from this constructor.
            this.metaData = bundle == null ? Bundle.EMPTY : bundle;
        } catch (PackageManager.NameNotFoundException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns null when the key is absent, which keeps "not set" apart from an explicit false.
     */
    @Nullable
    public Boolean getSessionEnabled() {
        final Bundle bundle = this.metaData;
        if (bundle.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(
                    bundle.getBoolean("firebase_sessions_enabled")
            );
        }

        return null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
