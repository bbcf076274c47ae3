/*
 * Screen that lists the drawing's blocks in a three-column grid; the user can search them, or tap
 * or long-press one to insert it. onAttach gets a view model factory from the drawing view model.
 * When it cannot, the fragment pops the parent's child back stack and leaves the factory null, and
 * onViewCreated, onResume and onPause then skip their work. onViewCreated builds the BlocksAdapter
 * with three handlers and subscribes PaletteUpdateHandler instances to fifteen live sources of the
 * drawing and palette view models. Some handlers feed others: the canvas-mode handler posts values
 * that the handlers of the palette and block-state sources then turn into view visibility.
 */
package app.blockpalette;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.h0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.LiveDataObserver;
import app.cad.canvas.ViewModelFactory;
import app.cad.command.BlockInfo;
import kotlin.jvm.internal.Intrinsics;
import app.checks.PropertyReference;
import app.checks.Reflection;
import app.clicks.FunctionWrapper;
import app.clicks.SwitchLambda;
import app.xrefs.ViewModelStoreProvider;
import app.dependencies.ViewModelComponent;
import app.lifecycle.EvaluationStore;
import app.ui.binding.ScrollSettingsBinding;
import app.utils.CommonUtils;
import app.utils.PropertyRef;
import collections.CollectionJoiner;
import collections.FontConstants;
import com.evrinex.autocadws.R;
import comparators.ComparatorLambda;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import text.KotlinStrings;
import text.StringSearch;
import ui.canvas.animation.FragmentOwner;
import app.viewbinding.FragmentViewBindingKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Palette screen listing the blocks that can be inserted into the drawing.
 */
public final class BlocksPaletteFragment extends FragmentOwner {
    /**
     * Holds the single property reference that keys the binding delegate in getBinding.
     */
    public static final PropertyRef[] properties;
    public static final BlocksPaletteFragmentCompanion Companion;
    /**
     * Binds the inflated layout lazily; it is read only through getBinding.
     */
    public final EvaluationStore bindingDelegate;
    /**
     * Created in onViewCreated and null before that, so each use checks it for null.
     */
    public BlocksAdapter blocksAdapter;
    /**
     * The view model is created on the first getValue, not in the constructor.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * Set in onAttach; it stays null when no factory could be obtained, and the lifecycle methods
     * below test for that.
     */
    public ViewModelFactory viewModelFactory;

    static {
        // Names the binding property and its getter signature for the delegate.
        PropertyReference propertyReference = new PropertyReference(BlocksPaletteFragment.class, "binding", "getBinding()Lcom/evrinex/autocadws/databinding/BlocksPaletteBinding;");
        Reflection.factory.getClass();
        properties = new PropertyRef[]{propertyReference};
        Companion = new BlocksPaletteFragmentCompanion();
    }

