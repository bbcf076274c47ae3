/*
 * Hosts the file picker as a dialog that swaps child screens in fileBrowserFragmentContainer: a
 * sources list at the root and one folder fragment per level, kept on the child back stack. The
 * screens follow events from a shared FilePickerViewModel. onAttach has to run first because it
 * sets viewModelFactory, which vm's factory producer reads, and onViewCreated stops early when the
 * factory is null. Back presses go to a callback that is enabled only while the child back stack
 * has entries. That callback runs navigateUp, whose events come back through folderEvents and
 * become pops, a new sources screen or a dismiss. On a fresh start the view model loads sources
 * from the fragment arguments on its IO dispatcher; after recreation the container is only made
 * visible.
 */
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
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


    /**
     * Set in onAttach from the service component. It stays null when that component is missing,
     * and onViewCreated checks for that before it uses vm.
     */
    @JvmField var viewModelFactory: ViewModelFactory? = null

    val binding by viewBinding(FilePickerFragmentBinding::bind)

    /**
     * viewModelFactory is set in onAttach, so vm must not be read before then, or reading the
     * factory throws.
     */
    val vm: FilePickerViewModel by viewModels(
        ownerProducer = { FilePickerProvider(this, 0).invoke() as ViewModelStoreOwner },
        factoryProducer = { FilePickerProvider(this, 1).invoke() as ViewModelProvider.Factory },
    )

    /** The view model under the name the picker's Java handlers read. */
    fun getViewModel(): FilePickerViewModel = vm

    /** DialogFragment's dismiss, by whether the state may already be saved. */
    fun dismissWithResult(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        // dismiss() throws once the host's state is saved; dismissAllowingStateLoss does not, so
        // callers that may run after onSaveInstanceState pass true.
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    /**
     * Created in onViewCreated and registered with viewLifecycleOwner, so the dispatcher drops it
     * along with the view. It starts disabled.
     */
    private var backCallback: OnBackPressedCallback? = null

    /**
     * Tablets get FullScreenDialogStyle and other devices keep the default dialog theme.
     * requireContext means this works only while the fragment is attached.
     */
    override fun getTheme(): Int = if (requireContext().isTablet()) {
        R.style.FullScreenDialogStyle
    } else {
        super.getTheme()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With cancel turned off, back presses and outside touches do not close the dialog, so it
        // closes only through the picker's own event paths.
        isCancelable = false
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setOnKeyListener(StitchKeyListener(this, 1))
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If there is no account component, the error is reported and the activity is finished.
        // viewModelFactory then stays null, so vm must not be touched afterwards.
        val component = requireActivity().application.let { it as AutocadApplication }
            .component
            .serviceHolder
            .serviceComponent
            ?: run {
                c_2.a.c(IllegalStateException("Account Component not initialized!"))
                requireActivity().finish()
                return
            }
        viewModelFactory = component.buildServiceRegistry()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // On large screens in portrait the window height becomes the smaller display dimension
            // and the width wraps its content. For example, a 1200×1920 px display gives a height
            // of 1200. In every other case the theme's layout is kept. This runs in onStart, once
            // the dialog's window exists.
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
        // This matches onAttach's early return: without a factory, reading vm would throw.
        if (viewModelFactory == null) return

        // PREVIEW_MODE_EXTRA is required, and a missing value throws here. ALLOWED_FILE_TYPES may
        // be absent, and it is then passed on to folder fragments as null.
        val previewMode = requireArguments().getParcelable<PreviewMode>("PREVIEW_MODE_EXTRA")!!
        val allowedFileTypes = requireArguments().getStringArray("ALLOWED_FILE_TYPES")?.toList()

        // One PickerResultListener class serves both the insets callback here and the item-click
        // results below.
        i0_2.setOnApplyWindowInsetsListener(binding.filePickerContainer, PickerResultListener(this))

        // Keeps backCallback in step with the child stack. It intercepts back only while at least
        // one folder entry is stacked; otherwise back falls through to the other handlers.
        childFragmentManager.addOnBackStackChangedListener {
            backCallback?.isEnabled = childFragmentManager.backStackEntryCount != 0
        }
        backCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                lifecycleScope.launch {
                    // keepStack is false, so navigateUp pops a folder, goes up to a parent or
                    // closes, depending on the folder stack size.
                    navigateUp(vm, false)
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback!!)
        // Child folder fragments report clicks under this key. PickerResultListener pushes folders
        // onto vm.folderStack or emits file selections.
        childFragmentManager.setFragmentResultListener("ITEM_CLICK_REQUEST_KEY", viewLifecycleOwner, PickerResultListener(this))
        vm.folderEvents.observe(viewLifecycleOwner, LiveDataObserver { navigation ->
            if (navigation == null) return@LiveDataObserver Unit
            when (navigation) {
                is NavigateUpEvent -> {
                    // With more than one entry the picker pops back to the previous folder. With
                    // one or none, the container is replaced, without a back stack entry, by a new
                    // sources list that gets previewMode under PREVIEWMODE, the key
                    // FilePickerSourcesFragment requires. For example, on sources → A → B, going
                    // up from B pops to A, and going up from A shows sources.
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
                    // Each folder is added to the back stack, so backStackEntryCount follows
                    // folder depth and drives both the check above and backCallback.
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
                    // The callback is disabled before dismissing so it no longer intercepts back
                    // presses while the dialog is torn down.
                    backCallback?.isEnabled = false
                    dismiss()
                }
            }
        })
        vm.sourcesEvents.observe(viewLifecycleOwner, LiveDataObserver { source ->
            if (source == null) return@LiveDataObserver Unit
            // A chosen source is opened as a folder. The cast throws if the event value is not a
            // CloudStorageItem.
            vm.openFolder(source as CloudStorageItem)
        })
        // The picked item is returned to the caller, a destination folder under MOVE_REQUEST_KEY
        // and a file under INSERT_EXTERNAL_FILE_REQUEST_KEY, then the dialog closes.
        vm.itemSelectedEvents.observe(viewLifecycleOwner, LiveDataObserver(
            FilePickerActionHandler(this, if (previewMode == PreviewMode.FOLDER_PICKER) 1 else 2)))
        val moveEnabledHandler = FilePickerActionHandler(this, 3)
        vm.moveEnabled.observe(viewLifecycleOwner) { enabled -> moveEnabledHandler.invoke(enabled) }
        // Any error event closes the picker, whatever its content.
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
        // The button calls vm.loadFolder whichever label sourceEvents has set.
        binding.primaryButton.setOnClickListener {
            vm.loadFolder()
        }
        binding.secondaryButton.setOnClickListener(ClickHandler(this, 1))

        // Sources load only on first creation, inside viewModelScope, so the load is tied to the
        // view model and not to this view. After recreation the retained view model is not
        // reloaded.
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
