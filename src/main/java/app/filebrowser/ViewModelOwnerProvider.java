/*
 * Supplies one of two values for an ImagePreviewDialogFragment, chosen by $r8$classId: its parent
 * fragment, or a new ViewModelFactory built around it.
 */
package app.filebrowser;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.cad.canvas.ViewModelFactory;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    public final int $r8$classId;
    public final ImagePreviewDialogFragment $tmp0;

    public ViewModelOwnerProvider(ImagePreviewDialogFragment fragment, int classId) {
        super(0);
        this.$r8$classId = classId;
        this.$tmp0 = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // requireParentFragment throws IllegalStateException when the fragment is not a
                // child of another fragment, so this branch must only run once the fragment is
                // attached as a child.
                Fragment requireParentFragment = this.$tmp0.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment(...)");
                return requireParentFragment;
            default:
                return new ViewModelFactory(2, this.$tmp0);
        }
    }
}
