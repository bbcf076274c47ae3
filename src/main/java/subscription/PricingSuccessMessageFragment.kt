/*
 * Shows the screen that follows a successful pricing purchase. Its texts come from fragment
 * arguments. The flipper page and the congratulation texts and image are carried through the
 * saved-state bundle. The system back press is swallowed while the view lives. Tapping close hands
 * control to the PricingViewModel, and a NavigateToPricingLaunchScreen welcome event from it
 * finishes the host activity with RESULT_OK.
 */
package subscription

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.analytics.LiveDataObserver
import app.pricing.PricingViewModel
import app.ui.binding.PricingPageSuccessMessageBinding
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import app.viewbinding.viewBinding

class PricingSuccessMessageFragment : Fragment() {

    private val binding by viewBinding(PricingPageSuccessMessageBinding::bind)
    /**
     * Held as the Lazy that viewModels() returns rather than delegated, so every use reads
     * viewModel.value; the model is created on the first such read and is scoped to this fragment.
     */
    @JvmField val viewModel = viewModels<PricingViewModel>()
    /**
     * The congratulation title, description and image resource id are kept only to be written to
     * and read back from the saved-state bundle; null means nothing is saved for that key.
     */
    private var congratsTitle: CharSequence? = null
    private var congratsDescription: CharSequence? = null

    private var congratsImage: Int? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity().application as AutocadApplication)
            .component
            .serviceHolder
            .serviceComponent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pricing_page_success_message, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // State can be saved after the view is gone, and the binding needs a view, so the flipper
        // page is stored only while one exists.
        view?.let {
            outState.putInt("DISPLAYED_CHILD", binding.viewFlipper.displayedChild)
        }
        congratsTitle?.let {
            outState.putCharSequence("CONGRATS_TITLE", it)
        }
        congratsDescription?.let {
            outState.putCharSequence("CONGRATS_DESCRIPTION", it)
        }
        congratsImage?.let {
            outState.putInt("CONGRATS_IMAGE", it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Enabled from the start with an empty handler, so back presses do nothing on this screen;
        // registering it with viewLifecycleOwner removes it when the view is destroyed.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // do nothing
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        savedInstanceState?.let {
            // getInt yields 0 for a missing key, so the key is checked first; a null image leaves
            // the image view untouched.
            congratsImage = if (it.containsKey("CONGRATS_IMAGE")) it.getInt("CONGRATS_IMAGE") else null
            congratsTitle = it.getCharSequence("CONGRATS_TITLE")
            congratsDescription = it.getCharSequence("CONGRATS_DESCRIPTION")
            binding.congratsTitleText.text = congratsTitle
            binding.congratsDescriptionText.text = congratsDescription
            congratsImage?.let { binding.congratsImageView.setImageResource(it) }
            // If DISPLAYED_CHILD was not saved because there was no view at the time, getInt falls
            // back to 0, the flipper's first child.
            binding.viewFlipper.displayedChild = it.getInt("DISPLAYED_CHILD")
        }

        // requireArguments throws if the fragment was created without arguments, though each key
        // may still be absent.
        val animationText = requireArguments().getString(ARG_ANIMATION_TEXT)
        val title = requireArguments().getString(ARG_TITLE)
        val description = requireArguments().getString(ARG_DESCRIPTION)

        // Each text is set and shown only when it is non-blank, so a null or blank argument such
        // as "  " leaves that view with its layout visibility.
        if (animationText.isNullOrBlank().not()) {
            binding.animationTextView.text = animationText
            binding.animationTextView.visibility = View.VISIBLE
        }
        if (title.isNullOrBlank().not()) {
            binding.titleText.text = title
            binding.titleText.visibility = View.VISIBLE
        }
        if (description.isNullOrBlank().not()) {
            binding.descriptionText.text = description
            binding.descriptionText.visibility = View.VISIBLE
        }
        binding.closeButton.setOnClickListener {
            // Disabled before the event is sent, so later back presses are no longer swallowed by
            // this screen.
            backPressedCallback.isEnabled = false
            viewModel.value.handleEvent(PricingViewEvent.SuccessCloseButtonClicked)
        }
        binding.congratsDescriptionText.movementMethod = LinkMovementMethod.getInstance()
        // Events arrive only while the view lifecycle is active and are each passed through
        // LiveDataObserver to handleWelcomeEvent.
        viewModel.value.welcomeEvents.observe(viewLifecycleOwner, LiveDataObserver(::handleWelcomeEvent))
    }

    /**
     * Only NavigateToPricingLaunchScreen acts: it reports success to the activity's caller and
     * closes the activity, and every other event is ignored.
     */
    private fun handleWelcomeEvent(event: PricingWelcomeEvent<Any>) {
        when (event) {
            PricingWelcomeEvent.NavigateToPricingLaunchScreen -> {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
            else -> {
                //ignore
            }
        }
    }

    companion object {
        const val ARG_ANIMATION_TEXT = "ARG_ANIMATION_TEXT"
        const val ARG_DESCRIPTION = "ARG_DESCRIPTION"
        const val ARG_TITLE = "ARG_TITLE"
    }
}
