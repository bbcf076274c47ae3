/*
 * Hosts the app's single fragment container and coordinates sign-in, deep links, age checks and
 * in-app updates around it. onCreate first takes its collaborators from the application component,
 * then hands the incoming intent to the SignInViewModel, which keeps it as a pending intent, and
 * also publishes it to fragments as a fragment result. Navigation commands from the view model go
 * through RootCommandDispatcher, and the pending intent is processed once the view model reports
 * it is ready. Touch and generic motion events are copied to the view model off the main thread.
 */
package com.evrinex.autocadws.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.evrinex.autocad.services.auth.AcadAuth
import com.evrinex.autocad.services.auth.AcadAuthException
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import com.evrinex.autocadws.data.prefs.FeatureFlagStore
import com.evrinex.autocadws.databinding.RootActivityBinding
import app.ui.motion.DispatchLambda as AgeSignalsCallback
import androidx.appcompat.app.AppCompatActivity as ViewModelHandler
import app.analytics.Event
import app.analytics.EventObserver
import app.settings.flags.FeatureFlag
import kotlinx.coroutines.launch
import app.ui3.getDrawingId
import app.cloud2.UpdateMode as AppUpdateMode
import app.cloud2.FileSourceType
import app.cloud2.RetryEvent
import app.session5.AppLifecycleObserver
import app.cad.canvas.ViewModelFactory
import app.canvas.EngineSessionHolder as SessionManager
import app.signin.SignInViewModel
import com.google.android.play.core.appupdate.AppUpdateManager
import theme.themeColor as resolveThemeColor
import util.getDeepLinkUri

class RootActivity : ViewModelHandler() {
    lateinit var acadAuth: AcadAuth
    lateinit var sessionManager: SessionManager
    lateinit var appServices: ViewModelFactory
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * The factory is appServices, so the view model must not be touched before onCreate assigns
     * that field.
     */
    val viewModel: SignInViewModel by viewModels { appServices }
    lateinit var binding: RootActivityBinding
    val commandDispatcher = RootCommandDispatcher()


    override fun onCreate(savedInstanceState: Bundle?) {
        // Collaborators are cast to the types this activity needs, so a component supplying
        // another type fails here.
        val appComponent = (application as AutocadApplication).component
        acadAuth = appComponent.settings.get() as AcadAuth
        // The browser sign-in starts from this activity, so its AuthorizationService is built on it.
        acadAuth.authService = net.openid.appauth.AuthorizationService(this)
        sessionManager = appComponent.licenseChecker.get()
        appServices = appComponent.createServices()
        appUpdateManager = appComponent.importer.get() as AppUpdateManager

        // The splash screen has to be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so the root is the FragmentContainerView that
        // onConfigurationChanged casts to.
        binding = RootActivityBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        window.decorView.setBackgroundColor(resolveThemeColor(R.attr.surface_250, this))

        // make sure we only process the deep link intent once (e.g. after rotations)
        if ((savedInstanceState == null) || (!savedInstanceState.getBoolean("EXTERNAL_URI_PROCESSED"))) {
            // retain the intent in our view model
            viewModel.pendingIntent = intent
            // The drawing id comes from the intent's deep link URI; it is null when the intent
            // carries no deep link.
            viewModel.shareId = intent?.getDeepLinkUri()?.let { getDrawingId(it) }
            viewModel.handleDeepLink()
            // The same intent is also published under EXTERNAL_URI_REQUEST_KEY, tagged as an
            // external source, for any fragment listening for that key.
            supportFragmentManager.setFragmentResult(
                "EXTERNAL_URI_REQUEST_KEY",
                bundleOf(
                    "EXTERNAL_URI_KEY" to intent,
                    "EXTERNAL_TRIGGER_KEY" to FileSourceType.EXTERNAL,
                )
            )
        }
        // The window draws behind the system bars, so the insets listener below supplies the
        // padding instead.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // keep the fragment container clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        // The lifecycle observer is registered only when flag l0 reads true.
        if ((viewModel.featureFlagManager as FeatureFlagStore).getRawValue(FeatureFlag.l0) as Boolean) {
            val appLifecycleObserver = AppLifecycleObserver()

            lifecycle.addObserver(appLifecycleObserver)
        }

        val callback = AgeSignalsCallback(4, this)

        // The age check runs on the view model's io dispatcher, in viewModelScope, so it outlives
        // a rotation of this activity.
        viewModel.viewModelScope.launch(viewModel.coroutineDispatcher.io) {
            viewModel.checkAgeSignals(callback)
        }

        // A blocked result from the age check flow closes the activity.
        supportFragmentManager.setFragmentResultListener(
            "AgeSignalsBlockedResult",
            this
        ) { _, _ ->
            finish()
        }

        // Each command is dispatched before the readiness check, so the pending intent is
        // processed after the command that made the view model ready.
        viewModel.navigationEvents.observe(this, EventObserver { command ->
            commandDispatcher.dispatch(this, appServices, command)
            // supply our deep link intent to processing as soon as the user profile has
            // been validated and we are not on the splash screen anymore
            if (viewModel.isReadyToProcessDeepLink(command)) {
                viewModel.pendingIntent?.let {
                    commandDispatcher.processMainActivityStartIntent(this, appServices, it)
                    // disable further processing
                    viewModel.pendingIntent = null
                }
            }
        })

        // Each non-null navigation action is run against this activity.
        viewModel.navigation.observe(this) {
            it?.invoke(this)
        }

        lifecycleScope.launch {
            // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
            app.startup.RootActivityAuthSync(this@RootActivity).runLifecycleSync()
        }
    }

