/*
 * Handles an AcadColor chosen in a PaletteColorListFragment. Both kinds fetch the fragment's
 * PalettesViewModel, pass its viewModelScope and a new UploadFontRepository to bp.f0_2.w, and then
 * dismiss the fragment.
 */
package app.actions;

import androidx.lifecycle.ViewModelKt;

import app.cad.command.AcadColor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PanelEventHandler extends Lambda implements Function1 {
    public final PaletteColorListFragment owner;
    /**
     * Kind 0 selects the first branch, and every other value selects the second.
     */
    public final int kind;

    public PanelEventHandler(PaletteColorListFragment owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AcadColor it = (AcadColor) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                PaletteColorListFragment.Companion companion = PaletteColorListFragment.Companion;
                PalettesViewModel viewModel = this.owner.getViewModel();
                // The last UploadFontRepository argument is 0 here and 1 in the other branch,
                // which is the only difference between the two kinds.
                bp.f0_2.w(ViewModelKt.getViewModelScope(viewModel), null, 0, new UploadFontRepository(viewModel, it, null, 0), 3);
                // Both kinds dismiss the fragment after the hand-off to bp.f0_2.w.
                owner.dismiss();
                return ao.a0_2.a;
            default:
                AcadColor fontData = (AcadColor) obj;
                Intrinsics.checkNotNullParameter(fontData, "it");
                PaletteColorListFragment.Companion companion2 = PaletteColorListFragment.Companion;
                PalettesViewModel vm = owner.getViewModel();
                bp.f0_2.w(ViewModelKt.getViewModelScope(vm), null, 0, new UploadFontRepository(vm, fontData, null, 1), 3);
                owner.dismiss();
                return ao.a0_2.a;
        }
    }
}
