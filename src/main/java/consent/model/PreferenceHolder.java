/*
 * Pairs a list of Preference2 values with a flag saying whether user action is required; it
 * carries no serialization annotation.
 */
package consent.model;

import java.util.List;

public final class PreferenceHolder {
    public final boolean userActionRequired;
    public final List<Preference2> preferences;

    public PreferenceHolder(boolean userActionRequired, List<Preference2> preferences) {
        this.userActionRequired = userActionRequired;
        this.preferences = preferences;
    }
}
