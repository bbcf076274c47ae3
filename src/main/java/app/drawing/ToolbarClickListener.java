/*
 * Handles clicks on editor and trace toolbar controls, choosing the action from the actionId fixed
 * at construction. Editor actions go to the owning EditorFragment's DrawingViewModel, either as
 * direct calls or as a ViewModelUpdateCoroutine or ToolbarActionCoroutine passed with the view
 * model's scope and main dispatcher to bp.f0_2.w. Trace actions go to the fragment's
 * TraceViewModel. Any id outside 0 to 6 collapses the toolbar.
 */
package app.drawing;

import android.view.View;

import app.analytics.ValueFlagEvent;
import app.cad.command.Trace2;
import app.cad.command.TraceAuthor;
import app.canvas.tasks.ShowTraceInfoCoroutine;
import app.cloud2.ViewConfig;
import app.trace.TracePanel;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;

import java.text.DateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ToolbarClickListener implements View.OnClickListener {

   public final int actionId;
   public final EditorFragment owner;

   public ToolbarClickListener(EditorFragment owner, int actionId) {
      this.actionId = actionId;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      EditorFragment.Companion companion = EditorFragment.Companion;
      switch (this.actionId) {
      case 0:
         this.owner.getEditorViewModel().onPrimaryToolClicked();
         return;
      case 1: {
         DrawingViewModel viewModel = this.owner.getEditorViewModel();
         // Selector 0 of ViewModelUpdateCoroutine reports the exit-full-screen event and leaves
         // full screen when a canvas engine exists.
         bp.f0_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), viewModel.coroutineDispatcher.main, 0, new ViewModelUpdateCoroutine(viewModel, null, 0), 2);
         return;
      }
      case 2: {
         DrawingViewModel viewModel = this.owner.getEditorViewModel();
         // Selector 3 is the same one used for ordinal 0 in EditModeMenuItemListener, so both
         // controls run the same toolbar action.
         bp.f0_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), viewModel.coroutineDispatcher.main, 0, new ToolbarActionCoroutine(viewModel, null, 3), 2);
         return;
      }
      case 3:
         this.owner.getTraceViewModel().showPanel(TracePanel.VISOR);
         return;
      case 4:
         this.owner.getTraceViewModel().dismissPanel();
         return;
      case 5: {
          TraceViewModel model = this.owner.getTraceViewModel();
          Trace2 trace = (Trace2) model.getActiveTrace().getValue();
          // Nothing happens unless an active trace and its author list are both present.
          if (trace != null) {
              List authors = (List) model.getActiveTraceAuthors().getValue();
              if (authors != null) {
                  // A single author is described inline from the trace itself; zero or several
                  // authors go to ShowTraceInfoCoroutine instead.
                  if (((Collection) authors).size() == 1) {
                      TraceAuthor author = (TraceAuthor) bo.m_2.C0(authors);
                      String authorName = author.firstName + " " + author.lastName;
                      Date modified = trace.getModifiedDate();
                      // With no modified date, nothing is shown at all for a single author.
                      if (modified != null) {
                          // DateFormat style 3 is SHORT, so time and day use the default locale's
                          // short forms.
                          String time = DateFormat.getTimeInstance(3).format(modified);
                          String day = DateFormat.getDateInstance(3).format(modified);
                          // The format arguments are the time, a space and the day as one string,
                          // then the first name, a space and the last name.
                          ViewConfig config = new ViewConfig(R.string.trace_visor_indicator, CollectionsKt.listOf(new String[]{time + " " + day, authorName}), null, null, 28);
                          model.messageEvent.j(new ValueFlagEvent(config));
                      }
                  } else {
                      bp.f0_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(model), model.coroutineDispatcher.main, 0, new ShowTraceInfoCoroutine(model, trace, null), 2);
                  }
              }
          }
          return;
      }
      case 6:
         this.owner.getEditorViewModel().onSecondaryToolClicked();
         return;
      default:
         // Any other id, including unlisted ones, collapses the toolbar.
         this.owner.getEditorViewModel().setToolbarExpanded(false);
      }
   }
}
