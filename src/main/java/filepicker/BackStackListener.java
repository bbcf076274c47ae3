/*
 * Makes the picker dialog's filePickerContainer visible on every back stack change, whatever the
 * change was. The dialog is held from construction and its binding is read only when the callback
 * fires, so the binding must exist by then.
 */
package filepicker;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final FilePickerDialogFragment fragment;

    public BackStackListener(FilePickerDialogFragment filePickerDialogFragment) {
        this.fragment = filePickerDialogFragment;
    }

    @Override
    public final void onBackStackChanged() {
        FilePickerFactory companion = FilePickerDialogFragment.Companion;
        FilePickerDialogFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View filePickerContainer = fragment.getBinding().filePickerContainer;
        Intrinsics.checkNotNullExpressionValue(filePickerContainer, "filePickerContainer");
        filePickerContainer.setVisibility(View.VISIBLE);
    }
}
