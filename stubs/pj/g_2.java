// Firebase's com.google.firebase.FirebaseApp under a short name, with renamed members (k = its lock,
// l = the apps by name, f = initializeApp), handing on to the real FirebaseApp.
package pj;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.LinkedHashMap;
import java.util.Map;

public final class g_2 {
    /** Guards l. */
    public static final Object k = new Object();
    /** The apps initialized through f, by name. */
    public static final Map<String, FirebaseApp> l = new LinkedHashMap<>();

    private g_2() {
    }

    /** Initializes the default app from the context's resources; null when they name no app. */
    public static FirebaseApp f(Context context) {
        FirebaseApp app = FirebaseApp.initializeApp(context);
        if (app != null) {
            synchronized (k) {
                l.put(app.getName(), app);
            }
        }
        return app;
    }
}
