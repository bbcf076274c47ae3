/*
 * Shows the pricing page and picks one of three pricing modes from the trial ID argument and the
 * account's trial eligibility. If the activity-wide age signals state is already denied, it
 * instead reports that, shows an error dialog and leaves without wiring anything. onAttach must
 * build viewModelFactory before pricingViewModel is first read, because that model's factory reads
 * it. onViewCreated stores the chosen mode in trialEligibility before the setup methods read it,
 * then routes the view model's LiveData to PricingPageStateHandler with a type code per stream. On
 * phones, orientation is locked to portrait while attached and released on detach.
 */
package app.pricing

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.SuperscriptSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import app.signin.SignInViewModel as RootViewModel

import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import com.evrinex.autocadws.databinding.PricingPageLayoutBinding
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums
import com.evrinex.autocadws.legacy.analytics.AnalyticsManager
import com.evrinex.autocadws.legacy.analytics.Events.IncrementUserPropertyEvent

import app.device.isPhone
import app.viewbinding.viewBinding

import data.value.NamedValue as AnalyticsProperty

import app.analytics.EventObserver
import app.core3.MultiTypeHolder
import app.analytics.ValueFlagEvent

import java.util.concurrent.TimeUnit

import app.cloud2.AgeSignalsDenied
import app.cloud2.SignInDetails

import app.pricing2.PricingPagePlan as PlanItem
import app.pricing2.PricingPagePrice
import plans.PlanType

import app.cad.canvas.ViewModelFactory as PurchaseHelper

import app.cloud.ui.CloudSourcesViewModel as AccountViewModel
import app.cloud.ui.CommonErrorDialogFactory

import app.drawing.DrawingViewModel as AgeSignalsViewModel

class PricingPageFragment : Fragment() {

    companion object : PricingPageFactory()

    /**
     * Assigned in onAttach; being lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: PurchaseHelper

    /**
     * Null until onViewCreated creates it, and only on the path where purchases are not denied.
     */
    @JvmField
    var backPressCallback: OnBackPressedCallback? = null

    /**
     * The factory reads viewModelFactory, so this view model must not be touched before onAttach has
     * set it.
     */
    val pricingViewModel: PricingViewModel by viewModels { viewModelFactory }

    val binding by viewBinding(PricingPageLayoutBinding::bind)

    /**
     * Scoped to the activity, so its state is shared with other fragments of the same activity
     * rather than rebuilt with this page.
     */
    private val purchaseViewModel: RootViewModel by activityViewModels()

    /** The file manager's view model: the page is shown in the file manager's content. */
    private val parentOwner = lazy { requireParentFragment() }
    /**
     * Owned by the parent fragment, so it outlives this page; requireParentFragment throws if this
     * fragment has no parent, and the lazy holder resolves the parent only on first use.
     */
    val accountViewModel: AccountViewModel by viewModels(
        ownerProducer = { parentOwner.value },
        factoryProducer = { PricingPageFactoryProvider(this, parentOwner, 0).invoke() as ViewModelProvider.Factory },
    )

    val ageSignalsViewModel: AgeSignalsViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The !! throws if serviceComponent is null; this line has to run before anything touches
        // pricingViewModel.
        viewModelFactory = (requireActivity().application as AutocadApplication).component.serviceHolder
            .serviceComponent!!.buildServiceRegistry()

