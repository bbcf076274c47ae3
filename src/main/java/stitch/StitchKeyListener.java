/*
 * Dialog key listener that handles a released back key for one of two dialog fragments, picked by
 * kind. For kind 0 the fragment is a PlotContainerFragment: if its view model reports a shown
 * dialog, a "Plot Command Fail" trace event with a user-cancelled error type is reported,
 * otherwise the dialog state is reset, and the key is never consumed. For other kinds the fragment
 * is a FilePickerDialogFragment: a NavigateUpCoroutine is handed to bp.f0_2.w with the view-model
 * scope and main dispatcher, and the released key is consumed.
 */
package stitch;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelKt;

import app.analytics.AnalyticsReporter;

import app.events.EventCategory;

import data.value.NamedValue;

import search.ui.BrowseFragment;

import java.util.LinkedHashMap;
import java.util.List;

import filepicker.FilePickerDialogFragment;
import filepicker.FilePickerFactory;
import filepicker.FilePickerViewModel;
import filepicker.NavigateUpCoroutine;
import kotlin.jvm.internal.Intrinsics;

public final class StitchKeyListener implements DialogInterface.OnKeyListener {
    public final int kind;
    public final DialogFragment fragment;

    public StitchKeyListener(DialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                PlotContainerFragment plotContainerFragment = (PlotContainerFragment) this.fragment;
                // Back key released
                if (i == 4 && keyEvent.getAction() == 1) {
                    if (plotContainerFragment.getViewModel().isDialogShown) {
                        AnalyticsReporter analyticsReporter = plotContainerFragment.getViewModel().analyticsManager;
                        analyticsReporter.getClass();
                        EventCategory category = EventCategory.TRACE;
                        NamedValue[] parametersToMap = {new NamedValue("Error Type", "User Cancelled Flow")};
                        // Whatever D returns for the single parameter, the map starts with a
                        // capacity of at least 16.
                        int capacity = bo.c0_2.D(parametersToMap.length);
                        LinkedHashMap payload = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                        for (NamedValue namedValue : parametersToMap) {
                            // Each value is resolved through resolveValue before it goes into the
                            // payload.
                            payload.put(namedValue.key, namedValue.resolveValue());
                        }
                        analyticsReporter.trackEvent("Plot Command Fail", payload, false);
                    } else {
                        // When no dialog is shown, back resets the state instead of reporting
                        // anything.
                        plotContainerFragment.getViewModel().resetDialogState();
                    }
                }
                // Returning false leaves the event unconsumed, so the dialog's own back handling
                // still runs.
                return false;
            default:
                FilePickerDialogFragment filePickerDialogFragment = (FilePickerDialogFragment) this.fragment;
                FilePickerFactory companion = FilePickerDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(keyEvent, "keyEvent");
                // Back key released
                if (i == 4 && keyEvent.getAction() == 1) {
                    List fragments = filePickerDialogFragment.getChildFragmentManager().getFragments();
                    Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
                    Object lastFragment = bo.m_2.I0(fragments);
                    // instanceof is false for null as well, so an empty fragment list counts as
                    // not being at the browse screen.
                    boolean atBrowseFragment = lastFragment instanceof BrowseFragment;
                    FilePickerViewModel viewModel = filePickerDialogFragment.getVm();
                    bp.f0_2.w(ViewModelKt.getViewModelScope(viewModel), viewModel.coroutineDispatcher.main, 0, new NavigateUpCoroutine(atBrowseFragment, viewModel, null), 2);
                    // Breaking to the shared return true consumes the release, so the dialog's own
                    // back handling does not run.
                    break;
                }
                // Any other key, or a back key going down, passes through unconsumed.
                return false;
        }
        return true;
    }
}
