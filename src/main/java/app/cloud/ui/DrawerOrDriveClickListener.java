/*
 * Click listener for SourceInfoFragment whose index picks one of two actions. Index 0 closes the
 * end-side drawer of the host activity. Every other index opens the fragment's cloud source
 * through the view model when the device is online, and otherwise shows an offline error.
 */
package app.cloud.ui;

import android.app.Activity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocadws.R;

import app.analytics.ValueFlagEvent;
import kotlin.jvm.internal.Intrinsics;
import app.cloud2.CloudItemWrapper;

public final class DrawerOrDriveClickListener implements View.OnClickListener {
    /**
     * 0 selects closing the drawer; any other value selects opening the source.
     */
    public final int index;
    public final SourceInfoFragment owner;

    public DrawerOrDriveClickListener(SourceInfoFragment sourceInfoFragment, int i) {
        this.index = i;
        this.owner = sourceInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        SourceInfoFragment sourceInfoFragment = this.owner;
        switch (i) {
            case 0:
                SourceInfoFragment.Companion cloudItemFragmentCompanion = SourceInfoFragment.Companion;
                Intrinsics.checkNotNullParameter(sourceInfoFragment, "this$0");
                Activity activity = sourceInfoFragment.getActivity();
                // If the fragment has no activity or the layout has no drawer, the click does
                // nothing.
                if (activity != null) {
                    DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawerLayout);
                    if (drawerLayout != null) {
                        // 8388613 is Gravity.END
                        drawerLayout.closeDrawer(8388613);
                    }
                }
                return;
            default:
                SourceInfoFragment.Companion cloudItemFragmentCompanion2 = SourceInfoFragment.Companion;
                CloudSourcesViewModel cloudSourcesViewModel = sourceInfoFragment.getViewModel();
                CloudStorageItem cloudStorageItem = sourceInfoFragment.source;
                // A source that has not been assigned yet reaches the throw below.
                if (cloudStorageItem != null) {
                    if (cloudSourcesViewModel.getConnectivityMonitor().connected) {
                        // Loading is stopped before the event is posted; the item is wrapped in a
                        // CloudItemWrapper inside a ValueFlagEvent for observers of the events
                        // holder.
                        cloudSourcesViewModel.stopLoading();
                        cloudSourcesViewModel.getEvents().setValue(new ValueFlagEvent(new CloudItemWrapper(cloudStorageItem)));
                        return;
                    } else {
                        // When offline, the source is not opened and only the offline error is
                        // shown.
                        cloudSourcesViewModel.showOfflineError();
                        return;
                    }
                }
                // Throws UninitializedPropertyAccessException naming "source"; the throw null
                // after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("source");
                throw null;
        }
    }
}
