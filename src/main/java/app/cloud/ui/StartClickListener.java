/*
 * Click handler shared by the intro screen's buttons, with kind choosing the action. Kind 0 asks
 * the view model to add a source with the intro origin. Kind 1 tracks the open-from-device click
 * and hands off to DeviceFileOpener.open. Any other value posts the selected cloud item as a
 * parent-item event and tracks the new-drawing click.
 */
package app.cloud.ui;

import android.view.View;

import app.analytics.AnalyticsReporter;
import app.analytics.EventType;
import app.analytics.ValueFlagEvent;
import app.cloud2.ParentItemState;
import app.files.DeviceFileOpener;
import app.main.CloudSourceKind;
import tracking.EventTracker;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

public final class StartClickListener implements View.OnClickListener {

    public final IntroFragment fragment;
    public final int kind;

    public StartClickListener(IntroFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                IntroFragment introFragment = this.fragment;
                introFragment.getViewModel().onAddSourceClicked(CloudSourceKind.INTRO);
                break;
            }
            case 1: {
                IntroFragment introFragment2 = fragment;
                AnalyticsReporter analyticsReporter = introFragment2.getViewModel().getAnalyticsManager();
                int capacity = bo.c0_2.D(0);
                // The first argument is clamped to at least 16: a value of 3 from the call above
                // becomes 16, while 20 stays 20.
                EventTracker.track(capacity >= 16 ? capacity : 16, analyticsReporter,
                        "Start Working: Open From Device Button Click", false);
                DeviceFileOpener.open(introFragment2, 1, EventType.OPEN_FROM_DEVICE, false);
                break;
            }
            default: {
                CloudSourcesViewModel viewModel = fragment.getViewModel();
                CloudStorageItem cloudStorageItem = viewModel.getSelectedItem();
                // With no selected item, no event is posted, but the click is still tracked below.
                if (cloudStorageItem != null) {
                    viewModel.getEvents().postValue(new ValueFlagEvent<>(new ParentItemState(
                            cloudStorageItem
                    )));
                }

                AnalyticsReporter analyticsReporter2 = viewModel.getAnalyticsManager();
                int capacity2 = bo.c0_2.D(0);
                EventTracker.track(capacity2 >= 16 ? capacity2 : 16, analyticsReporter2,
                        "Start Working: New Drawing Button Click", false);
                break;
            }
        }
    }
}
