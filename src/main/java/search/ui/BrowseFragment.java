package search.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.cad.canvas.ViewModelFactory;
import app.canvas.tasks.PaletteListAdapter;
import app.dependencies.ServiceComponent;
import app.filebrowser.FileListAdapter;
import app.filebrowser.PreviewMode;
import app.injection.ComponentHolder;
import app.lifecycle.EvaluationStore;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.viewbinding.FragmentViewBindingKt;

import com.evrinex.autocadws.R;

import databinding.SearchFragmentBinding;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import ui.canvas.animation.EditorActionListener;
import ui.canvas.animation.SearchTextWatcher;

/**
 * Search within a cloud storage: the query field with its history, and the matching files. The
 * view model's state is shown through {@link SearchUiAction}: 1 the info banner, 2 the empty text,
 * 3 the results, 4 the history's visibility, 5 the loader, 6 the history; a history entry fills
 * the query (0) and a result opens the item (7).
 */
public final class BrowseFragment extends Fragment {
    public static final BrowseFragmentCompanion Companion = new BrowseFragmentCompanion();
    public ViewModelFactory viewModelFactory;
    public final ViewModelLazy viewModel;
    public final EvaluationStore binding;
    public FileListAdapter filesAdapter;
    public PaletteListAdapter historyAdapter;

    public BrowseFragment() {
        // The factory is read only when the view model is first created, after onAttach set it.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchViewModel.class),
                (Function0) this::getViewModelStore, (Function0) this::getDefaultViewModelCreationExtras, new SearchDependencyProvider(this, 1));
        this.binding = FragmentViewBindingKt.viewBinding(this, SearchBindingFunction.INSTANCE);
    }

    public final SearchFragmentBinding getBinding() {
        return (SearchFragmentBinding) this.binding.getValue(this, null);
    }

    public final SearchViewModel getViewModel() {
        return (SearchViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The signed-in session's view models (SearchViewModel among them), as the folder screen's.
        ServiceComponent session = ComponentHolder.component;
        if (session == null) {
            throw new IllegalStateException("component");
        }
        this.viewModelFactory = session.buildServiceRegistry();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SearchFragmentBinding views = getBinding();
        SearchViewModel model = getViewModel();
        Bundle arguments = getArguments();
        PreviewMode previewMode = arguments != null && arguments.getSerializable("PREVIEWMODE_KEY") != null
                ? (PreviewMode) arguments.getSerializable("PREVIEWMODE_KEY") : PreviewMode.REGULAR;

        // A row's click and its actions icon (hidden on the regular screen) open the item (7); its lock icon shows the lock's info.
        this.filesAdapter = new FileListAdapter(previewMode != PreviewMode.REGULAR, previewMode, model.downloadManager, ComponentHolder.component.cloudFileProvider.get(), false, null,
                new SearchUiAction(this, 7), new SearchUiAction(this, 7), new app.dispatch.BranchingLambda(17, this), null);
        views.searchList.setLayoutManager(new LinearLayoutManager(requireContext()));
        views.searchList.setAdapter(this.filesAdapter);
        this.historyAdapter = new PaletteListAdapter(new SearchUiAction(this, 0));
        views.history.setLayoutManager(new LinearLayoutManager(requireContext()));
        views.history.setAdapter(this.historyAdapter);
        views.searchList.addOnScrollListener(new SearchScrollListener(0, this));
        views.history.addOnScrollListener(new SearchScrollListener(1, this));

        views.back.setOnClickListener(new SearchClickListener(this, 1));
        views.clearButton.setOnClickListener(new SearchClickListener(this, 0));
        views.search.addTextChangedListener(new SearchTextWatcher(6, this));
        views.search.setOnEditorActionListener(new EditorActionListener(this, views.search, 1));
        views.search.setOnFocusChangeListener(new SearchFocusChangeListener());

        LifecycleOwner owner = getViewLifecycleOwner();
        model.infoMessage.f(owner, new app.clicks.FunctionWrapper(16, new SearchUiAction(this, 1)));
        model.emptyVisible.f(owner, new app.clicks.FunctionWrapper(16, new SearchUiAction(this, 2)));
        model.searchResults.f(owner, new app.clicks.FunctionWrapper(16, new SearchUiAction(this, 3)));
        model.historyVisible.f(owner, new app.clicks.FunctionWrapper(16, new SearchUiAction(this, 4)));
        model.loading.f(owner, new app.clicks.FunctionWrapper(16, new SearchUiAction(this, 5)));
        model.history.f(owner, new app.clicks.FunctionWrapper(16, new SearchUiAction(this, 6)));
        // A result tapped (7) opens through the router of the folder screen that opened the search, into this pane.
        model.itemClickEvent.f(owner, new app.analytics.LiveDataObserver(new app.filebrowser.ScreenRouter((app.filebrowser.FolderFragment) getTargetFragment(), getId(), true)));
    }
}
