package app.canvas.tasks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.actions.PaletteObserver;
import app.cad.command.Trace2;
import app.loading.ResizableBottomSheet;
import app.ui.binding.TraceActionsBinding;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;

/**
 * Bottom sheet of actions for one trace, passed in under "TRACE". It shares the parent palette's
 * TraceViewModel; the open row selects the trace, rename and delete ask for those requests, and
 * close hands the trace on as a TraceEvent2 (PaletteClickListener's ids 0, 1, 2 and 3).
 */
public final class TraceActionsFragment extends ResizableBottomSheet {
    public static final TraceActionsFragmentCompanion Companion = new TraceActionsFragmentCompanion();

    private TraceActionsBinding binding;

    /** The trace palette's view model; the sheet must be shown beside the palette (by its parent). */
    public final TraceViewModel getViewModel() {
        return new ViewModelProvider(requireParentFragment()).get(TraceViewModel.class);
    }

    /** The sheet's views, bound once the view exists. */
    public final TraceActionsBinding getBinding() {
        if (binding == null) {
            binding = (TraceActionsBinding) TraceActionsBinder.binder.invoke(requireView());
        }
        return binding;
    }

    /** Closes the sheet. */
    public final void f() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.trace_actions_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the sheet was not given its trace.
        Trace2 trace = (Trace2) requireArguments().getParcelable("TRACE");
        TraceActionsBinding views = getBinding();
        views.traceName.setText(trace.name);
        views.traceSpace.setText(trace.layoutName);
        views.traceCreatedBy.setText(trace.createdBy);
        views.open.setOnClickListener(new PaletteClickListener(this, trace, 0));
        views.rename.setOnClickListener(new PaletteClickListener(this, trace, 1));
        views.delete.setOnClickListener(new PaletteClickListener(this, trace, 2));
        views.close.setOnClickListener(new PaletteClickListener(this, trace, 3));
        // In trace mode only the trace being edited may be renamed or deleted.
        getViewModel().traceModeState.observe(getViewLifecycleOwner(), new PaletteObserver(this, 2, trace));
    }
}
