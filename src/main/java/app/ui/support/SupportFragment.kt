/*
 * Shows the support menu: a toolbar plus troubleshooting, product documentation, forums and
 * feedback, and contact support rows, each set up with an icon, title and description. onAttach
 * takes the analytics reporter and the view model factory from the app's service component, and
 * must run before viewModel is used. The back button and the first three rows share
 * ContactSupportClickListener, told apart by an index; the contact support row calls
 * onSupportClicked, and the view model's event LiveData then supplies a destination id to navigate
 * to.
 */
package app.ui.support

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsReporter
import app.analytics.LiveDataObserver
import app.cad.canvas.ViewModelFactory
import app.viewbinding.viewBinding
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import com.evrinex.autocadws.databinding.SupportFragmentBinding

class SupportFragment : Fragment() {
    private val binding by viewBinding(SupportFragmentBinding::bind)
    /**
     * The factory lambda reads session lazily, so this is only valid after onAttach.
     */
    val viewModel by viewModels<SupportViewModel> { session }
    var analyticsReporter: AnalyticsReporter? = null
    private lateinit var session: ViewModelFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val appComponent = requireActivity().application as AutocadApplication

        // The !! throws NullPointerException when no service component exists.
        appComponent.component.serviceHolder.serviceComponent!!.let {
            this.analyticsReporter = it.appComponent.analyticsReporterProvider.get()
            this.session = it.buildServiceRegistry()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.support_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The app bar lifts as the root view scrolls.
        binding.toolbar.appBar.setLiftOnScrollTargetViewId(R.id.supportRootView)
        // Index 0 marks the back button; the rows below use 1 to 3.
        binding.toolbar.backButton.setOnClickListener(ContactSupportClickListener(this, 0))

        // The emitted value is ignored; every emission shows the same long toast built from the
        // trial message and subscribe link strings.
        viewModel.supportFeatureList.observe(viewLifecycleOwner, LiveDataObserver {
            val instructionText = getString(R.string.support_feature_not_available_in_trial_message)
            val subscribeText = getString(R.string.tooltip_support_feature_not_available_in_trial_link)
            val finalMessage = getString(R.string.tooltip_support_feature_not_available_in_trial_message, instructionText, subscribeText)
            Toast.makeText(requireContext(), finalMessage, Toast.LENGTH_LONG).show()
        })

        with(binding.toolbar) {
            titleText.text = getString(R.string.support_title)
        }

        binding.troubleshootingMaterialLayout.setup(
            iconResId = R.drawable.ic_fileman_support_dlg_help_li,
            title = R.string.support_troubleshooting_name,
            description = R.string.support_troubleshooting_description
        )

        binding.troubleshootingMaterialLayout.setOnClickListener(ContactSupportClickListener(this, 1))

        binding.productMaterialLayout.setup(
            iconResId = R.drawable.ic_fileman_support_dlg_product_documentation_li,
            title = R.string.support_product_documentation_name,
            description = R.string.support_product_documentation_description
        )

        binding.productMaterialLayout.setOnClickListener(ContactSupportClickListener(this, 2))

        binding.forumsAndFeedback.setup(
            iconResId = R.drawable.ic_fileman_support_dlg_feedback_li,
            title = R.string.support_forum_and_feedback_name,
            description = R.string.support_forum_and_feedback_description
        )

        binding.forumsAndFeedback.setOnClickListener(ContactSupportClickListener(this, 3))

        binding.contactSupport.setup(
            iconResId = R.drawable.ic_fileman_support_dlg_contact_support_li,
            title = R.string.support_contact_support_name,
            description = R.string.support_contact_support_description
        )

        // Shown only to authorized accounts that are neither trial nor education; checked once per
        // view creation, so later account changes do not update it.
        binding.contactSupport.isVisible = viewModel.account.isAuthorized && !viewModel.account.isTrial && !viewModel.account.isEduAccount

        binding.contactSupport.setOnClickListener {
            viewModel.onSupportClicked()
        }

        // Emitted values must be Int destination ids; any other type throws ClassCastException.
        viewModel.event.observe(viewLifecycleOwner, LiveDataObserver { destinationId ->
            findNavController().navigate(destinationId as Int)
        })
    }

    companion object
}
