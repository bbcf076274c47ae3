/*
 * View model behind the settings screens. It holds the account, file, analytics and connectivity
 * services, plus the holders that carry messages, navigation and pending screens. userEntitlement
 * is built from the account's live data through SketchCallback, and click handlers read its
 * current tier. The constructor ends by handing PendingRequest, with this view model, to the view
 * model's scope on the main dispatcher.
 */
package app.settings2;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.d1_2;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.k0_2;

import app.account.AccountStore;
import app.analytics.AnalyticsReporter;
import app.analytics.NetworkMonitor;
import app.cloud2.CloudFileManager;
import app.cloud2.CoroutinesDispatcherProvider;
import app.sketch.colors.SketchCallback;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel extends ViewModel {
    public final AccountStore accountManager;
    public final AnalyticsReporter analyticsManager;
    public final NetworkMonitor connectivityMonitor;
    public final k0_2 messages;
    public final k0_2 navigation;
    public final k0_2 pendingScreens;
    public final boolean usageReportingEnabled;
    public final j0_2 userEntitlement;
    public final CloudFileManager fileRepository;
    public final Context context;
    public final CoroutinesDispatcherProvider coroutineDispatcher;

    public SettingsViewModel(Context context, AccountStore accountManager, CloudFileManager fileRepository, AnalyticsReporter analyticsManager, NetworkMonitor connectivityMonitor, CoroutinesDispatcherProvider coroutineDispatcher) {
        // Every dependency is checked for null before any field is set, so a null argument fails
        // before any work starts.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(accountManager, "accountManager");
        Intrinsics.checkNotNullParameter(fileRepository, "fileRepository");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        Intrinsics.checkNotNullParameter(connectivityMonitor, "connectivityMonitor");
        Intrinsics.checkNotNullParameter(coroutineDispatcher, "coroutineDispatcher");
        this.context = context;
        this.accountManager = accountManager;
        this.fileRepository = fileRepository;
        this.analyticsManager = analyticsManager;
        this.connectivityMonitor = connectivityMonitor;
        this.coroutineDispatcher = coroutineDispatcher;
        // Read once at construction; later changes to the reporter's logging flag do not reach
        // this field.
        this.usageReportingEnabled = analyticsManager.getLoggingEnabled();
        // The three holders are created before userEntitlement and the PendingRequest work, which
        // receives this view model and may use them.
        this.pendingScreens = new k0_2();
        this.messages = new k0_2();
        this.navigation = new k0_2();
        this.userEntitlement = d1_2.j(accountManager.accountLiveData, new SketchCallback(29, this));
        bp.f0_2.w(ViewModelKt.getViewModelScope(this), coroutineDispatcher.main, 0, new PendingRequest(this, null, 1), 2);
    }
}
