/*
 * Shows the about screen and routes its rows to other destinations through the navigation
 * controller. onAttach takes a FeatureFlagManager from the application's service component and
 * stores it in factory. lazyPrimary reads that manager when first evaluated, so it must not be
 * touched before attach. onViewCreated sets up the shared toolbar and binds the text rows to
 * navigation actions or labels. Below API 35 it also pads one row for system gestures.
 */
package about

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import app.settings.flags.FeatureFlag.FEATURE_ENABLE_CHRONICLE
import app.settings.flags.FeatureFlagManager

import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import com.evrinex.autocadws.databinding.AboutRootFragmentBinding

import app.viewbinding.viewBinding

open class AboutFragment2 : Fragment() {
    lateinit var factory: FeatureFlagManager

    val binding by viewBinding(AboutRootFragmentBinding::bind)

    private val lazySecondary = lazy { listOf(AboutItem.OpenSourceLicenses, AboutItem.Libraries) }

    /**
     * Built once, on first access. With the Chronicle flag on, the list holds five items ending in
     * PrivacyConsent. Otherwise plus appends a null that filterNotNull removes, leaving four. The
     * flag is read only at that moment, so later flag changes do not alter the list.
     */
    private val lazyPrimary = lazy {
        listOf(
            AboutItem.WhatsNew,
            AboutItem.TermsOfService,
            AboutItem.PrivacyPolicy,
            AboutItem.HelpCenter,
        ).plus(if (factory.isEnabled(FEATURE_ENABLE_CHRONICLE)) AboutItem.PrivacyConsent else null).filterNotNull()
    }

    /**
     * The double-bang on serviceComponent throws a NullPointerException if the service component
     * is still null when the fragment attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity().application as AutocadApplication)
            .component
            .serviceHolder
            .serviceComponent!!
            .featureFlagManagerProvider
            .get()
            .let { featureManager -> this.factory = featureManager }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.about_root_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includedBinding.appBar.apply {
            liftOnScrollTargetViewId = R.id.aboutRootView
        }
        binding.includedBinding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.includedBinding.titleText.text = getString(R.string.about_title)
        binding.firstText.setOnClickListener {
            // Hands the primary items to the pager destination as an array argument. This click is
            // the point where lazyPrimary, and so factory, is first needed.
            val action = AboutFragment2Directions.actionAboutFragmentToAboutPagerFragment(
                AboutType.ABOUT,
                lazyPrimary.value.toTypedArray(),
            )
            findNavController().navigate(action)
        }
        binding.fourthText.setOnClickListener {
            val action = AboutFragment2Directions.actionAboutFragmentToWebViewFragment(
                getString(R.string.help_center_link),
                getString(R.string.help_center),
            )
            findNavController().navigate(action)
        }
        binding.thirdText.setOnClickListener {
            findNavController().navigate(R.id.action_about_fragment_to_reportIssueListFragment)
        }
        binding.fifthText.text = getString(R.string.appVersion, "6.25.0", "1780525184")

        // Window insets are applied to the text only below API 35
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) return
        // Bottom padding follows the system-gesture inset. The insets are returned unconsumed, so
        // the view's children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.secondText) { v, insets ->
            v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemGestures()).bottom)
            insets
        }
    }

    companion object
}
