/*
 * Handles clicks on the blocks palette buttons for one BlocksPaletteFragment, with kind choosing
 * the branch. Each branch builds a NewBlockCommandHandler for the fragment's BlockPaletteViewModel
 * and passes it to f0_2.w together with the view model's scope. Kinds 0 and 1 also close the
 * palettes through DrawingViewModel first.
 */
package app.blockpalette;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.drawing.DrawingViewModel;

import bp.f0_2;

public final class BlockPaletteClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Read on every click, so the fragment's view models are fetched at click time rather than at
     * construction.
     */
    public final BlocksPaletteFragment owner;

    public BlockPaletteClickListener(BlocksPaletteFragment blocksPaletteFragment, int i) {
        this.kind = i;
        this.owner = blocksPaletteFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // Kinds 0 and 1 run the same steps. They close the palettes first, then launch a
            // kind-2 BlocksPaletteCoroutine on the io dispatcher in the view model's scope.
            case 0:
                BlocksPaletteFragment this$0 = this.owner;
                BlocksPaletteFragmentCompanion blocksPaletteFragmentCompanion = BlocksPaletteFragment.Companion;
                DrawingViewModel drawingViewModel = this$0.getDrawingViewModel();
                DrawingViewModel.Companion drawingViewModelCompanion = DrawingViewModel.Companion;
                drawingViewModel.setPalettesOpen(false);
                BlockPaletteViewModel viewModel = this$0.getViewModel();
                f0_2.w(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher.io, 0, new NewBlockCommandHandler(viewModel, null, 2), 2);
                return;
            case 1:
                BlocksPaletteFragment this$02 = this.owner;
                BlocksPaletteFragmentCompanion blocksPaletteFragmentCompanion2 = BlocksPaletteFragment.Companion;
                DrawingViewModel drawingViewModel2 = this$02.getDrawingViewModel();
                DrawingViewModel.Companion drawingViewModelCompanion2 = DrawingViewModel.Companion;
                drawingViewModel2.setPalettesOpen(false);
                BlockPaletteViewModel viewModel2 = this$02.getViewModel();
                f0_2.w(ViewModelKt.getViewModelScope(viewModel2), viewModel2.dispatcher.io, 0, new NewBlockCommandHandler(viewModel2, null, 2), 2);
                return;
            default:
                // Unlike kinds 0 and 1, this leaves the palettes open. It passes no dispatcher, a
                // handler built with 1 instead of 2, and 3 as the last argument.
                BlocksPaletteFragment this$03 = this.owner;
                BlocksPaletteFragmentCompanion blocksPaletteFragmentCompanion3 = BlocksPaletteFragment.Companion;
                BlockPaletteViewModel viewModel3 = this$03.getViewModel();
                f0_2.w(ViewModelKt.getViewModelScope(viewModel3), null, 0, new NewBlockCommandHandler(viewModel3, null, 1), 3);
                return;
        }
    }
}
