/*
 * Shows a bottom sheet with one cloud item's icon, name, modified time, provider and size, and
 * five action rows. Each row gets a FileActionClickListener with codes 0 to 4. The item travels in
 * the fragment arguments: newInstance stores it under ITEM and onViewCreated reads it back, so the
 * sheet has to be created with that argument. The view model is taken from the parent fragment, so
 * the sheet has to be shown as a child fragment, and both the sheet and its click listeners act on
 * the parent's state.
 */
package app.fileactions

import android.content.Context
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.analytics.DownloadItemViewModel
import app.clicks.FunctionWrapper
import app.viewbinding.viewBinding
import app.cloud.ui.CloudSourcesViewModel
import app.loading.ResizableBottomSheet
import app.ui3.CloudItemUtils
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import app.ui.binding.FileManagerItemActionsFragmentBinding

class FileActionsFragment : ResizableBottomSheet() {
    /**
     * Bound to the root view inflated in onCreateView, so it is only usable from onViewCreated
     * onward.
     */
    val binding by viewBinding(FileManagerItemActionsFragmentBinding::bind)

    /**
     * requireParentFragment throws if the sheet has no parent fragment; the lambda makes the
     * parent the owner, so the parent and this sheet share one instance.
     */
    val viewModel: CloudSourcesViewModel by viewModels({ requireParentFragment() })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only requests the instance from the component; the result is not used here
        val app = requireActivity().application as AutocadApplication
        app.component.serviceHolder.serviceComponent!!.recentItemProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.file_manager_item_actions_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast fails if the ITEM argument is missing or holds another type.
        val item = requireArguments().get(ITEM) as CloudStorageItem
        // Both observers are tied to viewLifecycleOwner, so they are removed when the sheet's view
        // is destroyed.
        viewModel.itemActions.observe(viewLifecycleOwner, FunctionWrapper(19, ItemActionsObserver(this, 0)))
        DownloadItemViewModel(viewModel.downloadManager, item).observe(viewLifecycleOwner, FunctionWrapper(19, ItemActionsObserver(this, 1)))
        binding.icon.setImageResource(CloudItemUtils.getFileTypeCode(item))
        // Folders and files use different pairs of dimension resources, which are destructured
        // into width and height.
        val (iconWidth, iconHeight) = if (item.isFolder) {
            R.dimen.action_items_folder_width to R.dimen.action_items_folder_height
        } else {
            R.dimen.action_items_file_width to R.dimen.action_items_file_height
        }
        binding.icon.layoutParams.apply {
            width = binding.icon.resources.getDimensionPixelSize(iconWidth)
            height = binding.icon.resources.getDimensionPixelSize(iconHeight)
        }
        binding.fileName.text = item.name
        binding.modified.text = CloudItemUtils.getRelativeModifiedTime(item)

        // The item's size is multiplied by 1024 before formatting, so a size of 3 is passed as
        // 3072.
        binding.info.text = CloudItemUtils.getSourceProviderType(item).label + ", " +
            Formatter.formatShortFileSize(requireContext(), item.size * 1024)
        binding.connectProvider.text = requireContext().getString(R.string.item_actions_not_available_connect_provider_first, CloudItemUtils.getSourceProviderType(item).label)

        // These codes match the when branches in FileActionClickListener; 4 reaches its else
        // branch.
        binding.openDrawing.setOnClickListener(FileActionClickListener(this, item, 0))
        binding.openFileLocation.setOnClickListener(FileActionClickListener(this, item, 1))
        binding.renameAction.setOnClickListener(FileActionClickListener(this, item, 2))
        binding.connectProvider.setOnClickListener(FileActionClickListener(this, item, 3))
        binding.removeFromList.setOnClickListener(FileActionClickListener(this, item, 4))
    }

    companion object {
        /**
         * Argument key shared by newInstance and onViewCreated.
         */
        private const val ITEM = "ITEM"

        fun newInstance(item: CloudStorageItem): FileActionsFragment {
            val fragment = FileActionsFragment()
            val args = Bundle()
            // Kept in the arguments Bundle, so the fragment system restores the item when the
            // sheet is recreated.
            args.putParcelable(ITEM, item)
            fragment.arguments = args

            return fragment
        }
    }
}
