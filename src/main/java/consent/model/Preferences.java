/*
 * Holds a user's list of Preference2 entries, a user id and a flag saying whether user action is
 * required, with value equality and a readable string form. PreferencesSerializer builds it
 * through the mask constructor, which requires all three elements. The two-argument constructor
 * sets the flag to true.
 */
package consent.model;

import com.google.android.gms.internal.play_billing.FileActionsFactory;

import java.util.List;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;

import kotlinx.serialization.Serializable;

@Serializable
public final class Preferences {
    public static final PreferencesCompanion Companion = new PreferencesCompanion();
    /**
     * Index 0 holds the list serializer for the preferences element, which delegates each entry to
     * PreferenceSerializer. Slots 1 and 2 are null because PreferencesSerializer uses
     * StringSerializer and BooleanSerializer for those elements directly.
     */
    public static final KSerializer[] preferencesSerializers = {new ArrayListSerializer(PreferenceSerializer.INSTANCE), null, null};
    public final List<Preference2> preferences;
    public final String userId;
    public final boolean userActionRequired;

    public Preferences(int i, List preferences, String userId, boolean userActionRequired) {
        // Bits 1, 2 and 4 mark preferences, userId and userActionRequired, and all three must be
        // set.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, PreferencesSerializer.descriptor);
            throw null;
        }
        this.preferences = preferences;
        this.userId = userId;
        this.userActionRequired = userActionRequired;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Preferences)) {
            return false;
        }
        Preferences preferences = (Preferences) obj;
        if (Intrinsics.areEqual(this.preferences, preferences.preferences) && Intrinsics.areEqual(this.userId, preferences.userId) && this.userActionRequired == preferences.userActionRequired) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Calls preferences.hashCode() directly, so it needs a non-null list. userId and then the
        // flag are combined after it.
        return Boolean.hashCode(this.userActionRequired) + FileActionsFactory.hashString(this.preferences.hashCode() * 31, this.userId, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Preferences(preferences=");
        builder.append(this.preferences);
        builder.append(", userId=");
        builder.append(this.userId);
        builder.append(", userActionRequired=");
        return FileActionsFactory.finishBooleanEnd(builder, this.userActionRequired, ")");
    }

    public Preferences(List preferences, String userId) {
        // A null list is rejected. userId may be null for objects built this way.
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.preferences = preferences;
        this.userId = userId;
        this.userActionRequired = true;
    }
}
