/*
 * Handles the two buttons of DynamicInputInvalidDialog. Each one reports a system analytics event
 * through the DrawingViewModel's analytics manager. Kind 0 also passes a ValueFlagEvent wrapping
 * an OpenSettingsRequest to errorLive.
 */
package app.dialogs;

import android.content.DialogInterface;

import com.evrinex.autocadws.R;

import app.analytics.AnalyticsReporter;
import app.analytics.ValueFlagEvent;
import kotlin.jvm.internal.Intrinsics;
import app.cloud2.OpenSettingsRequest;
import app.drawing.DrawingViewModel;

public final class SamsungDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DynamicInputInvalidDialog host;

    public SamsungDialogClickListener(DynamicInputInvalidDialog dynamicInputInvalidDialog, int i) {
        this.kind = i;
        this.host = dynamicInputInvalidDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
                DrawingViewModel viewModel = (DrawingViewModel) this.host.viewModel.getValue();
                // The getClass() call here only forces a null check on analyticsManager before the
                // static report call.
                viewModel.analyticsManager.getClass();
                AnalyticsReporter.reportSystemEvent(viewModel.analyticsManager, R.string.event_system_event_samsung_dialog_settings_button_click, null);
                viewModel.errorLive.m(new ValueFlagEvent(new OpenSettingsRequest()));
                break;
            // Any kind other than 0 reports the ignore-button event and does nothing else.
            default:
                Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
                DrawingViewModel viewModel2 = (DrawingViewModel) this.host.viewModel.getValue();
                viewModel2.analyticsManager.getClass();
                AnalyticsReporter.reportSystemEvent(viewModel2.analyticsManager, R.string.event_system_event_samsung_dialog_ignore_button_click, null);
                break;
        }
    }
}