    public BlocksPaletteFragment() {
        // Provider 1 supplies viewModelFactory only when the view model is first created, so the
        // fragment can be constructed before onAttach; provider 0 returns this fragment.
        ScreenProvider screenProvider = new ScreenProvider(this, 1);
        ScreenProvider screenProvider2 = new ScreenProvider(this, 0);
        // LazyThreadSafetyMode.NONE does no locking, so this lazy must first be read from a single
        // thread.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SwitchLambda(11, screenProvider2));
        this.viewModelDelegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.kotlinClassOf(BlockPaletteViewModel.class), new ViewModelStoreProvider(lazy, 8), new ViewModelStoreProvider(lazy, 9), screenProvider);
        this.bindingDelegate = FragmentViewBindingKt.viewBinding(this, BlocksPaletteBinder.binder);
    }

    /** Blocks whose name starts with or contains the query, without duplicates, sorted. */
    @Override
    public final List filter(String str) {
        List subList;
        // Reads the latest scanned block list; if none exists yet, an empty list is shown and
        // returned.
        List list = (List) getViewModel().scanEvent.e();
        if (list != null) {
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            // The query is lowercased once with the default locale, the same way each name is
            // lowercased below, so matching ignores case.
            String lowerCase = str.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            str = lowerCase;
            Iterable iterable = (Iterable) list;
            ArrayList arrayList = new ArrayList();
            // The first pass keeps prefix matches; an empty query is a prefix of every name, so
            // then all blocks pass.
            for (Object obj : iterable) {
                BlockInfo blockInfo = (BlockInfo) obj;
                String str2 = blockInfo.blockName;
                Locale locale2 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
                String lowerCase2 = str2.toLowerCase(locale2);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                if (KotlinStrings.startsWith(lowerCase2, str, false)) {
                    arrayList.add(obj);
                }
            }
            ArrayList arrayList2 = new ArrayList();
            // The second pass keeps substring matches, which include every prefix match a second
            // time.
            for (Object obj2 : iterable) {
                BlockInfo blockInfo2 = (BlockInfo) obj2;
                String str3 = blockInfo2.blockName;
                Locale locale3 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale3, "getDefault(...)");
                String lowerCase3 = str3.toLowerCase(locale3);
                Intrinsics.checkNotNullExpressionValue(lowerCase3, "this as java.lang.String).toLowerCase(locale)");
                if (StringSearch.contains(lowerCase3, str, false)) {
                    arrayList2.add(obj2);
                }
            }
            // Joining the two passes and calling distinct removes the repeats. For example, with
            // query "Do" and the names Door, Window door and Desk, pass one gives Door and pass
            // two gives Door and Window door. Distinct leaves Door and Window door, and Desk is
            // dropped. The final sort with ComparatorLambda sets the order.
            subList = CollectionJoiner.toList((Collection) CollectionJoiner.sortedWith((Iterable) CollectionJoiner.distinct(CollectionJoiner.plus(arrayList, arrayList2)), new ComparatorLambda(1)));
        } else {
            subList = FontConstants.EMPTY_LIST;
        }
        // The result reaches the grid only once the adapter exists, but it is returned either way.
        BlocksAdapter blocksAdapter = this.blocksAdapter;
        if (blocksAdapter != null) {
            blocksAdapter.submitList(subList);
        }
        return subList;
    }

    public final ScrollSettingsBinding getBinding() {
        PropertyRef propertyRef = properties[0];
        return (ScrollSettingsBinding) this.bindingDelegate.getValue(this, propertyRef);
    }

    public final BlockPaletteViewModel getViewModel() {
        return (BlockPaletteViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final RecyclerView getRecyclerView() {
        // The palette grid is the binding's list view.
        RecyclerView recyclerView = getBinding().list;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "blocksList");
        return recyclerView;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A null holder, or any RuntimeException while reading it or creating the view models,
        // ends in popping the parent's child back stack with viewModelFactory left null.
        try {
            ViewModelComponent viewModelComponent = getDrawingViewModel().fileLockManagerHolder;
            if (viewModelComponent == null) {
                requireParentFragment().getChildFragmentManager().popBackStack();
                return;
            } else {
                this.viewModelFactory = viewModelComponent.createViewModels();
                return;
            }
        } catch (RuntimeException exception) {
            requireParentFragment().getChildFragmentManager().popBackStack();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the parent; the binding delegate binds this view later.
        View inflate = layoutInflater.inflate(R.layout.blocks_palette, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Skipped when onAttach failed, because getViewModel would then need the missing factory.
        if (this.viewModelFactory != null) {
            BlockPaletteViewModel viewModel = getViewModel();
            // Marks the view model ready, cancels and drops its running job and clears the running
            // flag, so no palette job continues while paused.
            viewModel.ready = true;
            bp.i1_2 coroutineJob = viewModel.job;
            if (coroutineJob != null) {
                coroutineJob.cancel(null);
            }
            viewModel.job = null;
            viewModel.isRunning = false;
            Activity activity = getActivity();
            if (activity != null) {
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    CommonUtils.hideKeyboard(currentFocus);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When drainPendingBlocks returns false the whole grid is rebound; rows without a cached
        // preview then request one again in onBindViewHolder.
        if (this.viewModelFactory != null && !getViewModel().drainPendingBlocks()) {
            BlocksAdapter itemAdapter = this.blocksAdapter;
            if (itemAdapter != null) {
                itemAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Without a factory the view stays as inflated: super is not called and nothing is
        // subscribed.
        if (this.viewModelFactory == null) {
            return;
        }
        super.onViewCreated(view, bundle);
        // requireArguments throws if the fragment has no arguments; on a small screen the second
        // title is gone (8), otherwise visible (0).
        boolean z = requireArguments().getBoolean("SMALL_SCREEN_KEY");
        getBinding().secondTitle.setVisibility(!z ? 0 : 8);
        getBinding().actionButton.setOnClickListener(new BlockPaletteClickListener(this, 0));
        getBinding().firstButton.setOnClickListener(new BlockPaletteClickListener(this, 1));
        // Handler 0 requests previews, handler 12 handles a tap and handler 1 a long press.
        this.blocksAdapter = new BlocksAdapter(new BlockDropHandler(this, 0), new PaletteUpdateHandler(this, 12), new BlockDropHandler(this, 1));
        RecyclerView recyclerView = getBinding().list;
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // Item animations are disabled, so rebinding a row, for instance to swap in its preview,
        // does not animate.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(this.blocksAdapter);
        h0_2 currentItemLive = getDrawingViewModel().currentItemLive;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        PaletteUpdateHandler paletteUpdateHandler = new PaletteUpdateHandler(this, 13);
        // Each source is observed with the view lifecycle owner, and the number given to
        // PaletteUpdateHandler picks its branch.
        currentItemLive.f(viewLifecycleOwner, new FunctionWrapper(2, paletteUpdateHandler));
        h0_2 paletteEvent = getViewModel().paletteEvent;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        PaletteUpdateHandler paletteUpdateHandler2 = new PaletteUpdateHandler(this, 14);
        // paletteEvent drives branch 14, the visibility of secondScroll.
        paletteEvent.f(viewLifecycleOwner2, new FunctionWrapper(2, paletteUpdateHandler2));
        h0_2 blockStateSource = getViewModel().blockStateSource;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        PaletteUpdateHandler paletteUpdateHandler3 = new PaletteUpdateHandler(this, 15);
        // blockStateSource drives the default branch, the visibility of firstButton.
        blockStateSource.f(viewLifecycleOwner3, new FunctionWrapper(2, paletteUpdateHandler3));
        h0_2 blockStateMapped = getViewModel().blockStateMapped;
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        PaletteUpdateHandler paletteUpdateHandler4 = new PaletteUpdateHandler(this, 0);
        // blockStateMapped drives branch 0, the visibility of the actions container.
        blockStateMapped.f(viewLifecycleOwner4, new FunctionWrapper(2, paletteUpdateHandler4));
        h0_2 scanEvent = getViewModel().scanEvent;
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        PaletteUpdateHandler paletteUpdateHandler5 = new PaletteUpdateHandler(this, 1);
        // Each new scan result goes to branch 1, which shows it directly or re-filters it by the
        // current query.
        scanEvent.f(viewLifecycleOwner5, new FunctionWrapper(2, paletteUpdateHandler5));
        h0_2 loadingEvent = getViewModel().loadingEvent;
        LifecycleOwner viewLifecycleOwner6 = getViewLifecycleOwner();
        PaletteUpdateHandler paletteUpdateHandler6 = new PaletteUpdateHandler(this, 2);
        // Loading events carry a position that branch 2 scrolls the grid to.
        loadingEvent.f(viewLifecycleOwner6, new LiveDataObserver(paletteUpdateHandler6));
        // The editor's state: the palettes closing clears the search.
        h0_2 editorStateLive = getDrawingViewModel().editorStateLive;
        LifecycleOwner viewLifecycleOwner7 = getViewLifecycleOwner();
        PaletteUpdateHandler paletteUpdateHandler7 = new PaletteUpdateHandler(this, 3);
        editorStateLive.f(viewLifecycleOwner7, new FunctionWrapper(2, paletteUpdateHandler7));
        h0_2 insertBlockEvent = getViewModel().insertBlockEvent;
        LifecycleOwner viewLifecycleOwner8 = getViewLifecycleOwner();
        PaletteUpdateHandler paletteUpdateHandler8 = new PaletteUpdateHandler(this, 4);
        // An insert event clears the search and its focus (branch 4).
        insertBlockEvent.f(viewLifecycleOwner8, new LiveDataObserver(paletteUpdateHandler8));
        h0_2 toolEndedEvent = getViewModel().toolEndedEvent;
        LifecycleOwner viewLifecycleOwner9 = getViewLifecycleOwner();
        PaletteUpdateHandler paletteUpdateHandler9 = new PaletteUpdateHandler(this, 5);
        // When a tool ends, branch 5 reports the blocks palette type to the drawing view model.
        toolEndedEvent.f(viewLifecycleOwner9, new LiveDataObserver(paletteUpdateHandler9));
        h0_2 showPaletteEvent = getViewModel().showPaletteEvent;
        LifecycleOwner viewLifecycleOwner10 = getViewLifecycleOwner();
        PaletteUpdateHandler paletteUpdateHandler10 = new PaletteUpdateHandler(this, 6);
        // Branch 6 posts a TRUE event to the drawing view model's dialogLive.
        showPaletteEvent.f(viewLifecycleOwner10, new LiveDataObserver(paletteUpdateHandler10));
        androidx.lifecycle.LiveData exitLive = getDrawingViewModel().exitLive;
        LifecycleOwner viewLifecycleOwner11 = getViewLifecycleOwner();
        PaletteUpdateHandler paletteUpdateHandler11 = new PaletteUpdateHandler(this, 7);
        exitLive.observe(viewLifecycleOwner11, new FunctionWrapper(2, paletteUpdateHandler11));
        androidx.lifecycle.LiveData menuIconLive = getDrawingViewModel().menuIconLive;
        LifecycleOwner viewLifecycleOwner12 = getViewLifecycleOwner();
        PaletteUpdateHandler paletteUpdateHandler12 = new PaletteUpdateHandler(this, 8);
        // Each menuIconLive value makes branch 8 launch a new-block coroutine.
        menuIconLive.observe(viewLifecycleOwner12, new FunctionWrapper(2, paletteUpdateHandler12));
        h0_2 toastEvent = getViewModel().toastEvent;
        LifecycleOwner viewLifecycleOwner13 = getViewLifecycleOwner();
        PaletteUpdateHandler paletteUpdateHandler13 = new PaletteUpdateHandler(this, 9);
        // Message resource ids become snackbars (branch 9).
        toastEvent.f(viewLifecycleOwner13, new LiveDataObserver(paletteUpdateHandler13));
        h0_2 dismissEvent = getViewModel().dismissEvent;
        LifecycleOwner viewLifecycleOwner14 = getViewLifecycleOwner();
        PaletteUpdateHandler paletteUpdateHandler14 = new PaletteUpdateHandler(this, 10);
        // Dismiss actions that carry a document URI open the pricing page (branch 10).
        dismissEvent.f(viewLifecycleOwner14, new LiveDataObserver(paletteUpdateHandler14));
        getBinding().secondButton.setOnClickListener(new BlockPaletteClickListener(this, 2));
        h0_2 canvasModeData = getDrawingViewModel().canvasModeData;
        LifecycleOwner viewLifecycleOwner15 = getViewLifecycleOwner();
        PaletteUpdateHandler paletteUpdateHandler15 = new PaletteUpdateHandler(this, 11);
        // Canvas mode changes reach branch 11, which stores the entry and posts the two flags that
        // branches 14 and 15 observe above.
        canvasModeData.f(viewLifecycleOwner15, new FunctionWrapper(2, paletteUpdateHandler15));
    }
}
