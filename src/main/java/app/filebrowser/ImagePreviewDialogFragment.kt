/*
 * Shows a cloud item's image in a dialog, loaded through a FileDownloadViewModel that
 * ViewModelFactory kind 2 creates. onAttach fetches the account component that the factory reads.
 * onViewCreated stores the item from the "ITEM" argument before first touching the view model,
 * observes its LiveData into the loader and image view, and registers a global layout listener.
 * When layout first completes, onGlobalLayout reads the image view's measured size and starts
 * ImagePreviewCoroutine on the view model's scope with its IO dispatcher.
 */
package app.filebrowser

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import com.evrinex.autocadws.databinding.ImagePreviewDialogBinding
import app.di3.AccountComponent
import app.analytics.LiveDataObserver
import app.cad.canvas.ViewModelFactory
import app.viewbinding.viewBinding
import ui.dialog.RebuildDialogFragment
import av.c_2
import kotlinx.coroutines.launch

class ImagePreviewDialogFragment : RebuildDialogFragment(true, true), ViewTreeObserver.OnGlobalLayoutListener {
    var accountComponent: AccountComponent? = null
    lateinit var item: CloudStorageItem

    /**
     * The view model is created lazily on first access. The factory reads accountComponent and
     * item from this fragment, so both must be set before then.
     */
    private val previewViewModel: FileDownloadViewModel by viewModels { ViewModelFactory(2, this) }

    /**
     * This view model is scoped to the parent fragment, so it is that fragment's instance rather
     * than a new one.
     */
    private val drawingViewModel: NewFileViewModel by viewModels(ownerProducer = { requireParentFragment() })

    val binding: ImagePreviewDialogBinding by viewBinding(ImagePreviewDialogBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        accountComponent = (requireActivity().application as AutocadApplication).component.serviceHolder.serviceComponent
        if (accountComponent == null) {
            // Without a component the factory's !! would throw, so the error is reported and the
            // activity is finished instead.
            c_2.a.c(IllegalStateException("Account Component not initialized!"))
            requireActivity().finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.image_preview_dialog, container, false)
    }

    // Loads the preview once the image view has been measured
    override fun onGlobalLayout() {
        // Removing the listener first means the preview loads only on the first layout pass.
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        val viewModel = previewViewModel
        // The sizes are read here on the main thread, before the work moves to the IO dispatcher.
        val width = binding.imagePreview.width
        val height = binding.imagePreview.height
        // Because the load runs in viewModelScope, it is tied to the view model's lifetime rather
        // than the dialog's view, and is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch(viewModel.coroutineDispatcher.io) {
            ImagePreviewCoroutine(viewModel, width, height).invoke(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity is finishing without a signed-in session; there is nothing to set up.
        if (accountComponent == null) return
        view.viewTreeObserver.addOnGlobalLayoutListener(this)
        // This must come before the previewViewModel access on the next line, because creating the
        // view model reads item.
        item = requireArguments().get("ITEM") as CloudStorageItem
        val res = previewViewModel.loadText
        res.observe(viewLifecycleOwner) { status -> binding.loader.setText(status) }
        val resource = previewViewModel.resultLiveData
        resource.observe(viewLifecycleOwner) { bitmap ->
            binding.imagePreview.setImageBitmap(bitmap)
        }
        // Text color for the loader from the current theme
        val typedValue = TypedValue()
        // With resolveRefs set to true, typedValue.data holds the resolved value, which is used as
        // the loader's text color.
        requireContext().theme.resolveAttribute(R.attr.text_default, typedValue, true)
        binding.loader.setLoaderTextColor(typedValue.data)
        binding.loader.setIndeterminate(false)
        previewViewModel.loadingLiveData.observe(viewLifecycleOwner) { loading ->
            binding.loader.isVisible = loading
        }
        // The event payload is cast to Int and used as a string resource id; any other type throws
        // ClassCastException.
        previewViewModel.messageLiveData.observe(viewLifecycleOwner, LiveDataObserver { message ->
            Toast.makeText(requireContext(), message as Int, Toast.LENGTH_SHORT).show()
        })
        binding.closeButton.setOnClickListener { dismiss() }
    }

    companion object
}
