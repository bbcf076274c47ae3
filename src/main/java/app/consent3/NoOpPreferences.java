/*
 * Empty Preferences implementation that adds no members beyond what the interface supplies.
 */
package app.consent3;

import functions.Preferences;

public final class NoOpPreferences implements Preferences {
}
