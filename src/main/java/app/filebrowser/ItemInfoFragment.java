package app.filebrowser;

import android.os.Bundle;

import app.collect.DispatchLambda;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.clicks.ClickDispatcher;
import app.clicks.ClickHandler;
import app.ui3.CloudItemUtils;
import app.ui.binding.ItemInfoFragmentBinding;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocadws.R;
import kotlin.text.StringsKt;

/**
 * Shows the details of the item passed under "ITEM" in the file info panel. ScreenRouter sets the
 * folder fragment as target; the folder's NewFileViewModel is shared from it.
 */
public class ItemInfoFragment extends Fragment {
    public static final Companion Companion = new Companion();

    /** The target folder's view model, read by the sync-retry click. */
    public NewFileViewModel viewModel;
    public CloudStorageItem item;

    private ItemInfoFragmentBinding binding;

    public static final class Companion {
    }

    public final ItemInfoFragmentBinding getBinding() {
        if (binding == null) {
            binding = ItemInfoFragmentBinding.bind(requireView());
        }
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        item = (CloudStorageItem) requireArguments().getParcelable("ITEM");
        viewModel = ((FolderFragment) getTargetFragment()).getViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_info_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ItemInfoFragmentBinding views = getBinding();
        views.title.setText(item.getName());
        // The item's icon, type (a folder, or its extension), size, last change and whether it is shared with the user.
        views.icon.setImageResource(CloudItemUtils.getFileTypeCode(item));
        views.scrollingContent.type.setText(item.isFolder() ? "Folder" : StringsKt.substringAfterLast(item.getName(), '.', "").toUpperCase(java.util.Locale.ROOT));
        views.scrollingContent.size.setText(android.text.format.Formatter.formatShortFileSize(requireContext(), item.getSize()));
        views.scrollingContent.modified.setText(CloudItemUtils.getRelativeModifiedTime(item));
        views.scrollingContent.shared.setText(CloudItemUtils.isSharedWithMe(item) ? R.string.yes : R.string.no);
        views.toolbar.setNavigationIcon(R.drawable.close_vector);
        views.toolbar.setNavigationOnClickListener(new ClickHandler(21, this));
        views.scrollingContent.syncRetry.setOnClickListener(new ClickDispatcher(this, 27, item));
        // The item's sync state and whether it is available offline.
        new SyncStatusObserver(views.scrollingContent, this).invoke(viewModel.syncManager.getItemState(item));
        new DispatchLambda(views.scrollingContent, 19, this).invoke(viewModel.downloadManager.getOfflineStatus(item));
        // Same collapsed/expanded title positions as the source info screen, in pixels.
        float collapsedX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54f, getResources().getDisplayMetrics());
        float expandedX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, getResources().getDisplayMetrics());
        views.appBar.addOnOffsetChangedListener(new CollapsingTitleListener(this, collapsedX, expandedX, 0));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
