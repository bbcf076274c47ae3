package consent.model;

import java.util.List;

/**
 * Holds the given list reference as is, without copying or null-checking it.
 */
public final class PreferenceHolder {
    public final boolean userActionRequired;
    public final List preferences;

    public PreferenceHolder(boolean userActionRequired, List preferences) {
        this.userActionRequired = userActionRequired;
        this.preferences = preferences;
    }
}
