/*
 * Keeps one ModuleProvider, created once with 11, in a static field.
 */
package app.infobar;

import app.analytics.ModuleProvider;

public abstract class InfoBarDefaults {
    public static final ModuleProvider sharedPool = new ModuleProvider(11);
}
