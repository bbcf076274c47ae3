/*
 * Reacts to each change in a fragment manager's back stack on behalf of FileManagerFragment. It
 * tints the window's navigation bar according to whether the last fragment is an EditorFragment.
 * When the back stack is empty, it also starts a session job in the CloudSourcesViewModel scope
 * and unlocks the start drawer; otherwise that drawer is locked closed.
 */
package app.main;

import android.app.Activity;
import android.view.Window;

import androidx.fragment.app.FragmentManager.OnBackStackChangedListener;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;
import app.cloud.ui.CloudSourcesViewModel;
import app.cloud.ui.SessionSuspendLambda;
import app.drawing.EditorFragment;

import collections.CollectionJoiner;

import com.evrinex.autocadws.R;

import androidx.core.content.ContextCompat;

import coroutines.ContinuationFactory;

import java.util.ArrayList;

public final class BackStackListener implements OnBackStackChangedListener {
    public final FragmentManager fragmentManager;
    public final FileManagerFragment fragment;

    public BackStackListener(FragmentManager fragmentManager, FileManagerFragment fileManagerFragment) {
        this.fragmentManager = fragmentManager;
        this.fragment = fileManagerFragment;
    }

    @Override
    public final void onBackStackChanged() {
        int backStackEmpty = 0;
        FileManagerFragment.Companion exchangeTokenTask = FileManagerFragment.Companion;
        FragmentManager this_run = this.fragmentManager;
        Intrinsics.checkNotNullParameter(this_run, "$this_run");
        // lastOrNull gives null for an empty fragment list, and null is not an EditorFragment, so
        // the scrim color is used in that case.
        boolean editorOnTop = CollectionJoiner.lastOrNull(this_run.getFragments()) instanceof EditorFragment;
        FileManagerFragment fileManagerFragment = this.fragment;
        Activity activity = fileManagerFragment.getActivity();
        Window window = activity != null ? activity.getWindow() : null;
        // The activity can be gone after the fragment detaches, and then the tint is skipped.
        if (window != null) {
            window.setNavigationBarColor(ContextCompat.getColor(fileManagerFragment.requireContext(), editorOnTop ? R.color.charcoal_100 : R.color.nav_bar_scrim));
        }
        int backStackCount = this_run.getBackStackEntryCount();
        // backStackEmpty becomes 1 only when no entries remain. It later picks the lock mode as
        // backStackEmpty ^ 1: an empty stack gives 0 (LOCK_MODE_UNLOCKED), and one or more entries
        // give 1 (LOCK_MODE_LOCKED_CLOSED).
        if (backStackCount == 0) {
            backStackEmpty = 1;
        }
        if (backStackEmpty != 0) {
            CloudSourcesViewModel viewModel = fileManagerFragment.getViewModel();
            ContinuationFactory.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new SessionSuspendLambda(viewModel, null, 6), 3);
        }
        // 8388611 is Gravity.START
        fileManagerFragment.getBinding().drawerLayout.setDrawerLockMode(backStackEmpty ^ 1, 8388611);
    }
}