    /**
     * Intents reaching a running instance follow the same path as the launch intent, without the
     * saved-state check.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // exclude auth results delivered here to prevent reprocessing
        if (intent.action != "acad_auth_result_action") {
            viewModel.pendingIntent = intent
            viewModel.shareId = intent.getDeepLinkUri()?.let { getDrawingId(it) }
            viewModel.handleDeepLink()
            supportFragmentManager.setFragmentResult(
                "EXTERNAL_URI_REQUEST_KEY",
                bundleOf(
                    "EXTERNAL_URI_KEY" to intent,
                    "EXTERNAL_TRIGGER_KEY" to FileSourceType.EXTERNAL
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // When resetIfAbandoned reports true, the sign-in is reported to the view model as
        // cancelled with AcadAuthCancelFlowException.
        val web = acadAuth.resetIfAbandoned()
        if (web) {
            viewModel.onSignInError(AcadAuthException.AcadAuthCancelFlowException(), false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // mark processed to make sure we don't process the deep link intent again
        // (e.g. in case of a rotation)
        outState.putBoolean("EXTERNAL_URI_PROCESSED", true)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to the primary navigation fragment, if any, before the update handling below.
        supportFragmentManager.primaryNavigationFragment?.onActivityResult(
            requestCode,
            resultCode,
            data
        )

        // For request code 0, any result other than RESULT_OK counts as a cancelled update: in
        // IMMEDIATE mode it tracks "Blocking" and posts a RetryEvent; in any other mode it only
        // tracks "Warning".
        if (requestCode == 0) {
            if (resultCode != Activity.RESULT_OK) {
                val immediateUpdate =
                    viewModel.getAppUpdateType() == AppUpdateMode.IMMEDIATE

                val messageType = if (immediateUpdate) "Blocking"
                else "Warning"
                viewModel.analyticsManager.trackEvent(
                    "App Update Canceled",
                    mapOf("Message Type" to messageType),
                    true
                )
                if (immediateUpdate) viewModel.navigationEvents.postValue(Event(RetryEvent()))
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (binding.root as FragmentContainerView).requestLayout()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A copy of each event goes to the view model on the default dispatcher and is recycled
        // there. Normal dispatch still happens, and its result is returned unchanged.
        val copy = MotionEvent.obtain(ev)
        viewModel.viewModelScope.launch(viewModel.coroutineDispatcher.computation) {
            viewModel.onMotionEvent(copy)
            copy.recycle()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun dispatchGenericMotionEvent(event: MotionEvent): Boolean {
        // Generic motion events, such as mouse or joystick input, take the same copy-and-forward
        // path as touch events.
        val copy = MotionEvent.obtain(event)
        viewModel.viewModelScope.launch(viewModel.coroutineDispatcher.computation) {
            viewModel.onMotionEvent(copy)
            copy.recycle()
        }
        return super.dispatchGenericMotionEvent(event)
    }

    companion object
}
