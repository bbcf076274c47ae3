/*
 * Handles the confirm button of the file-conflict dialog. It reads whether the radio button is
 * checked and reports that choice to analytics. It then picks one of the two cloud versions and
 * starts a sync of that version's item. The sync runs in the drawing view model's scope on the
 * main dispatcher.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.widget.RadioButton;

import androidx.lifecycle.ViewModelKt;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;

import app.analytics.AnalyticsReporter;
import app.drawing.DrawingViewModel;
import app.drawing.SyncItemCoroutine;
import coroutines.ContinuationFactory;
import kotlin.jvm.internal.Intrinsics;

public final class CloudVersionChoiceListener implements DialogInterface.OnClickListener {

    public final RadioButton button;

    public final FileConflictDialogFragment fragment;

    public final CloudStorageVersion checkedVersion;

    public final CloudStorageVersion uncheckedVersion;

    public CloudVersionChoiceListener(final RadioButton button, final FileConflictDialogFragment fragment, final CloudStorageVersion checkedVersion, final CloudStorageVersion uncheckedVersion) {
        this.button = button;
        this.fragment = fragment;
        this.checkedVersion = checkedVersion;
        this.uncheckedVersion = uncheckedVersion;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CloudStorageVersion version;
        AnalyticsReporter analyticsManager;
        // Checked picks checkedVersion and reports false. Unchecked picks uncheckedVersion and
        // reports true.
        boolean buttonChecked = this.button.isChecked();
        FileConflictDialogFragment fragment = this.fragment;

        if (buttonChecked) {
            analyticsManager = fragment.analyticsManager;
            // analyticsManager is a late-initialized property. Reading it before it is set throws
            // instead of going on without a report.
            if (analyticsManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                throw null;
            }
            analyticsManager.reportOpenConflict(false);
            version = this.checkedVersion;
        } else {
            analyticsManager = fragment.analyticsManager;
            if (analyticsManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                throw null;
            }
            analyticsManager.reportOpenConflict(true);
            version = this.uncheckedVersion;
        }

        DrawingViewModel viewModel = (DrawingViewModel) fragment.viewModel.getValue();
        // Only the chosen version's item is synced; the version object itself is not passed on.
        CloudStorageItem item = version.getItem();
        // A null item throws here, before any coroutine starts.
        Intrinsics.checkNotNullParameter(item, "item");
        // The sync is tied to the view model's scope, not to the dialog, so dismissing the dialog
        // does not stop it.
        ContinuationFactory.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.coroutineDispatcher.main, 0, new SyncItemCoroutine(viewModel, item, null, 1), 2);
    }
}
