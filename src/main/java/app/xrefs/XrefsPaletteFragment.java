/*
 * Shows the cross-reference palette for the open drawing. The constructor sets up three lazily
 * resolved view models (XrefViewModel, the host DrawingViewModel and an ImageAttachViewModel),
 * each tied to a Lazy store owner built from a ParentFragmentProvider, plus a view binding.
 * onAttach must find the host's fileLockManagerHolder and build hostInfo from it; otherwise it
 * pops the parent's child back stack, and onViewCreated then does nothing. onViewCreated selects
 * the host's current item in XrefViewModel and registers observers against the view lifecycle
 * owner. It then attaches a single XrefAdapter to the list and wires the two attach buttons.
 */
package app.xrefs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.j1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.LiveDataObserver;
import app.cad.canvas.ViewModelFactory;
import app.canvas.ActionLambda;
import app.clicks.FunctionWrapper;
import app.commandline.ImageAttachViewModel;
import app.ui.binding.XrefsPaletteBinding;
import app.lifecycle.EvaluationStore;
import app.dependencies.ViewModelComponent;
import app.dispatch.BranchingLambda;
import app.dispatch2.EventDispatchLambda;
import app.drawing.DrawingViewModel;
import app.viewbinding.FragmentViewBindingKt;
import logging.ErrorReporter;
import logging.Logger3;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocadws.R;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

public final class XrefsPaletteFragment extends Fragment {
    /**
     * Holds the property reference for binding, built in the static initializer and passed to
     * binding.getValue.
     */
    public static final KProperty[] propertyDelegates;
    public static final EventTracker Companion;
    public ViewModelFactory hostInfo;
    public final j1_2 viewModel;
    public final EvaluationStore binding;
    public final j1_2 hostViewModel;
    public final j1_2 itemViewModel;

    public XrefsPaletteFragment() {
        final ParentFragmentProvider parentFragmentProvider = new ParentFragmentProvider(this, 2);
        final ParentFragmentProvider parentFragmentProvider2 = new ParentFragmentProvider(this, 3);
        // NONE mode skips locking, so this owner must be read from a single thread.
        final Lazy viewModelOwner = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActionLambda(2, parentFragmentProvider));
        final KClass xrefViewModelClass = Reflection.getOrCreateKotlinClass(XrefViewModel.class);
        // Unlike the other two view models, this one gets parentFragmentProvider2 directly as its
        // factory source instead of a ViewModelFactoryLambda fallback.
        this.viewModel = qe.o_2.p(this,
            xrefViewModelClass,
            new ViewModelStoreProvider(viewModelOwner, 2), new ViewModelStoreProvider(viewModelOwner, 3), parentFragmentProvider2);

        this.binding = FragmentViewBindingKt.viewBinding(this, XrefsPaletteBindingFactory.BINDER);

