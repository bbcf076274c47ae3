/*
 * Single-argument callback for the property list adapters. When the user picks a value, it asks
 * LayersViewModel to apply that value to the layer and then leaves the page. The action set by
 * LayerPropertyListFragment decides how the value is read: 0 as an AcadColor, 1 as a line type
 * name, and any other value as a line weight name.
 */
package app.layers;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import coroutines.ContinuationFactory;
import app.cad.command.LayerInfo;
import app.cad.command.AcadColor;
import kotlin.jvm.functions.Function1;
import jobs.SharedSuspendBlock;
import kotlin.jvm.internal.Lambda;

public final class LayerPropertySelected extends Lambda implements Function1 {
    public final int action;
    public final LayerPropertyListFragment fragment;
    public final LayerInfo layer;

    public LayerPropertySelected(LayerPropertyListFragment fragment, LayerInfo layer, int action) {
        super(1);
        this.action = action;
        this.fragment = fragment;
        this.layer = layer;
    }

    @Override
    public final Object invoke(Object value) {
        // In each branch navigateBack follows the launch call directly, and the outcome of the
        // update is not checked here.
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        LayerPropertyListFragment fragment = this.fragment;
        switch (action) {
            case 0:
                {
                    // a color was picked
                    AcadColor color = (AcadColor) value;
                    LayersViewModel viewModel = fragment.getViewModel();
                    ContinuationFactory.launch(ViewModelKt.getViewModelScope(viewModel), null, 0,
                            new SharedSuspendBlock(viewModel, layer, color, null, 6), 3);
                    fragment.navigateBack();
                    return unit;
                }
            case 1:
                {
                    // a line type was picked
                    String name = (String) value;
                    LayersViewModel viewModel = fragment.getViewModel();
                    ContinuationFactory.launch(ViewModelKt.getViewModelScope(viewModel), null, 0,
                            new UpdateLayerPropertyTask(viewModel, layer, name, null, 0), 3);
                    fragment.navigateBack();
                    return unit;
                }
            default:
                {
                    // a line weight was picked
                    String name = (String) value;
                    LayersViewModel viewModel = fragment.getViewModel();
                    ContinuationFactory.launch(ViewModelKt.getViewModelScope(viewModel), null, 0,
                            new UpdateLayerPropertyTask(viewModel, layer, name, null, 1), 3);
                    fragment.navigateBack();
                    return unit;
                }
        }
    }
}
