/*
 * Supplies the no-argument values the palette fragment needs, chosen by variant. 0 returns the
 * parent fragment, 2 the fragment itself and any variant above 2 the view model factory, while 1
 * scrolls the property list back to its top. Variants 0, 2 and 3 are the owner and factory
 * producers passed in the fragment's constructor.
 */
package app.palette;

import androidx.fragment.app.Fragment;

import app.cad.canvas.ViewModelFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PropertiesPaletteLambda extends Lambda implements Function0 {

    public final int variant;
    public final PropertiesPaletteFragment fragment;

    public PropertiesPaletteLambda(final PropertiesPaletteFragment fragment, final int variant) {
        super(0);
        this.variant = variant;
        this.fragment = fragment;
    }

    public final Object invoke() {
        final PropertiesPaletteFragment fragment = this.fragment;
        switch (this.variant) {
            case 0: {
                // owner of the shared drawing view model
                final Fragment requireParentFragment = fragment.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment(...)");
                return requireParentFragment;
            }
            case 1:
                // Scrolling needs the binding, which exists only while the view does; without a
                // view this does nothing and still returns Unit.
                if (fragment.getView() != null) {
                    final PropertiesPaletteCompanion companion = PropertiesPaletteFragment.Companion;
                    fragment.getBinding1().items.scrollToPosition(0);
                }
                return Unit.INSTANCE;
            case 2:
                // owner of the palette's own view model
                return fragment;
            // Reached for variant 3 and above. It throws UninitializedPropertyAccessException when
            // onAttach never set the factory, so the properties view model must not be requested
            // before a successful onAttach.
            default: {
                final ViewModelFactory viewModelFactory = fragment.viewModelFactory;
                if (viewModelFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                    throw null;
                }
                return viewModelFactory;
            }
        }
    }
}
