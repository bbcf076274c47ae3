/*
 * Starts or stops every registered sync listener from the account's license and authorization
 * flags, and keeps at most one timer job. Starting an activity schedules that timer with a zero
 * delay, and stopping one cancels it. refresh chooses between starting all listeners, stopping all
 * of them, or leaving them as they are. Starting also schedules the next timer for the earlier of
 * the recheck date and the subscription expiry. The timer field is the shared state: scheduleTimer
 * always cancels the previous job first, so a new schedule replaces the old one instead of adding
 * another.
 */
package app.cloud2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.account.AccountStore;
import app.account.AuthorizedSubscriptionInfo;
import app.settings.flags.FeatureFlag;
import app.settings.flags.FeatureFlagManager;
import com.evrinex.autocad.services.entitlements.model.SubscriptionInfo;
import com.evrinex.autocadws.data.prefs.FeatureFlagStore;

import java.util.ArrayList;
import java.util.Iterator;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class ForegroundSyncScheduler implements Application.ActivityLifecycleCallbacks {
    /**
     * The current timer job, or null when none exists; only cancelTimer and scheduleTimer write
     * it.
     */
    public bp.g1_2 timer;
    public final AccountStore accountManager;
    public final FeatureFlagManager featureFlagManager;
    public final androidx.lifecycle.k0_2 runningState;
    /**
     * Meant to hold SyncLifecycle objects; refresh and notifyListeners cast each element, so any
     * other type throws ClassCastException when they iterate.
     */
    public final ArrayList listeners;

    public ForegroundSyncScheduler(final AccountStore accountManager, final FeatureFlagManager featureFlagManager) {
        Intrinsics.checkNotNullParameter(accountManager, "accountManager");
        Intrinsics.checkNotNullParameter(featureFlagManager, "featureFlagManager");
        this.accountManager = accountManager;
        this.featureFlagManager = featureFlagManager;
        this.runningState = new androidx.lifecycle.k0_2(Boolean.FALSE);
        this.listeners = new ArrayList();
    }

    public static void log(final String message) {
        av.c_2.a.e(message);
    }

    /**
     * Returns true when the TFlex timer flag is on and the account either has a TFlex license or
     * is an authorized TFlex user. Failing that, it returns true only when the subscription timer
     * flag is on and the account can use the app. Example: TFlex flag off, subscription flag on
     * and canUseApp true give true. The flag manager is cast to FeatureFlagStore, so any other
     * implementation throws ClassCastException.
     */
    public final boolean shouldRunTimer() {
        final FeatureFlagManager flagManager = this.featureFlagManager;
        final boolean tflexTimerEnabled = (Boolean) ((FeatureFlagStore) flagManager).getValue(FeatureFlag.TFLEX_TIMER);
        final AccountStore account = this.accountManager;
        if (!tflexTimerEnabled || !account.hasTflexLicense() && !account.isAuthorizedTFlexUser()) {
            if (!(Boolean) ((FeatureFlagStore) flagManager).getValue(FeatureFlag.SUBSCRIPTION_TIMER) || !account.canUseApp()) {
                return false;
            }
        }
        return true;
    }

    public final void cancelTimer() {
        log("Cancel timer");
        bp.g1_2 timer = this.timer;
        if (timer != null) {
            timer.e(null);
        }

        // The field is cleared even when no timer existed, so repeated calls simply leave it null.
        this.timer = null;
    }

    public final void refresh() {
        final AccountStore accountManager = this.accountManager;
        // An account that is both TFlex-licensed and authorized starts the listeners and schedules
        // the next check.
        if (accountManager.hasTflexLicense() && accountManager.isAuthorized()) {
            this.notifyListeners();
        } else {
            // An authorized TFlex user who fails the check above stops every listener, and no
            // timer is scheduled.
            final boolean tflexUser = accountManager.isAuthorizedTFlexUser();
            if (tflexUser) {
                for (final Object object : this.listeners) {
                    ((SyncLifecycle)object).stop();
                }

            } else if (accountManager.canUseApp()) {
                this.notifyListeners();
            } else {
                // isAuthorized stays false when there is no subscription info or its inner info is
                // null.
                boolean isAuthorized = false;
                final AuthorizedSubscriptionInfo authorizedSubscriptionInfo = accountManager.getAuthorizedSubscriptionInfo();
                if (authorizedSubscriptionInfo != null) {
                    final SubscriptionInfo subscriptionInfo = authorizedSubscriptionInfo.info;
                    if (subscriptionInfo != null) {
                        isAuthorized = subscriptionInfo.isAuthorized();
                    }
                }

                final AuthorizedSubscriptionInfo authorizedSubscriptionInfo2 = accountManager.getAuthorizedSubscriptionInfo();
                // notCached is false when there is no subscription info, and true only for info
                // not carried over from a previous session.
                final boolean notCached = authorizedSubscriptionInfo2 != null
                        && !authorizedSubscriptionInfo2.isCachedFromPreviousSession;

                // Listeners stop only when all four conditions hold; otherwise refresh changes
                // neither the listeners nor the timer. Example: no license, not authorized,
                // subscription info marked authorized and fresh leads to a stop.
                if (!accountManager.hasTflexLicense() && accountManager.isNotAuthorized() && isAuthorized && notCached) {
                    for (final Object object : this.listeners) {
                        ((SyncLifecycle)object).stop();
                    }
                }

            }
        }
    }

    public final void notifyListeners() {
        final Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            final Object listener = iterator.next();
            ((SyncLifecycle)listener).start();
        }

        // Example: a recheck 5000 ms ahead and an expiry 9000 ms ahead give a timer at 5000 ms. If
        // either date is 0, min gives 0 and the timer fires at once.
        final long nextRunTime = Math.min(this.accountManager.getRecheckDate(), this.accountManager.getSubscriptionExpiration());
        this.scheduleTimer(nextRunTime);
    }

    public final void scheduleTimer(long nextRunTime) {
        // Cancelling first keeps at most one timer. When the time has already passed, the method
        // returns and leaves no timer at all.
        this.cancelTimer();
        long delay = (nextRunTime - System.currentTimeMillis());
        // zero means run at once, a time already passed means no timer
        if (nextRunTime == 0L) {
            delay = 0L;
        } else if (delay < 0L) {
            return;
        }

        // Integer division logs whole seconds, so a 1500 ms delay is logged as 1.
        log("Schedule timer after " + delay / 1000L + " seconds");
        // DelayedTask receives the delay and this scheduler, and the default dispatcher is passed
        // in. The returned job is stored in timer so cancelTimer can reach it later.
        this.timer = bp.f0_2.w(bp.f0_2.c(Dispatchers.getDefault()), null, 0,
                new DelayedTask(delay, this, 0), 3);
    }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
        // This callback and the other callbacks without a log line only check their arguments for
        // null.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        log("App in foreground");
        // Each activity start replaces any pending schedule with a zero-delay timer.
        this.scheduleTimer(0L);
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        log("App in background");
        // Going to the background drops the pending timer and schedules no replacement.
        this.cancelTimer();
    }


}
