/*
 * Reacts in n to an old value, a new value and a KProperty, with switchId, fixed by the
 * constructor used, choosing one of three reactions. For a DrawingViewModel's EditorState it
 * tracks whether palettes are open and republishes the new state. For a DrawingViewModel Boolean
 * it copies the flag into the editor state. For a SearchViewModel Boolean it switches the
 * empty-state views between result and font display.
 */
package app.drawing;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import search.ui.SearchViewModel;

public final class ViewModelObservableProperty extends a6.c_2 {

   public final int switchId;
   public final androidx.lifecycle.i1_2 owner;

   /**
    * The constructors pair each switchId with the owner type n casts to: 0 with DrawingViewModel
    * and an initial EditorState, 2 with SearchViewModel starting at TRUE, and 1 with
    * DrawingViewModel starting at FALSE.
    */
   public ViewModelObservableProperty(EditorState initialState, DrawingViewModel viewModel) {
      super(6, initialState);
      this.switchId = 0;
      this.owner = viewModel;
   }

   public ViewModelObservableProperty(SearchViewModel viewModel) {
      super(6, Boolean.TRUE);
      this.switchId = 2;
      this.owner = viewModel;
   }

   public ViewModelObservableProperty(DrawingViewModel viewModel) {
      super(6, Boolean.FALSE);
      this.switchId = 1;
      this.owner = viewModel;
   }

   @Override
   public final void n(Object oldValue, Object newValue, KProperty property) {
      switch (this.switchId) {
      case 0: {
         Intrinsics.checkNotNullParameter(property, "property");
         EditorState newState = (EditorState) newValue;
         EditorState oldState = (EditorState) oldValue;
         DrawingViewModel viewModel = (DrawingViewModel) this.owner;
         boolean palettesOpen = newState.palettesOpen;
         // Palette tracking runs only while tokenizationManager.shouldRunTimer() is true;
         // otherwise only the new state is posted.
         if (viewModel.tokenizationManager.shouldRunTimer()) {
            if (palettesOpen) {
               // TAG_PALETTE is added to the ArraySet in traceSettingsState, and FALSE posted to
               // paperChangedLive, only when isDrawingFileNamed("TAG_PALETTE") is false; the set
               // ignores a duplicate add in any case.
               if (!DrawingViewModel.isDrawingFileNamed("TAG_PALETTE")) {
                  ((androidx.collection.ArraySet) viewModel.traceSettingsState.getValue()).add("TAG_PALETTE");
                  viewModel.paperChangedLive.postValue(Boolean.FALSE);
               }
            } else {
               // Closed palettes release the tag through onPendingRequestFinished whether or not
               // it was added.
               viewModel.onPendingRequestFinished("TAG_PALETTE");
            }
         }

         // Posted on every change, whichever palette branch ran.
         viewModel.editorStateLive.postValue(newState);
         return;
      }
      case 1: {
         Intrinsics.checkNotNullParameter(property, "property");
         boolean enabled = (Boolean) newValue;
         ((Boolean) oldValue).getClass();
         DrawingViewModel viewModel = (DrawingViewModel) this.owner;
         // The old value is only null-checked; the new flag goes into a copy of the current editor
         // state built by EditorState.copy, which setEditorState stores back.
         viewModel.setEditorState(EditorState.copy(viewModel.getEditorState(), false, enabled, false, false, false, null, false, 253));
         return;
      }
      default: {
         SearchViewModel viewModel = (SearchViewModel) this.owner;
         androidx.lifecycle.h0_2 resultVisible = viewModel.emptyStateFontResultVisible;
         androidx.lifecycle.h0_2 imageResource = viewModel.emptyStateImageResource;
         androidx.lifecycle.h0_2 fontVisible = viewModel.emptyStateFontVisible;
         androidx.lifecycle.h0_2 errorVisible = viewModel.errorMessageVisible;
         Intrinsics.checkNotNullParameter(property, "property");
         boolean active = (Boolean) newValue;
         ((Boolean) oldValue).getClass();
         java.util.List empty = kotlin.collections.CollectionsKt.emptyList();
         // Active shows the result view and hides the font view, and inactive does the reverse; in
         // both cases errorVisible gets FALSE and imageResource gets an empty list.
         if (active) {
            Boolean hidden = Boolean.FALSE;
            errorVisible.m(hidden);
            fontVisible.m(hidden);
            imageResource.m(empty);
            resultVisible.m(Boolean.TRUE);
         } else {
            Boolean hidden = Boolean.FALSE;
            resultVisible.m(hidden);
            fontVisible.m(Boolean.TRUE);
            errorVisible.m(hidden);
            imageResource.m(empty);
         }
         return;
      }
      }
   }
}
