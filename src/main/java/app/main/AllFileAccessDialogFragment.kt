/*
 * Shows a cancelable dialog asking for all-files access, with a cancel button and a go-to-settings
 * button. Both buttons send their clicks to ClickListener, which tells them apart by the index 0
 * or 1. The dialog takes its CloudSourcesViewModel from its parent fragment, so it has to be shown
 * as a child fragment or requireParentFragment throws.
 */
package app.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import app.ui.binding.FragmentNotifyAllFileAccessRequiredDialogBinding
import app.cloud.ui.CloudSourcesViewModel
import app.viewbinding.viewBinding

class AllFileAccessDialogFragment : DialogFragment() {

    companion object

    /** The file manager's view model (the dialog shows in its child fragments), which the sources screen observes. */
    val viewModel: CloudSourcesViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Reads the view returned by onCreateView, so it is used only from onViewCreated on.
     */
    private val binding by viewBinding(FragmentNotifyAllFileAccessRequiredDialogBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application = requireActivity().application as AutocadApplication
        // Throws a NullPointerException during attach when the application has no service
        // component.
        application.component.serviceHolder.serviceComponent!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_notify_all_file_access_required_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = true
        with(binding) {
            cancel.setOnClickListener(ClickListener(this@AllFileAccessDialogFragment, 0))
            goToSettings.setOnClickListener(ClickListener(this@AllFileAccessDialogFragment, 1))
        }
    }
}
