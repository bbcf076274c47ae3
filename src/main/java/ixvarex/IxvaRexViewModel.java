/*
 * Holds the analytics reporter and two k0_2 holders, features and tabVisibility, for the IxvaRex
 * dialog. Both holders are created by this constructor.
 */
package ixvarex;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.k0_2;

import app.analytics.AnalyticsReporter;

import kotlin.jvm.internal.Intrinsics;

import app.preferences2.PreferenceStorage;

public final class IxvaRexViewModel extends ViewModel {
    public final AnalyticsReporter analyticsManager;
    /**
     * Read through e() as a List when a page is selected.
     */
    public final k0_2 features;
    public final k0_2 tabVisibility;

    public IxvaRexViewModel(PreferenceStorage preferenceStorage, AnalyticsReporter analyticsReporter) {
        Intrinsics.checkNotNullParameter(preferenceStorage, "preferences");
        Intrinsics.checkNotNullParameter(analyticsReporter, "analyticsManager");
        this.analyticsManager = analyticsReporter;
        this.features = new k0_2();
        this.tabVisibility = new k0_2();
    }
}
