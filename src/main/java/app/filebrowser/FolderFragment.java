package app.filebrowser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.GridSpacingDecoration;
import app.analytics.LiveDataObserver;
import app.browser.FileBrowserViewModel;
import app.cad.canvas.ViewModelFactory;
import app.cloud.ui.CloudSourcesViewModel;
import app.collect.DispatchLambda;
import app.injection.ComponentHolder;
import app.utils.CommonUtils;
import app.ui.binding.FolderFragmentBinding;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocadws.R;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One cloud folder's listing. The folder, preview mode and allowed file types come in through the
 * arguments FolderFragmentFactory sets (FOLDER, PREVIEWMODE, ALLOWED_FILE_TYPES); the files come
 * from this fragment's NewFileViewModel and are shown through a FileListAdapter.
 */
public class FolderFragment extends Fragment {
    public static final FolderFragmentFactory Companion = new FolderFragmentFactory();

    /** The signed-in session graph, read by ViewModelFactory when it builds the view model. */
    public Object accountComponent;
    public CloudStorageItem folder;
    public PreviewMode previewMode;
    public List allowedFileTypes;
    public boolean fromSearch;

    /** The parent's CloudSourcesViewModel, which drawer events go through. */
    public final Lazy sharedViewModel = LazyKt.lazy(() -> new ViewModelProvider(requireParentFragment()).get(CloudSourcesViewModel.class));

    public FileListAdapter filesAdapter;
    public GridSpacingDecoration gridDivider;
    public androidx.recyclerview.widget.DividerItemDecoration listDivider;
    public int spanCount;
    public int scrollPosition;

    private FolderFragmentBinding binding;
    private NewFileViewModel viewModel;
    private BackStackChangeListener backStackListener;

