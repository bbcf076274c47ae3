/*
 * Reads a global system setting to tell whether the navigation bar is hidden.
 */
package app.analytics;

import android.content.Context;
import android.provider.Settings;

import app.canvas.EngineEventHandler;

public final class NavigationBarChecker {
    private static final String HIDDEN_NAV_SETTING = "navigationbar_hide_bar_enabled";
    public final Context context;
    public EngineEventHandler navigationBarListener;

    public NavigationBarChecker(Context context) {
        this.context = context;
    }

    /**
     * Only a stored value of 1 counts as hidden. A missing setting returns false after the
     * exception is passed to av.c_2.a.c.
     */
    public final boolean isNavigationBarHidden() {
        int value;
        try {
            value = Settings.Global.getInt(context.getContentResolver(), HIDDEN_NAV_SETTING);
        } catch (Settings.SettingNotFoundException e) {
            av.c_2.a.c(e);
            return false;
        }
        return value == 1;
    }
}
