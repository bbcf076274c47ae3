/*
 * Exposes one DefaultsCompanion through the static Companion field, created when the class loads.
 */
package app.dependencies;

public abstract class Defaults {

    public static final DefaultsCompanion Companion = new DefaultsCompanion();
}
