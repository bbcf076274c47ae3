/*
 * Builds the list of flag states for the settings screen once, in the constructor. It reads every
 * key from the store's SharedPreferences and keeps those that name a FeatureFlag constant and have
 * a non-null value. It sorts them in the enum's declaration order and wraps each in a
 * FeatureFlagState set to its stored value. flags is empty until the constructor finishes and is
 * not rebuilt afterwards.
 */
package app.settings.flags;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.evrinex.autocad.compose.settings.featureflags.FeatureFlagValue;
import com.evrinex.autocadws.data.prefs.FeatureFlagStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlagsViewModel extends ViewModel {

    /**
     * Declared as Object; after construction it holds a List of FeatureFlagState.
     */
    public Object flags;
    public final FeatureFlagManager manager;

    public FeatureFlagsViewModel(FeatureFlagManager featureFlagManager) {
        super();
        Intrinsics.checkNotNullParameter(featureFlagManager, "featureFlagManager");
        this.manager = featureFlagManager;
        this.flags = kotlin.collections.CollectionsKt.emptyList();

        // The cast requires the manager to be a FeatureFlagStore; any other implementation throws
        // ClassCastException here.
        FeatureFlagStore store = (FeatureFlagStore) featureFlagManager;
        Map flagValues = new LinkedHashMap();
        Map allEntries = ((SharedPreferences) store.preferences.getValue()).getAll();
        Intrinsics.checkNotNullExpressionValue(allEntries, "getAll(...)");
        ArrayList keys = new ArrayList(allEntries.size());
        for (Map.Entry entry : (Set<Map.Entry>) allEntries.entrySet()) {
            keys.add((String) entry.getKey());
        }
        for (String key : (ArrayList<String>) keys) {
            FeatureFlag flag = null;
            try {
                Intrinsics.checkNotNull(key);
                // valueOf throws for keys that match no constant, including keys that differ only
                // in case, so those preference entries never reach the list.
                flag = FeatureFlag.valueOf(key);
            } catch (Exception e) {
                // Ignore invalid keys
            }
            if (flag != null) {
                FeatureFlagValue value = store.getFeatureFlagValue(flag);
                // Flags whose stored value is null are left out.
                if (value != null) {
                    flagValues.put(flag, value);
                }
            }
        }

        // Enum keys sort by declaration order, so the screen order does not depend on the order of
        // the preference map.
        TreeMap sortedFlags = new TreeMap(flagValues);
        ArrayList states = new ArrayList(sortedFlags.size());
        for (Map.Entry entry : (Set<Map.Entry>) sortedFlags.entrySet()) {
            FeatureFlagState flagState = new FeatureFlagState((FeatureFlag) entry.getKey());
            FeatureFlagValue flagValue = (FeatureFlagValue) entry.getValue();
            Intrinsics.checkNotNullParameter(flagValue, "<set-?>");
            // Overwrites the default value that FeatureFlagState starts with.
            flagState.state.setValue(flagValue);
            states.add(flagState);
        }
        this.flags = states;
    }
}
