/*
 * Holds a single global static switch, false until code sets it.
 */
package app.canvas;

public abstract class FeatureFlags {
   public static boolean enabled;
}
