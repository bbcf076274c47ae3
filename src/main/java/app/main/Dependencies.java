/*
 * Bundles five collaborators into one holder whose fields cannot be reassigned: the account store,
 * analytics reporter, feature flags, preference storage and settings manager. The constructor
 * rejects a null for any of them through Intrinsics.checkNotNullParameter, which throws before any
 * field is set.
 */
package app.main;

import app.account.AccountStore;
import app.analytics.AnalyticsReporter;
import kotlin.jvm.internal.Intrinsics;
import app.settings.flags.FeatureFlagManager;

import app.preferences2.PreferenceStorage;

public final class Dependencies {
    public final AccountStore accountManager;
    public final AnalyticsReporter analyticsManager;
    public final FeatureFlagManager featureFlag;
    public final PreferenceStorage sharedPreferenceStorage;
    public final SettingsManager userSettingsManager;

    public Dependencies(AccountStore accountStore, AnalyticsReporter analyticsReporter, FeatureFlagManager featureFlagManager, PreferenceStorage preferenceStorage, SettingsManager settingsManager) {
        // A failed check reports the name given here. These names match the field names, not the
        // Java parameter names.
        Intrinsics.checkNotNullParameter(accountStore, "accountManager");
        Intrinsics.checkNotNullParameter(analyticsReporter, "analyticsManager");
        Intrinsics.checkNotNullParameter(featureFlagManager, "featureFlag");
        Intrinsics.checkNotNullParameter(preferenceStorage, "sharedPreferenceStorage");
        Intrinsics.checkNotNullParameter(settingsManager, "userSettingsManager");
        this.accountManager = accountStore;
        this.analyticsManager = analyticsReporter;
        this.featureFlag = featureFlagManager;
        this.sharedPreferenceStorage = preferenceStorage;
        this.userSettingsManager = settingsManager;
    }
}
