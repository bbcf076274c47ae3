/*
 * Forwards lifecycle events to the application: ON_START calls onAppForegrounded and ON_STOP calls
 * onAppBackgrounded, while calls flagged onAny and all other events do nothing.
 */
package com.evrinex.autocadws;

import android.arch.lifecycle.c_2;
import android.arch.lifecycle.d_2;
import android.arch.lifecycle.k;

public class Autocad360Application_LifecycleAdapter implements c_2 {

    final AutocadApplication app;

    Autocad360Application_LifecycleAdapter(AutocadApplication app) {
        this.app = app;
    }

    @Override
    public final void a(d_2.a_2 event, boolean onAny, k logger) {
        final boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == d_2.a_2.ON_START) {
            // With no k passed the callback always runs; otherwise it runs only when a returns
            // true for this method's name.
            if (!hasLogger || logger.a("onAppForegrounded")) {
                app.onAppForegrounded();
            }
            return;
        }
        if (event == d_2.a_2.ON_STOP) {
            if (!hasLogger || logger.a("onAppBackgrounded")) {
                app.onAppBackgrounded();
            }
            return;
        }
    }
}