        final ParentFragmentProvider parentFragmentProvider3 = new ParentFragmentProvider(this, 1);
        final Lazy hostViewModelOwner = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new ActionLambda(3, parentFragmentProvider3));
        final KClass drawingViewModelClass = Reflection.getOrCreateKotlinClass(DrawingViewModel.class);
        // The ViewModelFactoryLambda below returns the owner's default factory, or this fragment's
        // own when the owner has none.
        this.hostViewModel = qe.o_2.p(this,
            drawingViewModelClass,
            new ViewModelStoreProvider(hostViewModelOwner, 4), new ViewModelStoreProvider(hostViewModelOwner, 5),
            new ViewModelFactoryLambda(this, hostViewModelOwner, 1));

        final ParentFragmentProvider parentFragmentProvider4 = new ParentFragmentProvider(this, 0);
        final Lazy itemViewModelOwner = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new ActionLambda(4, parentFragmentProvider4));
        final KClass itemViewModelClass = Reflection.getOrCreateKotlinClass(ImageAttachViewModel.class);
        this.itemViewModel = qe.o_2.p(this,
            itemViewModelClass, new ViewModelStoreProvider(itemViewModelOwner, 0),
            new ViewModelStoreProvider(itemViewModelOwner, 1),
            new ViewModelFactoryLambda(this, itemViewModelOwner, 0));
    }

    public final XrefsPaletteBinding getBinding() {
        final KProperty property = propertyDelegates[0];
        return (XrefsPaletteBinding) this.binding.getValue(this, property);
    }

    public final DrawingViewModel getHostViewModel() {
        return (DrawingViewModel) this.hostViewModel.getValue();
    }

    public final XrefViewModel getViewModel() {
        return (XrefViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            ViewModelComponent fileLockManagerHolder = getHostViewModel().fileLockManagerHolder;
            // Without a holder, the parent's child back stack is popped; hostInfo stays null, so
            // onViewCreated returns early.
            if (fileLockManagerHolder == null) {
                requireParentFragment().getChildFragmentManager().popBackStack();
                return;
            }
            // A non-null hostInfo is what lets onViewCreated proceed.
            this.hostInfo = fileLockManagerHolder.createViewModels();
        }
        catch (RuntimeException ex) {
            // Any RuntimeException from reading the host view model or building hostInfo is
            // handled like a missing holder.
            requireParentFragment().getChildFragmentManager().popBackStack();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.xrefs_palette, viewGroup, false);
        return inflate;
    }

    @Override
    public final void onViewCreated(View viewCreated, Bundle savedInstanceState) {
        super.onViewCreated(viewCreated, savedInstanceState);
        if (this.hostInfo == null) {
            return;
        }
        // requireArguments throws if no arguments were set. A missing key reads as false, which
        // keeps the toolbar title visible.
        boolean getBoolean = requireArguments().getBoolean("SMALL_SCREEN_KEY");
        getBinding().paletteHeaderToolbarTitle.setVisibility(getBoolean ? 8 : 0);
        try {
            // Lets the handler below compile; the Kotlin callee may throw it without declaring it
            if (false) {
                throw (NoSuchMethodException) null;
            }
            // The selected item is set before any observer is registered. If this throws, the
            // method returns, and the list, adapter and buttons are never set up.
            getViewModel().setSelectedItem((CloudStorageItem) getHostViewModel().currentItemLive.e());
        } catch (NoSuchMethodException e) {
            // Reports a new exception with a fixed message, attaching the caught one's text.
            ErrorReporter.report(Logger3.DEFAULT, new NoSuchMethodException("Failed to initialize XrefViewModel in XrefsPalette"), e.toString());
            return;
        } catch (Exception e2) {
            ErrorReporter.report(Logger3.DEFAULT, e2, e2.toString());
            return;
        }

        // Observe host drawing changes
        h0_2 currentItemLive = getHostViewModel().currentItemLive;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        // Host item changes are observed first, ahead of every resolver and view model source.
        currentItemLive.f(owner, new FunctionWrapper(16, new XrefPaletteListener(this, 4)));

        // The adapter built next shares this resolver and consults its pending items when choosing
        // each row's action. That one adapter instance then feeds the list and the observers
        // below.
        XrefResolver xrefResolver = getViewModel().resolver;

        // XrefAdapter(resolver, onClick)
        final XrefAdapter xrefAdapterObj = new XrefAdapter(xrefResolver, new BranchingLambda(8, this));

        // currentItemLive is reused for the resolver's live data. The observer's arguments here
        // are adapter then fragment, the reverse of the xrefList observer below.
        currentItemLive = getViewModel().resolver.resultState;
        owner = this.getViewLifecycleOwner();
        currentItemLive.f(owner, new FunctionWrapper(16, new XrefStateObserver(xrefAdapterObj, this)));

        currentItemLive = getViewModel().resolver.busyState;
        owner = this.getViewLifecycleOwner();
        currentItemLive.f(owner, new FunctionWrapper(16, new XrefPaletteListener(this, 5)));

        h0_2 progressState = getViewModel().resolver.progressState;
        LifecycleOwner viewOwner = this.getViewLifecycleOwner();
        progressState.f(viewOwner, new FunctionWrapper(16, new XrefPaletteListener(this, 6)));

        RecyclerView recyclerView = getBinding().xrefsList;
        // The result is unused; requireContext throws IllegalStateException if the fragment is not
        // attached.
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(xrefAdapterObj);
        // The toolbar attach button and the empty-state button get separate click variants, 0 and
        // 1.
        getBinding().attachImageButton.setOnClickListener(new XrefListenerClick(this, 0));
        getBinding().emptyStateAttachXrefButton.setOnClickListener(new XrefListenerClick(this, 1));
        h0_2 isLoading = getViewModel().isLoading;
        LifecycleOwner viewOwner2 = this.getViewLifecycleOwner();
        isLoading.f(viewOwner2, new FunctionWrapper(16, new XrefPaletteListener(this, 7)));
        h0_2 statusMessage = getViewModel().statusMessage;
        LifecycleOwner viewOwner3 = this.getViewLifecycleOwner();
        statusMessage.f(viewOwner3, new LiveDataObserver(new XrefPaletteListener(this, 8)));
        // The xref list feeds the shared adapter through an XrefStateObserver holding this
        // fragment and the adapter.
        androidx.lifecycle.LiveData xrefList = getViewModel().xrefList;
        LifecycleOwner viewOwner4 = this.getViewLifecycleOwner();
        xrefList.observe(viewOwner4, new FunctionWrapper(16, new XrefStateObserver(this, xrefAdapterObj)));
        h0_2 commandResult = getViewModel().commandResult;
        LifecycleOwner viewOwner5 = this.getViewLifecycleOwner();
        commandResult.f(viewOwner5, new LiveDataObserver(new XrefPaletteListener(this, 1)));
        h0_2 resolveState = getViewModel().resolveState;
        LifecycleOwner viewOwner6 = this.getViewLifecycleOwner();
        resolveState.f(viewOwner6, new FunctionWrapper(16, new XrefPaletteListener(this, 2)));
        h0_2 canvasModeData = getHostViewModel().canvasModeData;
        LifecycleOwner viewOwner7 = this.getViewLifecycleOwner();
        canvasModeData.f(viewOwner7, new FunctionWrapper(16, new XrefPaletteListener(this, 3)));
        h0_2 drawingNameLive = getHostViewModel().drawingNameLive;
        LifecycleOwner viewOwner8 = this.getViewLifecycleOwner();
        // Drawing-name changes are passed to a lambda that holds the adapter, the last observer
        // registered.
        EventDispatchLambda eventDispatchLambda = new EventDispatchLambda(25, xrefAdapterObj);
        drawingNameLive.f(viewOwner8, new FunctionWrapper(16, eventDispatchLambda));
    }

    static {
        // Builds the binding property reference from the class, property name and getter
        // signature; getBinding reads it as propertyDelegates[0].
        final app.checks.PropertyReference viewProperty = new app.checks.PropertyReference(XrefsPaletteFragment.class, "binding", "getBinding()Lcom/evrinex/autocadws/databinding/XrefsPaletteBinding;");
        propertyDelegates = new KProperty[] {viewProperty};
        Companion = new EventTracker();
    }
}
