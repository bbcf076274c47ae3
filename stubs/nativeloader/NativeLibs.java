// Stand-in for the app's native library loader (SoLoader under a short name): the cloud storage's
// native library can't be had here. init only records the context; loadLibrary goes to the system
// loader, which does nothing under Robolectric (robolectric.properties instruments this package).
package nativeloader;

import android.content.Context;

public final class NativeLibs {
    /** The flags the app starts the loader with: none. */
    public static final int initFlags = 0;

    private static Context appContext;

    private NativeLibs() {
    }

    public static void init(Context context, int flags) throws java.io.IOException {
        appContext = context.getApplicationContext();
    }

    public static boolean loadLibrary(String shortName) {
        System.loadLibrary(shortName);
        return true;
    }
}
