package app.filebrowser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.DownloadItemViewModel;
import app.loading.ResizableBottomSheet;
import app.ui.binding.FolderItemActionsFragmentBinding;
import app.ui3.CloudItemUtils;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocadws.R;

/**
 * Bottom sheet of actions for one item of a folder, passed in under "ITEM". It shares the parent
 * folder fragment's NewFileViewModel, whose progressLiveData holds the item's FolderItemActions;
 * each row hands its action to ItemMenuClickListener.
 */
public final class FolderItemActionsFragment extends ResizableBottomSheet {
    public static final Companion Companion = new Companion();

    private FolderItemActionsFragmentBinding binding;

    /** The folder fragment's view model; the sheet must be shown as its child. */
    public final NewFileViewModel getViewModel() {
        return new ViewModelProvider(requireParentFragment()).get(NewFileViewModel.class);
    }

    /** The sheet's views, bound once the view exists. */
    public final FolderItemActionsFragmentBinding getBinding3() {
        if (binding == null) {
            binding = (FolderItemActionsFragmentBinding) FolderItemActionsBinder.INSTANCE.invoke(requireView());
        }
        return binding;
    }

    /** Closes the sheet. */
    public final void f() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.folder_item_actions_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the sheet was not given its item.
        CloudStorageItem item = (CloudStorageItem) requireArguments().getParcelable("ITEM");
        NewFileViewModel viewModel = getViewModel();
        FolderItemActionsFragmentBinding views = getBinding3();
        views.e.setImageResource(CloudItemUtils.getFileTypeCode(item));
        views.d.setText(item.getName());
        views.g.setText(CloudItemUtils.getRelativeModifiedTime(item));
        // Both observers stop with the view.
        OfflineActionsUpdater actionsUpdater = new OfflineActionsUpdater(this, 0);
        viewModel.progressLiveData.observe(getViewLifecycleOwner(), actions -> actionsUpdater.invoke(actions));
        OfflineActionsUpdater offlineUpdater = new OfflineActionsUpdater(this, 1);
        new DownloadItemViewModel(viewModel.downloadManager, item).observe(getViewLifecycleOwner(), state -> offlineUpdater.invoke(state));
        // The codes follow ItemMenuClickListener: 0 offline copy, 1 rename, 2 duplicate, 3 info,
        // 4 move, 5 delete.
        views.j.setOnClickListener(new ItemMenuClickListener(this, item, 0));
        views.i.setOnClickListener(new ItemMenuClickListener(this, item, 1));
        views.c.setOnClickListener(new ItemMenuClickListener(this, item, 2));
        views.f.setOnClickListener(new ItemMenuClickListener(this, item, 3));
        views.h.setOnClickListener(new ItemMenuClickListener(this, item, 4));
        views.b.setOnClickListener(new ItemMenuClickListener(this, item, 5));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public static final class Companion extends FolderItemActionsFragmentCompanion {
        private Companion() {
        }
    }
}
