/*
 * onViewCreated runs after the superclass call and acts only when both the dialog and its window
 * exist. The two constructors differ only in whether a content layout id is passed to
 * DialogFragment.
 */
package ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import app.ui3.InsetsPaddingApplier;

import app.utils.CommonUtils;

/**
 * A dialog fragment that applies inset padding to the root view of its dialog window.
 */
public class ThemedDialogFragment
extends DialogFragment {
    public ThemedDialogFragment() {}

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Window window;
        super.onViewCreated(view, bundle);
        Dialog dialog = this.getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            View rootView = window.getDecorView().getRootView();
            // Uses the same InsetsPaddingApplier hook as RebuildDialogFragment, on the decor
            // view's root.
            CommonUtils.doOnApplyWindowInsets(rootView, InsetsPaddingApplier.INSTANCE::invoke);
        }
    }

    public ThemedDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
