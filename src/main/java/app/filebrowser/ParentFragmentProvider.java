/*
 * A zero-argument function tied to a FolderFragment. Variant 0 returns that fragment's parent
 * fragment; any other value returns a new ViewModelFactory of kind 1 that wraps the fragment
 * itself.
 */
package app.filebrowser;

import androidx.fragment.app.Fragment;

import app.cad.canvas.ViewModelFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ParentFragmentProvider extends Lambda implements Function0 {

    public final int variant;
    public final FolderFragment fragment;

    public ParentFragmentProvider(FolderFragment fragment, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // requireParentFragment throws IllegalStateException when the fragment has no
                // parent fragment, so variant 0 never returns null.
                Fragment folderFragment = this.fragment.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(folderFragment, "requireParentFragment(...)");
                return folderFragment;
            default:
                return new ViewModelFactory(1, this.fragment);
        }
    }
}
