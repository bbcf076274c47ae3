/*
 * Shows a feature-intro dialog whose content comes from a JSON string in the fragment arguments.
 * onAttach locks phones to portrait and onDetach resets the orientation, so the two callbacks work
 * as a pair. onCreateView inflates the layout. onViewCreated then decodes the arguments with Gson,
 * copies the texts, icon and button labels into the binding, and attaches a click listener to each
 * of the three buttons.
 */
package app.dalrelix

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import com.evrinex.autocadws.ui.filemanager.plot.DalreLixDialogData
import com.google.gson.Gson
import app.drawing.InfoBarActionHandler
import app.device.DeviceUtils
import app.viewbinding.viewBinding
import app.ui.binding.DalreLixBinding
import ui.dialog.RebuildDialogFragment

class DalreLixFragment : RebuildDialogFragment(true, false) {
    lateinit var viewModelFactory: InfoBarActionHandler

    /**
     * The binding is read only in onViewCreated, once the layout has been inflated.
     */
    private val binding by viewBinding { DalreLixBinder.binder.invoke(it) as DalreLixBinding }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application: AutocadApplication = requireActivity().application as AutocadApplication
        val evaluationStore = application.component.serviceHolder.serviceComponent!!.buildServiceRegistry()
        if (DeviceUtils.isPhone(this.requireContext())) {
            this.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_common_feature_intro, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        // Mirrors the portrait lock set in onAttach, so the activity can rotate freely after the
        // dialog goes away.
        if (DeviceUtils.isPhone(this.requireContext())) {
            this.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or key gives null, so no views are filled; the listeners
        // below are still attached.
        val data = arguments?.getString("intro_dialog_data")?.let {
            Gson().fromJson(it, DalreLixDialogData::class.java)
        }

        if (data != null) {
            with(binding) {
                toolbarTitle.setText(data.toolbarTitle)
                featureIcon.setImageResource(data.featureIllustration)
                featureTitle.setText(data.featureTitle)
                featureDescription.setText(data.featureDescription)
                primaryButton.text = data.primaryButton
                secondaryButton.text = data.secondaryButton
                // The secondary button is hidden when its label is null or "", and shown for any
                // other text.
                secondaryButton.isVisible = !data.secondaryButton.isNullOrEmpty()
            }
        }

        // Listeners
        binding.primaryButton.setOnClickListener(ActionClickListener(this, 0))
        // Each listener gets this fragment and a fixed index: 0 for primary, 1 for secondary and 2
        // for the toolbar close button.
        binding.secondaryButton.setOnClickListener(ActionClickListener(this, 1))
        binding.toolbarCloseBtn.setOnClickListener(ActionClickListener(this, 2))
    }

    companion object
}