        // The portrait lock set here is undone in onDetach.
        if (requireContext().isPhone()) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onDetach() {
        super.onDetach()

        if (requireContext().isPhone()) {
            // Gives the orientation back to the system once the page is gone, so other screens can
            // rotate again.
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Supplies the close item that onOptionsItemSelected handles.
        inflater.inflate(R.menu.pricing_page_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.pricing_page_close_item) {
            // The toolbar close item and the back press both end in this same view model call.
            pricingViewModel.startTrial()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.pricing_page_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once rather than observed, so a state that arrives after this point does not close
        // the page; a null value takes the normal path.
        val result = purchaseViewModel.ageSignalsState.value

        if (result is AgeSignalsDenied) {
            // Purchases are blocked: report it, explain it to the user and leave the page
            val analytics = pricingViewModel.analyticsManager
            // A single property, turned into a key-to-value map for trackEvent.
            val properties = arrayOf(AnalyticsProperty("Verification Required", result.verificationRequired))
            analytics.trackEvent(
                "Age Ratings: Purchase Block Dialog Load",
                properties.associateBy({ it.key }, { it.value }),
                false,
            )

            // Shown on the parent's fragment manager so the dialog stays up after this page is
            // popped.
            CommonErrorDialogFactory.newInstance(
                getString(R.string.age_signals_denied_dialog_title),
                getString(R.string.age_signals_purchase_denied_dialog_message),
                getString(R.string.ok), null, true,
            ).show(parentFragmentManager, "CommonErrorDialogFragment")

            // then close the pricing page
            parentFragmentManager.popBackStack()

            // Returning here skips every observer, the back callback and the menu, so none of them
            // are registered on this path.
            return
        } else {
            if (requireContext().isPhone()) {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

        // Read trial ID param
        val trialId: String? = requireArguments().getString("NULLABLE_TRIAL_ID")

        // The source argument is required; the !! throws if it is missing.
        val sourceParam: BannerType = requireArguments().getParcelable<BannerType>("SOURCE_PARAM")!!

        val viewModel = pricingViewModel
        val accountManager = viewModel.accountManager
        // For example, a trial ID of "x" gives TrialPricingMode even if the account is not
        // eligible; with no ID, an eligible account gets TrialEligiblePricingMode and any other
        // account gets RegularPricingMode.
        val mode: PricingMode = if (trialId != null) {
            TrialPricingMode(trialId)
        } else if (accountManager.isTrialEligible()) {
            TrialEligiblePricingMode()
        } else {
            RegularPricingMode()
        }
        val pricingConfig = viewModel.planOptions
        // Must be set before the setup methods at the end of onViewCreated, which all branch on
        // it.
        viewModel.trialEligibility = mode
        // The free plan is only offered in the regular mode
        if (mode !is RegularPricingMode) {
            // If the map itself is null, the ?. calls do nothing in either branch.
            pricingConfig.value?.remove(PlanType.FREE)
        } else if (pricingConfig.value?.get(PlanType.FREE) == null) {
            // Added only when missing, so an existing FREE entry is kept when the view is created
            // again; it is marked enabled and as the current plan.
            pricingConfig.value?.put(
                PlanType.FREE,
                viewModel.createPlanOption(PlanType.FREE, PricingPagePrice(isEnabled = true, isCurrentPlan = true)),
            )
        }
        viewModel.pendingAction = sourceParam

        val isLandscapeOrientation =
            requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val screenOrientationAnalyticsParam =
            if (isLandscapeOrientation) "Landscape" else "Portrait"

        // Reset to false below, so the view-load analytics go out once per view model, not every
        // time the view is recreated.
        if (viewModel.showPricing) {
            val analytics = viewModel.analyticsManager
            AnalyticsManager.event(IncrementUserPropertyEvent("Subscription Plans Screen load Count"))
            val sourceScreen = sourceParam.screenName
            val appearanceCount: Int? = viewModel.preferenceStorage.pricingPageAppearanceCount
            // Whole days are truncated toward zero, then 1 is added. Expiry 36 h ahead gives 1 + 1
            // = 2; 12 h past gives 0 + 1 = 1; 48 h past gives -2 + 1 = -1, which is reported as
            // "BasicUser".
            val daysLeft = TimeUnit.MILLISECONDS.toDays(
                accountManager.subscriptionExpiration - System.currentTimeMillis()
            ) + 1L
            // linkedMapOf keeps the insertion order of the properties.
            analytics.reportViewLoad(
                R.string.event_key_view_subscription_plans,
                AnalyticsEnums.viewType.screen,
                linkedMapOf(
                    "Source Screen" to sourceScreen,
                    "Days Left" to (if (daysLeft >= 0L) daysLeft else "BasicUser"),
                    "Count Appearances" to appearanceCount,
                    "Screen Orientation" to screenOrientationAnalyticsParam,
                ),
            )
            viewModel.showPricing = false
        }

        accountViewModel.refreshSources()

        pricingViewModel.acceptedRTUEula.j(true)

        // Created enabled, so it takes every back press while the view is alive; back goes through
        // the view model instead of popping the page directly.
        backPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                pricingViewModel.startTrial()
            }
        }
        // Bound to the view lifecycle, so the dispatcher drops the callback when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback!!)

        setupToolbar()
        // Comes after setupToolbar so the menu goes into the toolbar that was just installed as
        // the action bar.
        setHasOptionsMenu(true)

        // Observed directly, so each value delivered to this observer pops the page.
        pricingViewModel.closeEvent.observe(viewLifecycleOwner) { handleCloseEvent() }

        // EventObserver hands each event's content to the handler once.
        pricingViewModel.openUrlEvent.observe(
            viewLifecycleOwner,
            EventObserver(::handleOpenUrlEvent),
        )

        // The store's products, purchases, plans, navigation, messages, loading and trial status
        // go to the page's state handler.
        pricingViewModel.subscriptionInfo.observe(viewLifecycleOwner) { PricingPageStateHandler(this, 0).invoke(it) }
        // Type codes 0, 2 and 5 see every value of a plain LiveData; 1, 3, 4 and 6 go through
        // observeEvents and see each event once.
        observeEvents(pricingViewModel.billingStatus, 1)
        pricingViewModel.planOptions.observe(viewLifecycleOwner) { PricingPageStateHandler(this, 2).invoke(it) }
        observeEvents(pricingViewModel.navigationEvents, 3)
        observeEvents(pricingViewModel.errorEvents, 4)
        pricingViewModel.loading.observe(viewLifecycleOwner) { PricingPageStateHandler(this, 5).invoke(it) }
        observeEvents(pricingViewModel.trialStatus, 6)

        pricingViewModel.showSignInCompletedNotificationEvent.observe(
            viewLifecycleOwner,
            EventObserver(::handleShowSignInCompletedNotificationEvent),
        )

        pricingViewModel.showTimerFinishedDialogEvent.observe(
            viewLifecycleOwner,
            EventObserver(::handleShowTimerFinishedDialogEvent),
        )

        pricingViewModel.acceptedRTUEula.observe(viewLifecycleOwner) { handleAcceptedRTUEula(it) }

        pricingViewModel.onEmailAddressVerifiedEvent.observe(
            viewLifecycleOwner,
            EventObserver(::handleOnEmailAddressVerifiedEvent),
        )

        // Animates size changes of the content, such as the visibility switch in
        // setupPricingConfig; nothing happens if the layout has no transition.
        binding.pricingPageContent.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)

        // These calls read trialEligibility, so they must stay after it is assigned above.
        setupPricingTitle()
        setupTitleDescription()
        setupTrialMode()
        setupFreeTrialAnnotation()
        setupAdvisorNote()
    }

    /** Hands each event's content once to the state handler of [type]. */
    @Suppress("UNCHECKED_CAST")
    private fun observeEvents(events: LiveData<out ValueFlagEvent<*>>, type: Int) {
        (events as LiveData<ValueFlagEvent<Any?>>).observe(
            viewLifecycleOwner,
            EventObserver { PricingPageStateHandler(this, type).invoke(it) },
        )
    }

    private fun setupToolbar() {
        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        val appCompatActivity = requireActivity() as AppCompatActivity
        appCompatActivity.setSupportActionBar(binding.pricingPageToolbar)
        appCompatActivity.supportActionBar?.apply {
            // The toolbar's built-in title is hidden.
            setDisplayShowTitleEnabled(false)
            show()
        }
    }

    private fun setupPricingTitle() {
        val viewModel = pricingViewModel
        // Only TrialPricingMode gets the start-trial title; both other modes use the regular
        // title.
        val pricingTitleText = if (viewModel.trialEligibility is TrialPricingMode) {
            viewModel.context.getString(R.string.pricing_page_start_trial_mode_title)
        } else {
            viewModel.context.getString(R.string.pricing_page_regular_mode_title)
        }
        binding.pricingPageTitle.text = pricingTitleText
        binding.pricingPageTitle.visibility = View.VISIBLE
    }

    private fun setupTitleDescription() {
        val viewModel = pricingViewModel
        val titleDescriptionText =
            if (viewModel.trialEligibility is TrialEligiblePricingMode || viewModel.trialEligibility is RegularPricingMode) {
                viewModel.context.getString(R.string.pricing_page_regular_mode_description)
            } else {
                null
            }
        if (titleDescriptionText != null) {
            binding.pricingPageDescription.apply {
                text = titleDescriptionText
                visibility = View.VISIBLE
            }
        }
    }

    private fun setupTrialMode() {
        // The header and separator show only in TrialPricingMode.
        binding.trialModeHeader.visibility =
            if (pricingViewModel.trialEligibility is TrialPricingMode) View.VISIBLE else View.GONE
        binding.trialModeSeparator.visibility =
            if (pricingViewModel.trialEligibility is TrialPricingMode) View.VISIBLE else View.GONE
    }

    private fun setupFreeTrialAnnotation() {

        binding.pricingOffersView.setFeatureAnnotation(pricingViewModel.trialEligibility)

        binding.pricingOffersView.setListener(MultiTypeHolder(29, this))

        // Annotation text prefixed by a superscript star
        val superscriptStar = SpannableStringBuilder().apply {
            val star = SpannableString("*")
            // The span covers the one-character string, so only the star is raised and the
            // appended annotation stays at normal height.
            star.setSpan(SuperscriptSpan(), 0, star.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(star)
            append(requireContext().getString(R.string.pricing_page_trial_mode_free_annotation))
        }

        binding.freeTrialAnnotation.text = superscriptStar

        // Shown in both trial modes and hidden in the regular mode.
        binding.freeTrialAnnotation.visibility =
            if ((pricingViewModel.trialEligibility is TrialPricingMode) || (pricingViewModel.trialEligibility is TrialEligiblePricingMode)) View.VISIBLE else View.GONE
    }

    private fun setupAdvisorNote() {
        binding.troubleText.apply {
            text = getString(R.string.pricing_page_trouble)
            // Captured once, outside the listener, so each inset pass adds to the original margin
            // instead of piling up; it is 0 when the params are not margin params.
            val initialBottomMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            // Keep the note above the system bars
            ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = initialBottomMargin + systemBars.bottom
                }
                // Returned unconsumed, so other views still receive the insets.
                insets
            }
        }
    }

