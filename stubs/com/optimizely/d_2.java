// Stand-in for the feature-flag SDK's core under a short name (the SDK isn't served): one per
// process, holding the application it is started in, the run mode, the editor module it loads at
// its start, the preview's variable values and its log. The SDK's web editor and its servers are
// not rebuilt: no token or project is set here, so nothing is fetched or sent.
package com.optimizely;

import android.app.Application;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class d_2 {
    private static d_2 instance;

    /** The editor module. */
    public b_2 w;
    /** The run mode. */
    public f_2 f_3 = f_2.NORMAL;
    /** The preview's data. */
    public final Data g = new Data();
    /** The application the SDK was started with. */
    public Object b_4;
    /** The project's token; null here. */
    public String i;
    /** Whether views may be edited. */
    public boolean D;
    /** The code tests and the live variables the editor's handlers work on. */
    public Object e_3;
    public Object j_2;
    public com.optimizely.l.b_2 v;
    public final Views q = new Views();

    public static synchronized d_2 d() {
        if (instance == null) {
            instance = new d_2();
            OptimizelyEditorModule.sharedInstance(instance);
        }
        return instance;
    }

    /**
     * Starts the SDK in the application: keeps it and initializes the editor module for it. A new
     * application is a new process, where the SDK starts anew.
     */
    public void a(Application application) {
        if (b_4 != application) {
            b_4 = application;
            w.initialize(false);
        }
    }

    /** Whether the editor module is loaded. */
    public boolean n() {
        return w != null;
    }

    /** The project's id. */
    public String j() {
        return "";
    }

    /** Leaves the editor's session. */
    public void i() {
    }

    /** Sets a live variable's value for the preview. */
    public static void a(String value, String key) {
        d().g.h.g.put(key, value);
    }

    public void a(boolean error, String tag, String format, Object... args) {
        Log.println(error ? Log.ERROR : Log.DEBUG, tag, String.format(format, args));
    }

    public void a(boolean error, String tag, String kind, String format, Object... args) {
        a(error, tag, kind + ": " + format, args);
    }

    public void b(String tag, String format, Object... args) {
        a(false, tag, format, args);
    }

    /** The preview's data: h.g holds the live variables' values by key. */
    public static final class Data {
        public final Variables h = new Variables();

        /** Loads the preview's data from the editor, then calls the listener; no editor runs here. */
        public void a(Object data, Runnable listener, boolean force) {
        }
    }

    public static final class Variables {
        public final Map<String, String> g = new HashMap<>();
    }

    /** The views reported to the editor. */
    public static final class Views {
        public void b() {
        }
    }
}
