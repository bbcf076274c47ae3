/*
 * Keeps a file lock that could not be taken while offline and retries it when connectivity comes
 * back. The constructor stores the cloud file repository, feature flags, connectivity monitor and
 * analytics reporter. lockingItem holds the item still waiting for its lock, and coroutineScope
 * must be assigned before a retry can run. onChanged, from VisibilityCallback, hands the waiting
 * item to FileLockingKt.lockFile inside that scope, and clearPendingItems drops both waiting
 * items.
 */
package app.drawing;

import app.analytics.AnalyticsReporter;
import app.analytics.NetworkMonitor;
import app.analytics.VisibilityCallback;
import app.cloud2.CloudFileManager;
import kotlinx.coroutines.CoroutineScope;
import logging.Logger3;
import app.settings.flags.FeatureFlagManager;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import kotlin.jvm.internal.Intrinsics;

public final class DrawingFileLockManager implements VisibilityCallback {

   public final AnalyticsReporter analyticsManager;
   public final FeatureFlagManager featureFlagManager;
   public final CloudFileManager fileRepository;
   public final NetworkMonitor connectivityMonitor;

   /**
    * Both items are set outside this class; clearPendingItems nulls both, while onChanged reads
    * and clears only lockingItem.
    */
   public CloudStorageItem pendingItem;
   public CloudStorageItem lockingItem;
   /**
    * Not set in the constructor; onChanged needs it for a retry and throws
    * UninitializedPropertyAccessException if it is still null.
    */
   public CoroutineScope coroutineScope;

   public DrawingFileLockManager(CloudFileManager fileRepository, FeatureFlagManager featureFlagManager, NetworkMonitor connectivityMonitor, AnalyticsReporter analyticsManager) {
      Intrinsics.checkNotNullParameter(fileRepository, "fileRepository");
      Intrinsics.checkNotNullParameter(featureFlagManager, "featureFlagManager");
      Intrinsics.checkNotNullParameter(connectivityMonitor, "connectivityMonitor");
      Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
      this.fileRepository = fileRepository;
      this.featureFlagManager = featureFlagManager;
      this.connectivityMonitor = connectivityMonitor;
      this.analyticsManager = analyticsManager;
   }

   public final void clearPendingItems() {
      this.pendingItem = null;
      this.lockingItem = null;
   }

   /**
    * Called with the new connectivity; a disconnect, or a connect with no waiting item, changes
    * nothing.
    */
   @Override
   public final void onChanged(boolean connected) {
      if (connected) {
         // retry the lock that could not be taken while offline
         CloudStorageItem item = this.lockingItem;
         if (item != null) {
            // Cleared before the retry is passed on, so a second connected event does not retry
            // the same item again; the lambda keeps its own reference in item, so the retry still
            // receives it.
            this.lockingItem = null;
            Logger3.INSTANCE.info("DrawingFileLockManager: Connectivity restored, attempting pending lock");
            CoroutineScope scope = this.coroutineScope;
            if (scope != null) {
               bp.f0_2.w(scope, null, 0, (kotlin.jvm.functions.Function2) (s, continuation) -> FileLockingKt.lockFile(this, item, (kotlin.coroutines.Continuation) continuation), 3);
            } else {
               // The waiting item has already been cleared by this point, so when the scope was
               // never assigned that item is dropped and not retried later.
               Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
               throw null;
            }
         }
      }

   }
}
