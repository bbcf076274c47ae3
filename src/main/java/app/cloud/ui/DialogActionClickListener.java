/*
 * Serves as one View.OnClickListener for five unrelated screens, with caseIndex telling onClick
 * how to cast target and what to do. Index 0 hides a SourcesFragment banner and launches a
 * SessionSuspendLambda on its view model. Index 1 dismisses an OpenRecentFileErrorDialogFragment,
 * 2 toggles concise mode on a RecentFilesView, and 3 calls onSaveClick on a
 * SaveTriggerDialogFragment. Any other index dismisses the dialog of a
 * ContactSupportWebViewFragment.
 */
package app.cloud.ui;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import coroutines.ContinuationFactory;
import app.dialogs.SaveTriggerDialogFragment;
import app.fileactions.OpenRecentFileErrorDialogFragment;
import app.ui.support.ContactSupportWebViewFragment;
import com.evrinex.autocadws.ui.filemanager.sources.recent.RecentFilesView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener; {@code caseIndex} selects which target type and action apply.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * Must match the runtime type of target: a mismatched pair is accepted at construction and
     * only throws ClassCastException on the first click.
     */
    public final int caseIndex;
    public final Object target;

    public DialogActionClickListener(int caseIndex, Object param) {
        this.caseIndex = caseIndex;
        this.target = param;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            case 0: {
                final var fragment = (SourcesFragment) target;
                SourcesFragment.Companion companion = SourcesFragment.Companion;
                // The banner is hidden before the coroutine starts, so it disappears at once
                // whatever the launched work later does.
                fragment.getBinding().banner.setVisibility(View.GONE);
                CloudSourcesViewModel viewModel = fragment.getViewModel();
                ContinuationFactory.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.getCoroutineDispatcher().main, 0, new SessionSuspendLambda(viewModel, null, 7), 2);
                return;
            }
            case 1: {
                androidx.fragment.app.DialogFragment dialogFragment = (OpenRecentFileErrorDialogFragment) target;
                app.fileactions.OpenRecentFileErrorDialogFragmentCompanion companion = OpenRecentFileErrorDialogFragment.Companion;
                dialogFragment.dismiss();
                return;
            }
            case 2: {
                ((RecentFilesView) target).toggleConciseMode();
                return;
            }
            case 3: {
                final var dlg = (SaveTriggerDialogFragment) target;
                dlg.onSaveClick();
                return;
            }
            default: {
                ContactSupportWebViewFragment obj = (ContactSupportWebViewFragment) target;
                ContactSupportWebViewFragment.Companion companion = ContactSupportWebViewFragment.Companion;
                Intrinsics.checkNotNullParameter(obj, "this$0");
                Dialog dialog = obj.getDialog();
                // getDialog is null when no dialog currently exists, and the click then does
                // nothing.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
