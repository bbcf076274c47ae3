/*
 * Shows the sign-in screen and wires its buttons to the auth service. On attach it takes its
 * factory, environment and auth service from the application component, and it locks phones to
 * portrait while attached. Once the view exists, it pads the card for the system bars and starts
 * an automatic sign-in, but only when no manual auth state is set. It then mirrors the view
 * model's last-used screen, loading flag and error events into the views. The create-account and
 * login buttons first record the manual-auth choice, then hand off to a click listener;
 * checkLinksOpenInApp tells whether the redirect link resolves to this package.
 */
package app.signin

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewModelScope
import app.analytics.LiveDataObserver
import app.auth.ManualAuthState
import app.cad.canvas.ViewModelFactory
import app.cloud2.ErrorMessage
import app.ui.binding.LoginBinding
import app.ui.binding.SwitchableRootBinding
import com.evrinex.autocad.services.auth.AcadAuth
import com.evrinex.autocad.services.common.Environment
import com.evrinex.autocadws.AutocadApplication
import data.value.NamedValue
import app.device.isPhone
import kotlinx.coroutines.launch

class LoginFragment : Fragment() {

    /**
     * The activity's view model, from its store, the injected factory and its creation extras
     * (ViewModelSource 0, 2 and 1). The factory is read on first access of viewModel, which happens
     * in onViewCreated, after onAttach has assigned viewModelFactory.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: SignInViewModel by ViewModelLazy(SignInViewModel::class,
        ViewModelSource(this, 0) as () -> ViewModelStore, ViewModelSource(this, 2) as () -> ViewModelProvider.Factory,
        ViewModelSource(this, 1) as () -> CreationExtras)

    /**
     * Assigned in onAttach; it must be set before viewModel is first read, or the lateinit access
     * throws.
     */
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var environment: Environment
    private lateinit var acadAuth: AcadAuth
    @JvmField var binding: LoginBinding? = null
    @JvmField var listener: SwitchableRootBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The casts throw ClassCastException if the application or the component's providers hold
        // other types.
        val autocadApplication = requireActivity().application as AutocadApplication
        val component = autocadApplication.component
        viewModelFactory = component.createServices()
        environment = component.scheduler.get() as Environment
        acadAuth = component.settings.get() as AcadAuth
        // Phones are held in portrait only while attached; onDetach restores the unspecified
        // orientation.
        if (requireContext().isPhone()) {
            requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = LoginBinding.inflate(layoutInflater, container, false)
        // The title binding exists only once the stub inflates, so listener stays null until then
        // and lastUsedScreen updates before that are dropped by the safe call.
        binding.titleStub.setOnInflateListener { _, inflated ->
            val listener = SwitchableRootBinding.bind(inflated)
            this@LoginFragment.listener = listener
        }
        // Both references are cleared in onDestroyView, so the fragment keeps no views between
        // view destruction and recreation.
        return binding.root.also {
            this.binding = binding
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        listener = null
    }

    override fun onDetach() {
        super.onDetach()
        if (requireContext().isPhone()) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the card's bottom padding follows the system bars; a 48 px navigation bar gives
        // bottom padding 48 and resets the other sides to 0. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val loginCardContent = binding?.loginCardContent
            val bottom = systemInsets.bottom
            loginCardContent?.setPadding(0, 0, 0, bottom)
            insets
        }
        // The sign-in runs in viewModelScope, so it is not cancelled with this view and ends only
        // when the view model is cleared.
        if (acadAuth.manualAuthState == ManualAuthState.None) {
            viewModel.viewModelScope.launch(viewModel.coroutineDispatcher.io) {
                viewModel.tryAutomaticSignIn()
            }
        }
        // Observers use viewLifecycleOwner, so they stop before onDestroyView nulls binding and
        // listener.
        viewModel.lastUsedScreen.observe(viewLifecycleOwner, {
            listener?.arrangeLoginViews(requireActivity(), it)
        })
        viewModel.isLoading.observe(viewLifecycleOwner, {
            // isLoading true makes isGone false, so the progress bar shows only while loading.
            binding?.progressBar?.isGone = !it
        })
        viewModel.errorEvents.observe(
            viewLifecycleOwner,
            LiveDataObserver {
                // Each error event is cast to ErrorMessage; any other payload throws here.
                Toast.makeText(view.context, (it as ErrorMessage).message, Toast.LENGTH_LONG).show()
            }
        )
        //region Button click listeners
        binding!!.createAccount.setOnClickListener {
            acadAuth.oxygenSetManualAuth(
                isNewUser = true,
                useLastSignIntProvider = true
            )
            // Sign-in starts when links open in the app, else the open-by-default dialog shows.
            LoginClickListener(this, 2).onClick(it)
        }

        // Differs from create-account only in isNewUser = false and listener mode 1.
        binding!!.login.setOnClickListener {
            acadAuth.oxygenSetManualAuth(
                isNewUser = false,
                useLastSignIntProvider = true
            )
            LoginClickListener(this, 1).onClick(it)
        }

        binding!!.help.setOnClickListener {
            viewModel.openHelp(requireActivity())
        }
    }

    /**
     * Checks whether the Oxygen redirect URI opens in this app by default (true)
     * and reports the result to analytics.
     */
    fun checkLinksOpenInApp(): Boolean {

        val uri = Uri.parse(environment.oxygenRedirectUri)

        val intent = Intent(Intent.ACTION_VIEW, uri)
        // With MATCH_DEFAULT_ONLY and no default handler set, the system chooser resolves instead
        // of an app, so the package comparison below is false; a null result also gives false.
        val matchingActivity = requireActivity().packageManager.resolveActivity(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )

        val selfPackageName = requireActivity().packageName
        val defaultPackageName = matchingActivity?.activityInfo?.packageName

        val openLinksInOurApp = selfPackageName == defaultPackageName

        // associateBy turns the single NamedValue into a one-entry map from key to value.
        viewModel.analyticsManager.trackEvent(
            eventName = "Login Links Open In App",
            paramsMap = arrayOf(
                NamedValue("Default In Our App", openLinksInOurApp)
            ).associateBy({ it.key }, { it.value }),
        )
        return openLinksInOurApp
    }
}
