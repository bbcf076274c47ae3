/*
 * Shows a support page in a web view inside a themed dialog, with the page URL supplied by
 * ContactSupportViewModel and loaded whenever its helpUrl emits. onAttach builds the view model
 * factory from the app's service component before the view model is first read, and on tablets
 * locks portrait orientation, which onDetach releases again. onViewCreated wires the observers,
 * anchors the close button by layout direction, configures the web view and starts fetching the
 * URL on the IO dispatcher when an access token exists. Keyboard visibility changes resize the
 * tablet window, and activityResultLauncher hands file chooser results back to the pending
 * callback.
 */
package app.ui.support

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.analytics.KeyboardVisibilityObserver
import app.analytics.LiveDataObserver
import app.cloud2.ViewConfig
import app.cad.canvas.ViewModelFactory
import ui.dialog.ThemedDialogFragment
import app.ui.util.isRtl
import app.ui.web.FileChooserChromeClient
import app.device.isTablet
import app.viewbinding.viewBinding
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import com.evrinex.autocadws.databinding.ContactSupportWebViewFragmentBinding
import com.evrinex.autocadws.ui.stitch.StitchWebViewClient
import com.google.android.gms.internal.play_billing.j3_2
import kotlinx.coroutines.launch

class ContactSupportWebViewFragment : ThemedDialogFragment(R.layout.contact_support_web_view_fragment) {
    private val binding by viewBinding(ContactSupportWebViewFragmentBinding::bind)
    // The view model's lazy; the web view client reads it to end the loading state.
    @JvmField val viewModelLazy = viewModels<ContactSupportViewModel> { session }
    private val viewModel by viewModelLazy
    /**
     * Assigned in onAttach; the factory lambda above reads it only when viewModel is first used,
     * so any access before onAttach throws UninitializedPropertyAccessException.
     */
    private lateinit var session: ViewModelFactory
    /**
     * Pending callback for a web page file chooser request; activityResultLauncher answers it once
     * and then clears it.
     */
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Fixed tablet window size that onVisibilityChanged applies while the keyboard is hidden.
     */
    @JvmField val maxWidth = j3_2.f(1, 480).toInt()
    @JvmField val maxHeight = j3_2.f(1, 640).toInt()

    /**
     * Tablets get the full screen dialog style; other devices keep the ThemedDialogFragment
     * default.
     */
    override fun getTheme(): Int {
        return if (requireContext().isTablet()) {
            R.style.FullScreenDialogStyle
        } else {
            super.getTheme()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = requireActivity().application as AutocadApplication

        // The !! throws NullPointerException when no service component exists, so this fragment
        // needs one.
        session = appComponent.component.serviceHolder.serviceComponent!!.buildServiceRegistry()

        if (requireContext().isTablet()) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onDetach() {
        super.onDetach()

        if (requireContext().isTablet()) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun onResume() {
        super.onResume()

        val activity = requireActivity() as AppCompatActivity
        // A new observer is created on every resume, with onVisibilityChanged as its callback.
        KeyboardVisibilityObserver(activity, ::onVisibilityChanged)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Touches outside the dialog do not close it; the close button is the intended exit.
        dialog?.setCanceledOnTouchOutside(false)

        // Progress starts hidden; the isLoading observer below drives it from then on.
        binding.progressBar.setLoading(false)

        viewModel.helpUrl.observe(viewLifecycleOwner) {
            binding.webView.loadUrl(it)
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.progressBar.setLoading(it)
        }

        viewModel.messages.observe(viewLifecycleOwner, LiveDataObserver {
            // Each message must be a ViewConfig, whose style becomes the toast text; any other
            // type throws ClassCastException.
            Toast.makeText(requireContext(), (it as ViewConfig).style, Toast.LENGTH_SHORT).show()
        })

        val closeButtonLP = binding.closeButton.layoutParams as ConstraintLayout.LayoutParams
        val margin = requireContext().resources.getDimension(R.dimen.contact_support_close_button_margin).toInt()
        closeButtonLP.setMargins(margin, margin, margin, margin)

        // Only one horizontal side is anchored: in right-to-left layouts the button pins to the
        // parent's end, otherwise to its start, and the opposite constraint is unset.
        if (requireContext().isRtl) {
            closeButtonLP.startToStart = ConstraintLayout.LayoutParams.UNSET
            closeButtonLP.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        } else {
            closeButtonLP.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            closeButtonLP.endToEnd = ConstraintLayout.LayoutParams.UNSET
        }

        with(binding.webView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowFileAccess = false

            webViewClient = StitchWebViewClient(1, this@ContactSupportWebViewFragment)
            webChromeClient = FileChooserChromeClient(1, this@ContactSupportWebViewFragment)
        }

        binding.closeButton.setOnClickListener {
            // The view model is told about the cancel before the dialog goes away.
            viewModel.onCancel()
            dialog?.dismiss()
        }

        val accessToken = viewModel.account.accessToken
        // Without a token no URL is requested, so the web view stays blank and progress stays
        // hidden.
        if (accessToken != null) {
            viewModel.isLoading.value = true
            viewModel.viewModelScope.launch(viewModel.coroutineDispatcher.io) {
                viewModel.loadHelpUrl(accessToken)
            }
        }
    }

    private fun onVisibilityChanged(isVisible: Boolean) {
        val window = dialog?.window

        // On a tablet with the keyboard hidden the window takes maxWidth by maxHeight; in every
        // other case it fills the screen. Phones therefore always match parent.
        if (!isVisible && window != null && requireContext().isTablet()) {
            window.setLayout(maxWidth, maxHeight)
        } else {
            window?.setLayout(MATCH_PARENT, MATCH_PARENT)

            if (window != null && requireContext().isTablet()) {
                // On a tablet with the keyboard shown, the root gets bottom padding equal to the
                // IME inset height, keeping content above the keyboard; each call replaces the
                // previous listener.
                ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
                    val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                    binding.root.updatePadding(bottom = imeInsets.bottom)
                    insets
                }
            }
        }
    }

    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // parseResult yields null for a cancelled chooser; null is still forwarded so the
            // page's pending request finishes.
            val result = WebChromeClient.FileChooserParams.parseResult(it.resultCode, it.data)

            fileChooserCallback?.onReceiveValue(result)
            // Clearing stops a later result from reaching a callback that has already been
            // answered.
            fileChooserCallback = null
        }

    // The Java observers and factory lambda (ContactSupportFragmentObserver,
    // ContactSupportFragmentProvider) reach the view binding and the view model factory here.
    val viewBinding: ContactSupportWebViewFragmentBinding get() = binding
    val viewModelFactory: ViewModelFactory get() = session

    companion object : AcadDMProviderErrorCodeCompanion()
}
