/*
 * Zero-argument function that supplies either a fragment or a factory for an XrefsPaletteFragment,
 * chosen by kind: kinds 0 to 2 return the fragment's parent, and any other kind returns its
 * hostInfo view-model factory. The fragment is read at each call rather than at construction, so
 * the parent or factory only has to exist by the time invoke runs.
 */
package app.xrefs;

import androidx.fragment.app.Fragment;

import app.cad.canvas.ViewModelFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ParentFragmentProvider extends Lambda implements Function0 {
    public final int kind;
    public final XrefsPaletteFragment this$0;

    public ParentFragmentProvider(XrefsPaletteFragment xrefsPaletteFragment, int i) {
        super(0);
        this.kind = i;
        this.this$0 = xrefsPaletteFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        XrefsPaletteFragment xrefsPaletteFragment = this.this$0;
        // Kinds 0, 1 and 2 behave the same; requireParentFragment throws IllegalStateException
        // when the fragment has no parent.
        switch (i) {
            case 0:
                Fragment requireParentFragment = xrefsPaletteFragment.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment(...)");
                return requireParentFragment;
            case 1:
                Fragment requireParentFragment2 = xrefsPaletteFragment.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(requireParentFragment2, "requireParentFragment(...)");
                return requireParentFragment2;
            case 2:
                Fragment requireParentFragment3 = xrefsPaletteFragment.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(requireParentFragment3, "requireParentFragment(...)");
                return requireParentFragment3;
            default:
                ViewModelFactory viewModelFactory = xrefsPaletteFragment.hostInfo;
                if (viewModelFactory != null) {
                    return viewModelFactory;
                }
                // A null hostInfo means the factory was never set; this throws an
                // uninitialized-property error naming viewModelFactory, and the throw null after
                // it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
        }
    }
}
