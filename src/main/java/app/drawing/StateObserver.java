/*
 * Each instance is bound to one view model and one case index. invoke receives an EditorState and
 * passes one of the view model's fields, together with a NotReadOnlyPredicate built from that
 * state, to d1_2.j, returning its result.
 */
package app.drawing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps one of the view model's live values through a predicate bound to the given editor state.
 */
public final class StateObserver extends Lambda implements Function1
{
    public final int caseIndex;
    public final DrawingViewModel viewModel;

    public StateObserver(DrawingViewModel viewModel, int i) {
        super(1);

        this.caseIndex = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        // Case 0 uses isFullScreenLive and case 1 uses fullScreenState. Any other index falls
        // through to paletteVisibilityLive, and the predicate gets the matching index, which is 2
        // for the default.
        switch (this.caseIndex) {
            case 0: {
                EditorState editorState = (EditorState) p1;
                return androidx.lifecycle.d1_2.j(this.viewModel.isFullScreenLive, new NotReadOnlyPredicate(editorState, 0));
            }
            case 1: {
                EditorState editorState = (EditorState) p1;
                return androidx.lifecycle.d1_2.j(this.viewModel.fullScreenState, new NotReadOnlyPredicate(editorState, 1));
            }
            default: {
                EditorState editorState = (EditorState) p1;
                return androidx.lifecycle.d1_2.j(this.viewModel.paletteVisibilityLive, new NotReadOnlyPredicate(editorState, 2));
            }
        }
    }
}
