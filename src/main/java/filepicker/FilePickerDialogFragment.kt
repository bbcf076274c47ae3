package filepicker

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.analytics.LiveDataObserver
import app.cad.canvas.ViewModelFactory
import app.cloud2.CloseEvent
import app.cloud2.LoadEvent
import app.cloud2.NavigateUpEvent
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import app.filebrowser.PreviewMode
import app.filebrowser.FolderFragmentFactory
import app.ui.binding.FilePickerFragmentBinding
import av.c_2
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import app.device.isTablet
import app.viewbinding.viewBinding
import kotlin.math.min
import kotlinx.coroutines.launch
import app.device.isLargeScreen
import stitch.StitchKeyListener
import androidx.core.view.ViewCompat as i0_2

class FilePickerDialogFragment : DialogFragment(R.layout.file_picker_fragment) {
    companion object Factory {
        /** The factory Java callers reach as FilePickerDialogFragment.Companion. */
        @JvmField val Companion = FilePickerFactory()
    }


    var account: ViewModelFactory? = null

    val binding by viewBinding(FilePickerFragmentBinding::bind)

    /**
     * account is set in onAttach, so vm must not be read before then, or account!! throws.
     */
    val vm: FilePickerViewModel by viewModels { account!! }

    private var backCallback: OnBackPressedCallback? = null

    /**
     * Tablets get the full-screen style; other devices keep the default dialog theme.
     */
    override fun getTheme(): Int = if (requireContext().isTablet()) {
        R.style.FullScreenDialogStyle
    } else {
        super.getTheme()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        isCancelable = false
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setOnKeyListener(StitchKeyListener(this, 1))
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If there is no account component, the error is reported and the activity is finished.
        // account then stays null, so vm must not be touched afterwards.
        val component = requireActivity().application.let { it as AutocadApplication }
            .component
            .serviceHolder
            .serviceComponent
            ?: run {
                c_2.a.c(IllegalStateException("Account Component not initialized!"))
                requireActivity().finish()
                return
            }
        account = component.buildServiceRegistry()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Only large screens in portrait get a fixed height: the shorter display side. For
            // example, a 1600x2560 display gives 1600.
            val shouldSetSize = context.isLargeScreen &&
                    context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            if (shouldSetSize) {
                val size = min(context.resources.displayMetrics.heightPixels, context.resources.displayMetrics.widthPixels)
                setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, size)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // PREVIEW_MODE_EXTRA is required and throws if it is missing. ALLOWED_FILE_TYPES may be
        // absent, which gives null.
        val previewMode = requireArguments().getParcelable<PreviewMode>("PREVIEW_MODE_EXTRA")!!
        val allowedFileTypes = requireArguments().getStringArray("ALLOWED_FILE_TYPES")?.toList()

        // Two separate instances are used, one for insets and one for child results.
        i0_2.setOnApplyWindowInsetsListener(binding.filePickerContainer, PickerResultListener(this))

        // Back is intercepted only while the child back stack has entries; otherwise the activity
        // handles it. The safe call covers changes made before backCallback is assigned.
        childFragmentManager.addOnBackStackChangedListener {
            backCallback?.isEnabled = childFragmentManager.backStackEntryCount != 0
        }
        backCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                // navigateUp suspends, so it runs in a coroutine. A keepStack of false pops one
                // level.
                lifecycleScope.launch {
                    navigateUp(vm, false)
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback!!)
        childFragmentManager.setFragmentResultListener("ITEM_CLICK_REQUEST_KEY", viewLifecycleOwner, PickerResultListener(this))
        vm.folderEvents.observe(viewLifecycleOwner, LiveDataObserver { navigation ->
            if (navigation == null) return@LiveDataObserver Unit
            when (navigation) {
                is NavigateUpEvent -> {
                    // Above one entry, one level is popped. At the last entry, the sources list
                    // replaces it instead, so the container never ends up empty. That list is not
                    // added to the back stack.
                    if (childFragmentManager.backStackEntryCount > 1) {
                        childFragmentManager.popBackStack()
                    } else {
                        childFragmentManager.beginTransaction()
                            .replace(
                                R.id.fileBrowserFragmentContainer,
                                FilePickerSourcesFragment().apply {
                                    arguments = bundleOf("PREVIEWMODE" to previewMode)
                                }
                            )
                            .commit()
                    }
                }

                is LoadEvent -> {
                    childFragmentManager.beginTransaction()
                        .replace(
                            R.id.fileBrowserFragmentContainer,
                            FolderFragmentFactory.newFolderFragment(
                                navigation.item,
                                previewMode,
                                false,
                                allowedFileTypes,
                            )
                        )
                        .addToBackStack(null)
                        .commit()
                }

                is CloseEvent -> {
                    // Disabling back first keeps a press during dismissal from reaching
                    // navigateUp.
                    backCallback?.isEnabled = false
                    dismiss()
                }
            }
        })
        vm.sourcesEvents.observe(viewLifecycleOwner, LiveDataObserver { source ->
            if (source == null) return@LiveDataObserver Unit
            vm.openFolder(source as CloudStorageItem)
        })
        vm.itemSelectedEvents.observe(viewLifecycleOwner, LiveDataObserver { item ->
            if (item == null) return@LiveDataObserver Unit
            // The picked item is returned to the caller under PICK_ITEM_REQUEST_KEY, then the
            // dialog closes.
            setFragmentResult("PICK_ITEM_REQUEST_KEY", bundleOf("ITEM_KEY" to item))
            dismiss()
        })
        vm.moveEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.primaryButton.isEnabled = enabled
        }
        // Any error closes the picker.
        vm.errorEvents.observe(viewLifecycleOwner) {
            dismiss()
        }
        vm.sourceEvents.observe(viewLifecycleOwner, LiveDataObserver { source ->
            binding.primaryButton.text = getString(
                if (source == null) {
                    R.string.btn_select
                } else {
                    R.string.move_to_folder
                }
            )
        })
        binding.primaryButton.setOnClickListener {
            vm.loadFolder()
        }
        binding.secondaryButton.setOnClickListener {
            dismiss()
        }

        // Sources load only on first creation. After recreation the shared ViewModel keeps its
        // state, so the container is just made visible.
        if (savedInstanceState == null) {
            val args = requireArguments()
            vm.viewModelScope.launch(vm.coroutineDispatcher.io) {
                vm.openSources(args)
            }
        } else {
            binding.filePickerContainer.visibility = View.VISIBLE
        }
    }
}