    fun setupPricingConfig(pricingConfig: Map<PlanType, PlanItem>?) {
        binding.pricingOffersView.pricingConfig = pricingConfig

        // A null or empty plan map hides the whole content area.
        if (!pricingConfig.isNullOrEmpty()) {
            binding.pricingPageContent.visibility = View.VISIBLE
        } else {
            binding.pricingPageContent.visibility = View.GONE
        }
    }

    private fun handleCloseEvent() {
        // The back stack is popped asynchronously by the fragment manager.
        parentFragmentManager.popBackStack()
    }

    private fun handleOpenUrlEvent(url: String) {
        // Opens the URL in whatever activity handles ACTION_VIEW for it.
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).also { intent ->
            startActivity(intent)
        }
    }

    private fun handleShowSignInCompletedNotificationEvent(signInDetails: SignInDetails) {
        // Only a fixed message is shown.
        Toast.makeText(requireContext(), getString(R.string.sign_in_completed), Toast.LENGTH_SHORT).show()
    }

    private fun handleShowTimerFinishedDialogEvent(event: Unit) {
        // Uses the long duration.
        Toast.makeText(
            requireContext(),
            getString(R.string.pricing_page_offer_ended_message),
            Toast.LENGTH_LONG,
        ).show()
    }

    private fun handleAcceptedRTUEula(accepted: Boolean) {
        // The offers view stays disabled while the value is false.
        binding.pricingOffersView.isEnabled = accepted
    }

    private fun handleOnEmailAddressVerifiedEvent(event: Unit) {
        // Forwards to the activity-scoped model, so the handling outlives this page.
        purchaseViewModel.onEmailAddressVerified()
    }
}
