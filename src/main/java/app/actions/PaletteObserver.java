/*
 * Serves as a single Observer for three callers, chosen by the variant given to the constructor.
 * Variants 0 and 1 take an AcadColor and mark it as the selected entry of a ColorSelectorAdapter,
 * checked against the model or the paper background list of the PaletteColorListFragment's view
 * model. Any other variant sets the enabled state of a TraceActionsFragment's rename and delete
 * buttons for one Trace2. What self and observer hold depends on variant, so the constructor
 * arguments must match the casts made in onChanged.
 */
package app.actions;

import adapters.ColorSelectorAdapter;
import app.cad.command.AcadColor;
import app.cad.command.Trace2;
import app.canvas.tasks.TraceActionsFragment;
import app.canvas.tasks.TraceActionsFragmentCompanion;

import androidx.lifecycle.Observer;

import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PaletteObserver implements Observer {
    public final int variant;
    /**
     * Cast in onChanged to the PaletteColorListFragment for variants 0 and 1, and to the Trace2
     * the buttons belong to otherwise.
     */
    public final Object observer;
    /**
     * Cast to the ColorSelectorAdapter for variants 0 and 1, and to the TraceActionsFragment
     * otherwise.
     */
    public final Object self;

    /**
     * Note the argument order: obj becomes self and obj2 becomes observer, the reverse of the
     * field order.
     */
    public PaletteObserver(Object obj, int variant, Object obj2) {
        this.variant = variant;
        this.self = obj;
        this.observer = obj2;
    }

    // Variants 0 and 1 mark the selected model or paper background color; the default one
    // enables the trace actions when no other trace is selected.
    @Override
    public final void onChanged(Object obj) {
        switch (this.variant) {
            case 0:
                ColorSelectorAdapter modelSelector = (ColorSelectorAdapter) this.self;
                PaletteColorListFragment modelFragment = (PaletteColorListFragment) this.observer;
                AcadColor color = (AcadColor) obj;
                PaletteColorListFragment.Companion viewModelHost = PaletteColorListFragment.Companion;
                ArrayList modelColors = modelFragment.getViewModel().modelBackgroundColors;
                // A null color fails here, before setSelectedItem is reached.
                Intrinsics.checkNotNull(color);
                modelSelector.setSelectedItem(modelColors, color);
                return;
            case 1:
                ColorSelectorAdapter paperSelector = (ColorSelectorAdapter) this.self;
                PaletteColorListFragment paperFragment = (PaletteColorListFragment) this.observer;
                AcadColor color2 = (AcadColor) obj;
                PaletteColorListFragment.Companion viewModelHost2 = PaletteColorListFragment.Companion;
                ArrayList paperColors = paperFragment.getViewModel().paperBackgroundColors;
                // Same null check as the model branch, run before the paper list is searched.
                Intrinsics.checkNotNull(color2);
                paperSelector.setSelectedItem(paperColors, color2);
                return;
            default:
                TraceActionsFragment traceFragment = (TraceActionsFragment) this.self;
                Trace2 trace = (Trace2) this.observer;
                Boolean value = (Boolean) obj;
                TraceActionsFragmentCompanion traceActionsFragmentCompanion = TraceActionsFragment.Companion;
                TraceViewModel viewModel = traceFragment.getViewModel();
                boolean enabled;
                // Outside trace mode both buttons are enabled. In trace mode they are enabled only
                // for the trace whose name equals the active trace's name, so they are disabled
                // when there is no active trace, since name.equals(null) is false.
                if (Boolean.TRUE.equals(viewModel.traceModeState.e())) {
                    String name = trace.name;
                    Intrinsics.checkNotNullParameter(name, "name");
                    Trace2 selected = (Trace2) viewModel.activeTrace.e();
                    enabled = name.equals(selected != null ? selected.name : null);
                } else {
                    enabled = true;
                }
                // Both buttons always get the same state.
                traceFragment.getBinding().rename.setEnabled(enabled);
                traceFragment.getBinding().delete.setEnabled(enabled);
                return;
        }
    }
}
