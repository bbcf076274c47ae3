/*
 * Handles clicks on the two buttons of ConnectionManager's reports dialog, and kind picks the
 * button. Kind 0 turns the send-usage-statistics preference off and reports a disable action.
 * Every other kind turns it on and reports a cancel action. Both paths read the owner's
 * preferenceStorage and then analyticsManager, which must be set before a click arrives or the
 * handler throws.
 */
package app.settings2;

import android.content.DialogInterface;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums;

import app.analytics.AnalyticsReporter;
import app.preferences2.PreferenceStorage;
import kotlin.jvm.internal.Intrinsics;

public final class ReportsDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the disable path; any other value selects the cancel path, which writes true.
     */
    public final int kind;
    public final ConnectionManager owner;

    public ReportsDialogClickListener(ConnectionManager connectionManager, int i) {
        this.kind = i;
        this.owner = connectionManager;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
                ConnectionManager connectionManager = this.owner;
                PreferenceStorage preferenceStorage = connectionManager.preferenceStorage;
                if (preferenceStorage != null) {
                    // Writes false through sendUsageStatistics$delegate, passing the property
                    // descriptor at index 1 of PreferenceStorage's delegated property list; that
                    // index must stay paired with this delegate.
                    preferenceStorage.sendUsageStatistics$delegate.k(preferenceStorage, PreferenceStorage.$$delegatedProperties[1], false);
                    // The preference is written before analyticsManager is checked, so if it is
                    // uninitialized the setting is already changed when the exception is thrown.
                    AnalyticsReporter analyticsReporter = connectionManager.analyticsManager;
                    if (analyticsReporter != null) {
                        analyticsReporter.reportUserAction(AnalyticsEnums.component.disableReports, R.string.event_key_user_action_disable, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("preferenceStorage");
                throw null;
            // Cancel writes true rather than leaving the value alone, so after this button
            // statistics are enabled whatever their earlier state.
            default:
                Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
                ConnectionManager connectionManager2 = this.owner;
                PreferenceStorage preferenceStorage2 = connectionManager2.preferenceStorage;
                if (preferenceStorage2 != null) {
                    preferenceStorage2.sendUsageStatistics$delegate.k(preferenceStorage2, PreferenceStorage.$$delegatedProperties[1], true);
                    AnalyticsReporter analyticsReporter2 = connectionManager2.analyticsManager;
                    if (analyticsReporter2 != null) {
                        analyticsReporter2.reportUserAction(AnalyticsEnums.component.disableReports, R.string.event_key_user_action_cancel, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("preferenceStorage");
                throw null;
        }
    }
}