    /** The folder's view model, made by ViewModelFactory kind 1 and kept with this fragment. */
    public final NewFileViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this, new ViewModelFactory(1, this)).get(NewFileViewModel.class);
        }
        return viewModel;
    }

    /** The screen's views, bound once the view exists. */
    public final FolderFragmentBinding getBinding() {
        if (binding == null) {
            binding = FolderFragmentBinding.bind(requireView());
        }
        return binding;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        accountComponent = ComponentHolder.component;
        // Without a signed-in session there is nothing to list, so the activity finishes.
        if (accountComponent == null) {
            requireActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = requireArguments();
        folder = (CloudStorageItem) arguments.getParcelable("FOLDER");
        PreviewMode mode = (PreviewMode) arguments.getParcelable("PREVIEWMODE");
        previewMode = mode != null ? mode : PreviewMode.REGULAR;
        String[] types = arguments.getStringArray("ALLOWED_FILE_TYPES");
        allowedFileTypes = types != null ? Arrays.asList(types) : null;
        fromSearch = arguments.getBoolean("FROM_SEARCH");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.folder_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity is finishing without a signed-in session; there is nothing to set up.
        if (accountComponent == null) {
            return;
        }
        NewFileViewModel vm = getViewModel();
        float density = getResources().getDisplayMetrics().density;
        // One grid column per 160dp of width, at least two.
        spanCount = Math.max(2, (int) (getResources().getConfiguration().screenWidthDp / 160));
        gridDivider = new GridSpacingDecoration((int) (8 * density), (int) (8 * density), spanCount, 0);
        listDivider = new androidx.recyclerview.widget.DividerItemDecoration(requireContext(), 1);
        // Item and menu clicks go through FilesObserver cases 13 and 14; the items' actions show on the regular screen.
        filesAdapter = new FileListAdapter(previewMode == PreviewMode.REGULAR, previewMode, vm.downloadManager, vm.syncManager, false, null,
                new ObserverRelay(new FilesObserver(this, 13)), new ObserverRelay(new FilesObserver(this, 14)), null, null);
        FolderFragmentBinding views = getBinding();
        views.filesList.setAdapter(filesAdapter);
        CommonUtils.doOnApplyWindowInsets(views.filesList, RecyclerPaddingApplier.INSTANCE);
        // Back on this folder from one opened over it, the folder is listed again.
        FragmentManager folders = requireParentFragment().getChildFragmentManager();
        backStackListener = new BackStackChangeListener(folders, this, new qo.s_2());
        folders.addOnBackStackChangedListener(backStackListener);
        // A pull reloads the folder on the view model's dispatcher.
        views.swipeRefresh.setOnRefreshListener(() -> bp.f0_2.w(ViewModelKt.getViewModelScope(vm), vm.dispatcher.main, 0, new ItemSearchMenuCoroutine(vm, null, 0), 2));
        // The listing follows the view model's state; screen events open the matching child.
        FilesObserver stateObserver = new FilesObserver(this, 3);
        vm.filesLiveData.observe(getViewLifecycleOwner(), state -> stateObserver.invoke(state));
        vm.errorLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(new ScreenRouter(this, getId(), fromSearch)));
        // An item deleted from the delete dialog leaves the listing.
        new ViewModelProvider(this, ((app.dependencies.ServiceComponent) accountComponent).buildServiceRegistry()).get(FileBrowserViewModel.class)
                .getDeleteState().observe(getViewLifecycleOwner(), state -> vm.refreshItem(null));
        // The title, the mapping's account under it, messages and the pull's spinner (FilesObserver cases 15, 0, 6 and 4).
        FilesObserver title = new FilesObserver(this, 15);
        vm.breadcrumbLiveData.observe(getViewLifecycleOwner(), name -> title.invoke(name));
        FilesObserver subtitle = new FilesObserver(this, 0);
        vm.mappingLiveData.observe(getViewLifecycleOwner(), email -> subtitle.invoke(email));
        vm.messageLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(new FilesObserver(this, 6)));
        FilesObserver refreshing = new FilesObserver(this, 4);
        vm.loadingLiveData.observe(getViewLifecycleOwner(), loading -> refreshing.invoke(loading));
        // The add button shows where the folder's permissions allow; its menu reports to the view model, new drawing as the account allows (cases 2 and 8).
        views.fab.setListener(vm);
        FilesObserver fabShown = new FilesObserver(this, 2);
        vm.permissionsView.observe(getViewLifecycleOwner(), shown -> fabShown.invoke(shown));
        FilesObserver newDrawing = new FilesObserver(this, 8);
        vm.accountStateLiveData.observe(getViewLifecycleOwner(), blocked -> newDrawing.invoke(blocked));
        // The header's back arrow leaves the folder as the system back does (ClickHandler case 19); the toolbar's menu toggles list or grid and searches; the list follows the stored preference (DispatchLambda case 18).
        views.header.backButton.setOnClickListener(new app.clicks.ClickHandler(19, this));
        views.header.toolbar.inflateMenu(R.menu.folder_menu);
        MenuItem displayMode = views.header.toolbar.getMenu().findItem(R.id.displayMode);
        displayMode.setOnMenuItemClickListener(new FileMenuItemListener(this, 0));
        views.header.toolbar.getMenu().findItem(R.id.search).setOnMenuItemClickListener(new FileMenuItemListener(this, 1));
        DispatchLambda layout = new DispatchLambda(this, 18, displayMode);
        vm.preferenceLiveData.observe(getViewLifecycleOwner(), type -> layout.invoke(type));
    }

    /** Hands a FilesObserver case to the adapter, which takes its callbacks as this lambda type. */
    static final class ObserverRelay extends Lambda implements Function1 {
        private final FilesObserver observer;

        ObserverRelay(FilesObserver observer) {
            super(1);
            this.observer = observer;
        }

        @Override
        public Object invoke(Object item) {
            return observer.invoke(item);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requireParentFragment().getChildFragmentManager().removeOnBackStackChangedListener(backStackListener);
        binding = null;
    }
}
