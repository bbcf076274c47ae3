/*
 * Shows a legacy subscription extension notice and records in the shared pricing view model's
 * preference storage that it was shown once its view exists. The view model is scoped to the host
 * activity and built by a factory that onAttach takes from the application component, so onAttach
 * must run before the view model is first read. On phones the activity is locked to portrait while
 * the fragment is attached. The description gets a tappable link over its embedded link phrase,
 * and back presses and both buttons go to handlers built with this fragment.
 */
package app.pricing

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.app.w0_2
import app.analytics.AnalyticsReporter
import app.analytics.ClickableUrlSpan
import app.device.isPhone
import app.viewbinding.viewBinding
import app.cad.canvas.ViewModelFactory as PricingViewModelFactory
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import com.evrinex.autocadws.databinding.FragmentLegacySubscriptionExtensionBinding

class LegacySubscriptionExtensionFragment : Fragment(R.layout.fragment_legacy_subscription_extension) {

    /**
     * Scoped to the activity, so fragments of the same activity share this instance; the factory
     * lambda reads viewModelFactory only on first access, after onAttach has set it.
     */
    private val viewModel: PricingViewModel
            by viewModels(ownerProducer = { requireActivity() }, factoryProducer = { viewModelFactory })

    private val binding: FragmentLegacySubscriptionExtensionBinding
            by viewBinding(FragmentLegacySubscriptionExtensionBinding::bind)

    /**
     * Assigned in onAttach; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: PricingViewModelFactory

    lateinit var analyticsManager: AnalyticsReporter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The non-null assertion throws a NullPointerException if the service component has not
        // been created yet.
        val component =
            (requireActivity().application as AutocadApplication).component
                .serviceHolder.serviceComponent!!
        viewModelFactory = component.buildServiceRegistry()

        analyticsManager = component.appComponent.analyticsProvider.get()

        if (requireContext().isPhone()) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onDetach() {
        super.onDetach()

        if (requireContext().isPhone()) {
            // Undoes the portrait lock from onAttach, under the same phone check.
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set as soon as the view exists, so the flag is recorded even if the user leaves without
        // pressing either button.
        viewModel.preferenceStorage.legacySubscriptionExtensionShown = true

        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and
        // does not pile up when the view is recreated.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, w0_2(PriceLockLambda(this, 0)))

        val hyperlinkText = getString(R.string.legacy_subscription_extension_description_link_text)
        val descriptionText =
            getString(R.string.legacy_subscription_extension_description, hyperlinkText)
        // The formatted description must contain the link phrase, otherwise indexOf gives -1 and
        // setSpan throws; e.g. a 10-character phrase found at index 25 gives the span 25 to 35.
        val blueLinkTextStartIndex = descriptionText.indexOf(hyperlinkText)
        val blueLinkTextEndIndex = blueLinkTextStartIndex + hyperlinkText.length

        val descriptionStringBuilder = SpannableString(descriptionText)
        val darwinLearnMoreLink = getString(R.string.darwin_learn_more_url)
        descriptionStringBuilder.setSpan(
            ClickableUrlSpan(darwinLearnMoreLink, PriceLockLambda(this, 1)),
            blueLinkTextStartIndex,
            blueLinkTextEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        binding.description.text = descriptionStringBuilder
        // Without LinkMovementMethod the link span is drawn but taps never reach it.
        binding.description.movementMethod = LinkMovementMethod.getInstance()
        binding.primaryButton.setOnClickListener(PriceLockClickListener(this, 0))
        binding.secondaryButton.setOnClickListener(PriceLockClickListener(this, 1))
    }

    companion object {
        /**
         * Nullable because KClass.simpleName returns String?.
         */
        internal val TAG = LegacySubscriptionExtensionFragment::class.simpleName
    }
}
