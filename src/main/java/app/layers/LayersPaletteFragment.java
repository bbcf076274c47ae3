/*
 * Builds a layers palette screen that lists layer entries in a single-column RecyclerView and
 * narrows them by a text query. The constructor prepares a lazily created LayersViewModel and a
 * view-binding delegate. onAttach fetches the host from the shared view model, or pops this
 * fragment off its parent's back stack when that fails. onViewCreated runs only after a host was
 * set: it builds the adapter, registers the LiveData handlers and wires the buttons. filter reads
 * the current layers, ranks prefix matches ahead of substring matches and pushes a sorted list
 * into the adapter, if one exists yet.
 */
package app.layers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.checks.PropertyReference;
import app.checks.Reflection;
import app.analytics.GridSpacingDecoration;
import app.analytics.LiveDataObserver;
import app.cad.canvas.ViewModelFactory;
import app.cad.command.LayerInfo;
import app.clicks.FunctionWrapper;
import app.dependencies.ViewModelComponent;
import app.lifecycle.EvaluationStore;
import app.ui.binding.LayersPaletteBinding;
import app.utils.PropertyRef;
import ui.canvas.animation.FragmentOwner;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import comparators.ComparatorLambda;
import collections.CollectionJoiner;
import collections.FontConstants;
import com.evrinex.autocadws.R;
import com.google.android.material.button.MaterialButton;
import app.viewbinding.FragmentViewBindingKt;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.fragment.app.FragmentViewModelLazyKt;
import factories.EnumEntriesFactory;
import text.KotlinStrings;
import text.StringSearch;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LayersPaletteFragment extends FragmentOwner {
    /**
     * Holds one property reference, for binding. getBinding reads index 0 of this array, so the
     * array order must stay in step with that index.
     */
    public static final PropertyRef[] delegatedProperties;
    public static final InstallListener Companion = new InstallListener();
    /**
     * Set in onAttach from the shared view model's component. It stays null if that component is
     * missing or reaching it throws, and onViewCreated checks it before doing any setup.
     */
    public ViewModelFactory host;
    public final EvaluationStore bindingDelegate;
    public final ViewModelLazy viewModelDelegate;
    /**
     * Null until onViewCreated builds it. filter checks for null, so a query made before the view
     * exists leaves the list untouched.
     */
    public LayerListAdapter adapter;

    static {
        // The name and signature strings describe the binding property to the delegate and are
        // passed on as data.
        PropertyReference bindingProperty = new PropertyReference(LayersPaletteFragment.class, "binding", "getBinding()Lcom/evrinex/autocadws/databinding/LayersPaletteBinding;");
        delegatedProperties = new PropertyRef[]{bindingProperty};
    }

    public LayersPaletteFragment() {
        super();

        // Index 1 of the producer is passed below as the factory producer for the view model,
        // while index 0 supplies the owner.
        final LayersPaletteProducer source = new LayersPaletteProducer(this, 1);

        final LayersPaletteProducer ownerProducer = new LayersPaletteProducer(this, 0);
        // The owner is resolved lazily and only once. Both ViewModelLambda instances share this
        // Lazy, so the store and the creation extras come from the same owner.
        // LazyThreadSafetyMode.NONE means no locking, so this should only be read from one thread.
        final Lazy ownerLazy = EnumEntriesFactory.lazy(LazyThreadSafetyMode.NONE, new DelegateProvider(0, ownerProducer));
        // In androidx order the arguments are the view model class, a store producer (index 0
        // returns the owner's store), an extras producer (index 1 returns the owner's default
        // creation extras, or CreationExtras.Empty) and the factory producer. The view model
        // itself is only obtained on the first getViewModel call.
        this.viewModelDelegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LayersViewModel.class), new ViewModelLambda(ownerLazy, 0), new ViewModelLambda(ownerLazy, 1), source);
        this.bindingDelegate = FragmentViewBindingKt.viewBinding(this, LayersPaletteBinder.INSTANCE);
    }

    public final LayersPaletteBinding getBinding() {
        // Goes through the delegate on every call, using the property reference built in the
        // static block.
        return (LayersPaletteBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public final RecyclerView getRecyclerView() {
        RecyclerView layersList = this.getBinding().layersList;
        return layersList;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        try {
            // getSharedViewModel comes from FragmentOwner. A null component, or a RuntimeException
            // while reaching it or creating the view models, leaves host null and removes this
            // fragment by popping the parent's child back stack.
            ViewModelComponent component = getSharedViewModel().fileLockManagerHolder;
            if (component == null) {
                this.requireParentFragment().getChildFragmentManager().popBackStack();
            } else {
                this.host = component.createViewModels();
            }
        } catch (RuntimeException e) {
            // requireParentFragment throws if this fragment has no parent, and that exception is
            // not caught here.
            this.requireParentFragment().getChildFragmentManager().popBackStack();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.layers_palette, container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Without a host the method returns before super.onViewCreated, so no adapter, handlers or
        // click listeners are set up.
        if (this.host == null) {
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        // getBoolean returns false when the key is absent, so the title shows unless the caller
        // passes true. requireArguments throws if the fragment has no arguments at all.
        boolean smallScreen = this.requireArguments().getBoolean("SMALL_SCREEN_KEY");
        TextView title = (TextView) this.getBinding().header.title;
        title.setVisibility(!smallScreen ? View.VISIBLE : View.GONE);

        LayerActionsHandler handler = new LayerActionsHandler(this, 3);
        LayerActionsHandler toggleHandler = new LayerActionsHandler(this, 4);
        LayerActionsHandler menuHandler = new LayerActionsHandler(this, 5);
        // The handlers built with indices 3, 4 and 5 are passed in that order. Swapping them would
        // change which handler each adapter slot receives.
        this.adapter = new LayerListAdapter(handler, toggleHandler, menuHandler);
        RecyclerView layersList = this.getBinding().layersList;
        this.requireContext();
        // A span count of 1 lays the grid out as a single column.
        layersList.setLayoutManager(new GridLayoutManager(this.requireContext(), 1));
        RecyclerView.ItemAnimator itemAnimator = layersList.getItemAnimator();
        SimpleItemAnimator animator = null;
        if (itemAnimator instanceof SimpleItemAnimator) {
            animator = (SimpleItemAnimator) itemAnimator;
        }

        if (animator != null) {
            // Turning off change animations stops an updated row from cross-fading between its old
            // and new content.
            animator.setSupportsChangeAnimations(false);
        }

        layersList.addItemDecoration(new GridSpacingDecoration(layersList
                        .getResources()
                        .getDimensionPixelSize(R.dimen.palette_items_space),
                0, 1, 0
        ));

        layersList.setAdapter(this.adapter);
        // Every registration below uses the view lifecycle owner, not the fragment, so it is tied
        // to this view and is made again each time a new view is created. currentItemLive and
        // canvasModeLive come from the shared view model, and the others come from
        // LayersViewModel.
        h0_2 liveData = this.getSharedViewModel().currentItemLive;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        LayerActionsHandler observer = new LayerActionsHandler(this, 6);
        liveData.f(owner, new FunctionWrapper(7, observer));
        liveData = this.getViewModel().colorChangeLive;
        owner = this.getViewLifecycleOwner();
        observer = new LayerActionsHandler(this, 7);
        // colorChangeLive and messageLive are wrapped in LiveDataObserver. The other sources use
        // FunctionWrapper built with 7.
        liveData.f(owner, new LiveDataObserver(observer));
        liveData = this.getViewModel().messageLive;
        owner = this.getViewLifecycleOwner();
        observer = new LayerActionsHandler(this, 8);
        liveData.f(owner, new LiveDataObserver(observer));
        liveData = this.getViewModel().menuItemLive;
        owner = this.getViewLifecycleOwner();
        observer = new LayerActionsHandler(this, 9);
        liveData.f(owner, new FunctionWrapper(7, observer));
        liveData = this.getViewModel().layersLive;
        owner = this.getViewLifecycleOwner();
        observer = new LayerActionsHandler(this, 10);
        liveData.f(owner, new FunctionWrapper(7, observer));
        liveData = this.getViewModel().canEditLive;
        owner = this.getViewLifecycleOwner();
        observer = new LayerActionsHandler(this, 0);
        liveData.f(owner, new FunctionWrapper(7, observer));
        liveData = this.getViewModel().loadingLive;
        owner = this.getViewLifecycleOwner();
        observer = new LayerActionsHandler(this, 1);
        liveData.f(owner, new FunctionWrapper(7, observer));
        // Listener indices 0 to 3 go to the add, done, select-all and clear buttons, in that
        // order.
        this.getBinding().addButton.setOnClickListener(new LayersPaletteClickListener(this, 0));
        this.getBinding().doneButton.setOnClickListener(new LayersPaletteClickListener(this, 1));
        MaterialButton selectAllButton = (MaterialButton) this.getBinding().header.selectAllButton;
        selectAllButton.setOnClickListener(new LayersPaletteClickListener(this, 2));
        MaterialButton clearButton = (MaterialButton) this.getBinding().header.clearButton;
        clearButton.setOnClickListener(new LayersPaletteClickListener(this, 3));
        // canvasModeLive is registered last, after the click listeners are in place.
        liveData = this.getSharedViewModel().canvasModeLive;
        owner = this.getViewLifecycleOwner();
        observer = new LayerActionsHandler(this, 2);
        liveData.f(owner, new FunctionWrapper(7, observer));
    }

    public final LayersViewModel getViewModel() {
        // The first call obtains the view model through the producers set up in the constructor.
        // Later calls return the same instance.
        return (LayersViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final List filter(String query) {
        // The layer list is read at call time. If it is null, the result becomes
        // FontConstants.INSTANCE and the matching is skipped.
        List layers = (List) this.getViewModel().layersLive.e();
        List result;
        if (layers != null) {
            Locale locale = Locale.getDefault();
            // The query and every name are lower-cased with the default locale. Case is therefore
            // folded the same way on both sides, even though the checks below pass false for
            // ignoreCase.
            String q = query.toLowerCase(locale);

            // Prefix matches first, then substring matches, without duplicates.
            ArrayList prefixMatches = new ArrayList<>();
            // Example: the query "Wa" over Walls, Hardware and Door gives q "wa", the prefix
            // matches [Walls] and the substring matches [Walls, Hardware].
            for (Object layer : (Iterable) layers) {
                String name = ((LayerInfo) layer).name;
                Locale nameLocale = Locale.getDefault();
                String lowerName = name.toLowerCase(nameLocale);
                if (KotlinStrings.startsWith(lowerName, q, false)) {
                    prefixMatches.add(layer);
                }
            }

            ArrayList substringMatches = new ArrayList<>();
            for (Object layer : (Iterable) layers) {
                String name = ((LayerInfo) layer).name;
                Locale nameLocale = Locale.getDefault();
                String lowerName = name.toLowerCase(nameLocale);
                if (StringSearch.contains(lowerName, q, false)) {
                    substringMatches.add(layer);
                }
            }

            // For the example, joining gives [Walls, Walls, Hardware], and removing duplicates
            // leaves [Walls, Hardware], so prefix matches keep their place ahead of the rest.
            result = CollectionJoiner.distinct(CollectionJoiner.plus(prefixMatches, substringMatches));
        } else {
            result = FontConstants.INSTANCE;
        }

        LayerListAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            // The adapter gets the result sorted with ComparatorLambda(5), but the caller receives
            // result in prefix-first order, so the two orders can differ.
            currentAdapter.submitList(CollectionJoiner.sortedWith((Iterable) result, new ComparatorLambda(5)));
        }

        return result;
    }
}
