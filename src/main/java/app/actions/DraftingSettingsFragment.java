/*
 * Shows the drafting settings palette. The constructor sets up lazy access to a
 * DraftingSettingsViewModel and a DrawingViewModel, and a view binding for
 * drafting_settings_palette. onAttach must get a factory from the DrawingViewModel's
 * fileLockManagerHolder. If it cannot, it pops the parent's child back stack and onViewCreated
 * does nothing. With the factory present, onViewCreated subscribes one observer per LiveData field
 * of the settings view model, scoped to the view lifecycle. It then attaches click and
 * checked-change listeners that send user input to SettingsPaletteClickListener and
 * SnapToggleListener instances.
 */
package app.actions;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.databinding.DraftingSettingsPaletteBinding;

import app.analytics.LiveDataObserver;
import app.viewbinding.FragmentViewBindingKt;
import app.cad.canvas.ViewModelFactory;
import app.clicks.FunctionWrapper;
import app.clicks.SwitchLambda2;
import app.dependencies.ViewModelComponent;
import app.drawing.DrawingViewModel;
import app.layers.DelegateProvider;
import app.layers.ViewModelLambda;
import app.lifecycle.EvaluationStore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DraftingSettingsFragment extends Fragment {
    /**
     * Holds the KProperty for the binding delegate; getBinding passes element 0 to the
     * EvaluationStore, so the array order must match the static initializer.
     */
    public static final KProperty[] delegatedProperties;
    public static final Companion Companion;
    /**
     * Set only in onAttach, and only when the DrawingViewModel exposes a non-null component; while
     * it is null, onViewCreated skips all setup.
     */
    public ViewModelFactory viewModelFactory;
    public final Lazy viewModelLazy;
    public final EvaluationStore binding;
    public final Lazy drawingViewModelLazy;

    static {
        // Describes the binding property by name and getter signature, giving the delegate read in
        // getBinding a reflective handle for it.
        qo.p_2 bindingProperty = new qo.p_2(DraftingSettingsFragment.class, "binding",
                "getBinding()Lcom/evrinex/autocadws/databinding/DraftingSettingsPaletteBinding;");
        delegatedProperties = new KProperty[]{bindingProperty};
        Companion = new Companion();
    }

    /** The companion object under the name its listeners use. */
    public static final class Companion extends DraftingSettingsCompanion {
    }

    public DraftingSettingsFragment() {
        // Passing the layout id to the Fragment constructor lets Fragment inflate
        // drafting_settings_palette itself, so no onCreateView override is needed.
        super(R.layout.drafting_settings_palette);
        FragmentProvider factoryProducer = new FragmentProvider(this, 2);
        FragmentProvider ownerProducer = new FragmentProvider(this, 1);
        // NONE skips Kotlin's lazy locking, so both owner lazies must be read from a single
        // thread, the main thread on which fragment callbacks run.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        Lazy owner = LazyKt.lazy(mode, new DelegateProvider(26, ownerProducer));
        // Following createViewModelLazy's parameter order, the two ViewModelLambda objects supply
        // the ViewModelStore and the CreationExtras from the lazily resolved owner, and
        // factoryProducer supplies the factory; nothing is looked up before the first getViewModel
        // call.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(DraftingSettingsViewModel.class),
                new ViewModelLambda(owner, 24), new ViewModelLambda(owner, 25), factoryProducer);
        // The returned store is what getBinding reads, using the KProperty from
        // delegatedProperties.
        this.binding = FragmentViewBindingKt.viewBinding(this, DraftingSettingsBinder.bindFunction);
        FragmentProvider drawingOwnerProducer = new FragmentProvider(this, 0);
        Lazy drawingOwner = LazyKt.lazy(mode, new DelegateProvider(27, drawingOwnerProducer));
        // Built like viewModelLazy but from its own owner lazy, with a SwitchLambda2 instead of a
        // FragmentProvider as the factory producer.
        this.drawingViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(DrawingViewModel.class),
                new ViewModelLambda(drawingOwner, 26), new ViewModelLambda(drawingOwner, 27),
                new SwitchLambda2(this, 28, drawingOwner));
    }

    /**
     * Goes back to the delegate on every call; onViewCreated calls it once per row it touches
     * rather than keeping the binding in a local.
     */
    public final DraftingSettingsPaletteBinding getBinding() {
        return (DraftingSettingsPaletteBinding) this.binding.getValue(this, delegatedProperties[0]);
    }

    public final DraftingSettingsViewModel getViewModel() {
        return (DraftingSettingsViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Resolving drawingViewModelLazy may create the DrawingViewModel here, so a
            // RuntimeException from that creation, or from createViewModels, lands in the catch
            // below.
            ViewModelComponent viewModelComponent = ((DrawingViewModel) this.drawingViewModelLazy.getValue()).fileLockManagerHolder;
            if (viewModelComponent == null) {
                // Removes this palette when no component is available; viewModelFactory stays
                // null, so onViewCreated returns early.
                requireParentFragment().getChildFragmentManager().popBackStack();
            } else {
                this.viewModelFactory = viewModelComponent.createViewModels();
            }
        } catch (RuntimeException e) {
            // Same fallback as the null case, so a failure while resolving the drawing view model
            // or building the factory closes the palette instead of ending attach with an
            // exception.
            requireParentFragment().getChildFragmentManager().popBackStack();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Guards every getViewModel call below: with no factory from onAttach, the view is left
        // without observers or listeners.
        if (this.viewModelFactory == null) {
            return;
        }
        // 8 is View.GONE, so the logging toggle and its category are hidden and the next lines
        // disable its switch; that switch still gets a SnapToggleListener further down.
        getBinding().activityInsightsViewedLoggingToggle.setVisibility(8);
        getBinding().activityInsightsSettingsCategory.setVisibility(8);
        View itemOneView = getBinding().activityInsightsViewedLoggingToggle.getSwitch();
        if (itemOneView != null) {
            itemOneView.setEnabled(false);
        }
        // Each LiveData gets its own ViewStateObserver, wrapped in FunctionWrapper and tied to
        // getViewLifecycleOwner(). The observers are removed when the view is destroyed and
        // registered again on the next onViewCreated, instead of piling up on the fragment's own
        // lifecycle.
        LiveData hatchPattern = getViewModel().hatchPatternLive;
        LifecycleOwner hatchPatternOwner = getViewLifecycleOwner();
        ViewStateObserver hatchPatternObserver = new ViewStateObserver(this, 6);
        hatchPattern.observe(hatchPatternOwner, new FunctionWrapper(12, hatchPatternObserver));
        LiveData hatchAngle = getViewModel().hatchAngleLive;
        LifecycleOwner hatchAngleOwner = getViewLifecycleOwner();
        ViewStateObserver hatchAngleObserver = new ViewStateObserver(this, 7);
        hatchAngle.observe(hatchAngleOwner, new FunctionWrapper(12, hatchAngleObserver));
        LiveData hatchScale = getViewModel().hatchScaleLive;
        LifecycleOwner hatchScaleOwner = getViewLifecycleOwner();
        ViewStateObserver hatchScaleObserver = new ViewStateObserver(this, 8);
        hatchScale.observe(hatchScaleOwner, new FunctionWrapper(12, hatchScaleObserver));
        LiveData hatchOffset = getViewModel().hatchOffsetLive;
        LifecycleOwner hatchOffsetOwner = getViewLifecycleOwner();
        ViewStateObserver hatchOffsetObserver = new ViewStateObserver(this, 9);
        hatchOffset.observe(hatchOffsetOwner, new FunctionWrapper(12, hatchOffsetObserver));
        LiveData hatchColor = getViewModel().hatchColorLive;
        LifecycleOwner hatchColorOwner = getViewLifecycleOwner();
        ViewStateObserver hatchColorObserver = new ViewStateObserver(this, 10);
        hatchColor.observe(hatchColorOwner, new FunctionWrapper(12, hatchColorObserver));
        LiveData boundary = getViewModel().boundaryLive;
        LifecycleOwner boundaryOwner = getViewLifecycleOwner();
        ViewStateObserver boundaryObserver = new ViewStateObserver(this, 11);
        boundary.observe(boundaryOwner, new FunctionWrapper(12, boundaryObserver));
        LiveData lineType = getViewModel().lineTypeLive;
        LifecycleOwner lineTypeOwner = getViewLifecycleOwner();
        ViewStateObserver lineTypeObserver = new ViewStateObserver(this, 12);
        lineType.observe(lineTypeOwner, new FunctionWrapper(12, lineTypeObserver));
        LiveData lineWeight = getViewModel().lineWeightLive;
        LifecycleOwner lineWeightOwner = getViewLifecycleOwner();
        ViewStateObserver lineWeightObserver = new ViewStateObserver(this, 13);
        lineWeight.observe(lineWeightOwner, new FunctionWrapper(12, lineWeightObserver));
        LiveData boundaryMode = getViewModel().boundaryModeLive;
        LifecycleOwner boundaryModeOwner = getViewLifecycleOwner();
        ViewStateObserver boundaryModeObserver = new ViewStateObserver(this, 14);
        boundaryMode.observe(boundaryModeOwner, new FunctionWrapper(12, boundaryModeObserver));
        LiveData layer = getViewModel().layerLive;
        LifecycleOwner layerOwner = getViewLifecycleOwner();
        ViewStateObserver layerObserver = new ViewStateObserver(this, 0);
        layer.observe(layerOwner, new FunctionWrapper(12, layerObserver));
        LiveData lineScale = getViewModel().lineScaleLive;
        LifecycleOwner lineScaleOwner = getViewLifecycleOwner();
        ViewStateObserver lineScaleObserver = new ViewStateObserver(this, 1);
        lineScale.observe(lineScaleOwner, new FunctionWrapper(12, lineScaleObserver));
        LiveData colorIndex = getViewModel().colorIndexLive;
        LifecycleOwner colorIndexOwner = getViewLifecycleOwner();
        ViewStateObserver colorIndexObserver = new ViewStateObserver(this, 2);
        colorIndex.observe(colorIndexOwner, new FunctionWrapper(12, colorIndexObserver));
        LiveData transparency = getViewModel().transparencyLive;
        LifecycleOwner transparencyOwner = getViewLifecycleOwner();
        ViewStateObserver transparencyObserver = new ViewStateObserver(this, 3);
        transparency.observe(transparencyOwner, new FunctionWrapper(12, transparencyObserver));
        LiveData plotStyle = getViewModel().plotStyleLive;
        LifecycleOwner plotStyleOwner = getViewLifecycleOwner();
        ViewStateObserver plotStyleObserver = new ViewStateObserver(this, 4);
        plotStyle.observe(plotStyleOwner, new FunctionWrapper(12, plotStyleObserver));
        // Unlike the other streams, hatchLive is observed through a LiveDataObserver rather than a
        // FunctionWrapper.
        getViewModel().hatchLive.observe(getViewLifecycleOwner(), new LiveDataObserver(new ViewStateObserver(this, 5)));
        // Each row gets its own SettingsPaletteClickListener, and the eight listeners below
        // receive the distinct ints 0 to 7 along with this fragment.
        getBinding().linearSection.setOnClickListener(new SettingsPaletteClickListener(this, 0));
        getBinding().linearPrecisionSection.setOnClickListener(new SettingsPaletteClickListener(this, 4));
        getBinding().angularSection.setOnClickListener(new SettingsPaletteClickListener(this, 5));
        getBinding().angularPrecisionSection.setOnClickListener(new SettingsPaletteClickListener(this, 6));
        getBinding().insertionScaleUnitsSection.setOnClickListener(new SettingsPaletteClickListener(this, 7));
        // getSwitch() can return null, so a listener is attached only when the row has a switch;
        // the six SnapToggleListener instances receive the distinct ints 0 to 5.
        CompoundButton itemThirteenSwitch = getBinding().objectSnapsSection.getSwitch();
        if (itemThirteenSwitch != null) {
            itemThirteenSwitch.setOnCheckedChangeListener(new SnapToggleListener(this, 5));
        }
        CompoundButton itemFourteenSwitch = getBinding().objectSnapsTrackingSection.getSwitch();
        if (itemFourteenSwitch != null) {
            itemFourteenSwitch.setOnCheckedChangeListener(new SnapToggleListener(this, 0));
        }
        getBinding().objectSnapsModesSection.setOnClickListener(new SettingsPaletteClickListener(this, 1));
        CompoundButton itemFifteenSwitch = getBinding().polarTrackingSection.getSwitch();
        if (itemFifteenSwitch != null) {
            itemFifteenSwitch.setOnCheckedChangeListener(new SnapToggleListener(this, 1));
        }
        getBinding().incrementAngleSection.setOnClickListener(new SettingsPaletteClickListener(this, 2));
        CompoundButton itemSixteenSwitch = getBinding().snapToggleSection.getSwitch();
        if (itemSixteenSwitch != null) {
            itemSixteenSwitch.setOnCheckedChangeListener(new SnapToggleListener(this, 2));
        }
        CompoundButton itemOneSwitch = getBinding().activityInsightsViewedLoggingToggle.getSwitch();
        if (itemOneSwitch != null) {
            itemOneSwitch.setOnCheckedChangeListener(new SnapToggleListener(this, 3));
        }
        CompoundButton itemFourSwitch = getBinding().gridToggleSection.getSwitch();
        if (itemFourSwitch != null) {
            itemFourSwitch.setOnCheckedChangeListener(new SnapToggleListener(this, 4));
        }
        getBinding().majorLineSection.setOnClickListener(new SettingsPaletteClickListener(this, 3));
    }
}
