/*
 * Turns a tap on one row of the layer actions sheet into that row's action for one layer.
 * switchIndex 0 to 4 start a coroutine on the sheet's LayersViewModel. Index 5, 6 and any other
 * value open a LayerPropertyListFragment for color, line type or line weight. Every branch ends by
 * dismissing the sheet, so the coroutine runs in the view model's scope and the new fragment is
 * hosted by the sheet's parent.
 */
package app.layers;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.cad.command.LayerInfo;
import app.cad.command.PropertyType;
import coroutines.ContinuationFactory;

/**
 * One instance serves one row; the three fields are fixed at construction and onClick reads them
 * on every tap.
 */
public final class LayerActionClickListener implements View.OnClickListener {
    public final LayerActionsFragment sheet;
    public final LayerInfo layer;
    /**
     * Selects the action: 0 to 6 are explicit cases, and every other value, negatives included,
     * falls to the line-weight case.
     */
    public final int switchIndex;

    public LayerActionClickListener(LayerActionsFragment layerActionsFragment, LayerInfo layerInfo, int switchIndex) {
        this.switchIndex = switchIndex;
        this.sheet = layerActionsFragment;
        this.layer = layerInfo;
    }

    /**
     * Sets the same fields as the first constructor with the layer and sheet arguments swapped, so
     * both constructors leave the listener in the same state.
     */
    public LayerActionClickListener(LayerInfo layerInfo, LayerActionsFragment layerActionsFragment, int switchindex) {
        this.switchIndex = switchindex;
        this.layer = layerInfo;
        this.sheet = layerActionsFragment;
    }

    @Override
    public final void onClick(View view) {
        int switchIndex = this.switchIndex;
        LayerActionsFragment layerActionsFragment = this.sheet;
        LayerInfo layerInfo = this.layer;
        switch (switchIndex) {
            case 0:
                LayerActionsCompanion layerActionsCompanion = LayerActionsFragment.Companion;
                // The sheet's view model is cast to LayersViewModel; a view model of any other
                // type throws ClassCastException here.
                LayersViewModel layerViewModel = (LayersViewModel) layerActionsFragment.getViewModel();
                // The coroutine is launched in the view model's scope rather than the sheet's, so
                // dismissing the sheet on the next line does not cancel it. The first argument of
                // LayerActionContinuation selects the operation: 2 here, then 1 and 3 in the next
                // two cases.
                ContinuationFactory.launch(ViewModelKt.getViewModelScope(layerViewModel), null, 0, new LayerActionContinuation(2, layerViewModel, null, layerInfo), 3);
                layerActionsFragment.dismissSheet();
                return;
            case 1:
                LayerActionsCompanion layerActionsCompanion2 = LayerActionsFragment.Companion;
                LayersViewModel layerViewModel2 = (LayersViewModel) layerActionsFragment.getViewModel();
                ContinuationFactory.launch(ViewModelKt.getViewModelScope(layerViewModel2), null, 0, new LayerActionContinuation(1, layerViewModel2, null, layerInfo), 3);
                layerActionsFragment.dismissSheet();
                return;
            case 2:
                LayerActionsCompanion layerActionsCompanion3 = LayerActionsFragment.Companion;
                LayersViewModel layerViewModel3 = (LayersViewModel) layerActionsFragment.getViewModel();
                ContinuationFactory.launch(ViewModelKt.getViewModelScope(layerViewModel3), null, 0, new LayerActionContinuation(3, layerViewModel3, null, layerInfo), 3);
                layerActionsFragment.dismissSheet();
                return;
            case 3:
                LayerActionsCompanion layerActionsCompanion4 = LayerActionsFragment.Companion;
                LayersViewModel layerViewModel4 = (LayersViewModel) layerActionsFragment.getViewModel();
                // Cases 3 and 4 build a LayerActionSuspendLambda rather than a
                // LayerActionContinuation, with selectors 2 and 0.
                ContinuationFactory.launch(ViewModelKt.getViewModelScope(layerViewModel4), null, 0, new LayerActionSuspendLambda(2, layerViewModel4, null, layerInfo), 3);
                layerActionsFragment.dismissSheet();
                return;
            case 4:
                LayerActionsCompanion layerActionsCompanion5 = LayerActionsFragment.Companion;
                LayersViewModel layerViewModel5 = (LayersViewModel) layerActionsFragment.getViewModel();
                ContinuationFactory.launch(ViewModelKt.getViewModelScope(layerViewModel5), null, 0, new LayerActionSuspendLambda(0, layerViewModel5, null, layerInfo), 3);
                layerActionsFragment.dismissSheet();
                return;
            case 5:
                LayerActionsCompanion layerActionsCompanion6 = LayerActionsFragment.Companion;
                LayerPropertyListFactory layerPropertyListFactory = LayerPropertyListFragment.Companion;
                PropertyType propertyType = PropertyType.COLOR;
                layerPropertyListFactory.getClass();
                // The factory stores the layer and the property type in the new fragment's
                // arguments.
                LayerPropertyListFragment fragment2 = LayerPropertyListFactory.newInstance(layerInfo, propertyType);
                // The list is hosted by the parent fragment's child manager under a fixed tag, so
                // it is not tied to this sheet, which is dismissed next. requireParentFragment
                // throws IllegalStateException when the sheet has no parent fragment.
                fragment2.present(layerActionsFragment.requireParentFragment().getChildFragmentManager(), "LayerPropertyListFragment");
                layerActionsFragment.dismissSheet();
                return;
            case 6:
                LayerActionsCompanion layerActionsCompanion7 = LayerActionsFragment.Companion;
                LayerPropertyListFactory layerPropertyListFactory2 = LayerPropertyListFragment.Companion;
                PropertyType propertyType2 = PropertyType.LINE_TYPE;
                layerPropertyListFactory2.getClass();
                LayerPropertyListFragment fragment22 = LayerPropertyListFactory.newInstance(layerInfo, propertyType2);
                fragment22.present(layerActionsFragment.requireParentFragment().getChildFragmentManager(), "LayerPropertyListFragment");
                layerActionsFragment.dismissSheet();
                return;
            default:
                // Reached for 7 and for any index not listed above; opens the property list for
                // line weight.
                LayerActionsCompanion layerActionsCompanion8 = LayerActionsFragment.Companion;
                LayerPropertyListFactory layerPropertyListFactory3 = LayerPropertyListFragment.Companion;
                PropertyType propertyType3 = PropertyType.LINE_WEIGHT;
                layerPropertyListFactory3.getClass();
                LayerPropertyListFragment fragment23 = LayerPropertyListFactory.newInstance(layerInfo, propertyType3);
                fragment23.present(layerActionsFragment.requireParentFragment().getChildFragmentManager(), "LayerPropertyListFragment");
                layerActionsFragment.dismissSheet();
                return;
        }
    }
}
