/*
 * Two-argument function object that the blocks adapter calls with a block and a callback. Index 0
 * passes the block and its one-argument completion to the palette view model's runOrQueue. Any
 * other index first closes the palettes. It then works out whether the search box holds a query
 * and whether the device is a tablet, and asks the view model to add the block. For that request
 * the two-argument callback is wrapped in a PreviewCompletionCallback, which adds the tablet flag
 * to its result.
 */
package app.blockpalette;

import android.text.Editable;

import app.cad.command.BlockInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.drawing.DrawingViewModel;
import app.device.DeviceUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import text.KotlinStrings;

/**
 * Two-argument block callbacks of the palette; {@code index} selects preview request or long press.
 */
public final class BlockDropHandler extends Lambda implements Function2 {
    public final int index;
    public final BlocksPaletteFragment fragment;

    public BlockDropHandler(BlocksPaletteFragment blocksPaletteFragment, int i) {
        // Arity 2 matches Function2; both arguments arrive untyped and each branch casts them, so
        // a wrong argument type throws ClassCastException.
        super(2);
        this.index = i;
        this.fragment = blocksPaletteFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        BlocksPaletteFragment blocksPaletteFragment = this.fragment;
        switch (i) {
            case 0:
                BlockInfo blockInfo = (BlockInfo) obj;
                Function1 function1 = (Function1) obj2;
                Intrinsics.checkNotNullParameter(blockInfo, "block");
                Intrinsics.checkNotNullParameter(function1, "completion");
                BlocksPaletteFragmentCompanion blocksPaletteFragmentCompanion = BlocksPaletteFragment.Companion;
                // The view model decides whether to run the request now or hold it; the completion
                // goes through unchanged.
                blocksPaletteFragment.getViewModel().runOrQueue(blockInfo, function1);
                return unit;
            default:
                BlockInfo blockInfo2 = (BlockInfo) obj;
                Function2 errorCallback = (Function2) obj2;
                Intrinsics.checkNotNullParameter(blockInfo2, "block");
                Intrinsics.checkNotNullParameter(errorCallback, "completion");
                DrawingViewModel drawingViewModel = blocksPaletteFragment.getDrawingViewModel();
                DrawingViewModel.Companion filesFragmentCompanion = DrawingViewModel.Companion;
                drawingViewModel.setPalettesOpen(false);
                BlockPaletteViewModel viewModel = blocksPaletteFragment.getViewModel();
                Editable text = blocksPaletteFragment.getBinding().inputText.getText();
                // A query counts only if it has non-whitespace text: a null box, an empty one or
                // one holding only spaces all give false.
                boolean hasQuery = !(text == null || KotlinStrings.isBlank(text));
                // On a tablet the gesture is labelled "Drag and Drop", otherwise "Long Press", and
                // the same flag is later handed to the completion.
                boolean dragAndDrop = DeviceUtils.isTablet(viewModel.context);
                viewModel.onAddBlockRequested(blockInfo2, hasQuery, dragAndDrop ? "Drag and Drop" : "Long Press", new PreviewCompletionCallback(viewModel, errorCallback, dragAndDrop));
                return unit;
        }
    }
}
