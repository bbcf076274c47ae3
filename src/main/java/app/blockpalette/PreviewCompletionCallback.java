/*
 * Adapts the view model's one-argument Boolean completion to a two-argument callback by adding the
 * drag-and-drop flag captured at construction; for example, on a tablet invoke(true) calls
 * completion(true, true).
 */
package app.blockpalette;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PreviewCompletionCallback extends Lambda implements Function1 {
    public final Function2 completion;
    public final boolean dragAndDrop;
    public final BlockPaletteViewModel viewModel;

    public PreviewCompletionCallback(BlockPaletteViewModel blockPaletteViewModel, Function2 errorCallback, boolean z) {
        super(1);
        this.viewModel = blockPaletteViewModel;
        this.completion = errorCallback;
        this.dragAndDrop = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Boolean argument throws ClassCastException here.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        BlockPaletteViewModel blockPaletteViewModel = this.viewModel;
        blockPaletteViewModel.getClass();
        this.completion.invoke(Boolean.valueOf(booleanValue), Boolean.valueOf(this.dragAndDrop));
        return Unit.INSTANCE;
    }
}
