/*
 * Holds two shared ModuleProvider instances, built with the arguments 3 and 4.
 */
package app.canvas;

import app.analytics.ModuleProvider;

public abstract class TaskQueueHolder {
   public static final ModuleProvider PROVIDER_THREE = new ModuleProvider(3);
   public static final ModuleProvider PROVIDER_FOUR = new ModuleProvider(4);
}
