/*
 * Hosts the file manager screen: a drawer layout with the navigation menu at the start edge, a
 * file info panel at the end edge, and a content area whose fragments follow the root view model.
 * Screen events from rootViewModel.navigationEvents become fragment transactions, dialogs or
 * activity launches in the observer set up in onCreate. Drawer menu taps are deferred:
 * onNavigationItemSelected stores the id and closes the drawer, then onDrawerClosed runs
 * handleMenuSelection, which clears it. onCreate must set userComponent before either view model
 * is read, and call setContentView before touching views.
 */
package com.evrinex.autocadws.rebuild.ui.filemanager

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.cad.cloud.providers.google.GoogleSignInFailureListener
import app.cad.cloud.providers.google.GoogleSignInSuccessListener
import app.cad.mobile.features.common.ContentInsetsListener
import app.cad.mobile.features.common.Event
import app.cad.mobile.features.common.EventObserver
import app.cad.mobile.features.common.updateInsets
import app.cad.mobile.features.factories.RootViewModelFactory
import app.cad.mobile.features.factories.RootViewModelFactoryCreator
import app.cad.mobile.features.navigation.Screen
import app.cad.mobile.features.screens.files.LogoutDialog
import app.cad.mobile.features.screens.files.PricingEventHandler
import app.cad.mobile.features.screens.files.PricingResultHandler
import app.cad.mobile.features.screens.files.PricingStateObserver
import app.cad.mobile.features.screens.files.ShowPricingPage
import app.cad.mobile.features.screens.files.about.AboutFragment
import app.cad.mobile.features.screens.files.browser.BigFileUpgradeDialog
import app.cad.mobile.features.screens.files.browser.DrawingErrorDialog
import app.cad.mobile.features.screens.files.browser.FabricCommunicationDialog
import app.cad.mobile.features.screens.files.browser.FolderFragment
import app.cad.mobile.features.screens.files.browser.NewDrawingDialog
import app.cad.mobile.features.screens.files.storage.AddSourceDialogFragment
import app.cad.mobile.features.screens.files.storage.DisconnectDialog
import app.cad.mobile.features.screens.files.storage.FileInfoFragment
import app.cad.mobile.features.screens.files.storage.FolderRootFragment
import app.cad.mobile.features.screens.files.storage.OpenDrawingErrorDialog
import app.cad.mobile.features.screens.files.storage.SignOutCallback
import app.cad.mobile.features.screens.files.storage.SignOutJob
import app.cad.mobile.features.screens.files.storage.SourcesRootFragment
import app.cad.mobile.features.screens.files.storage.SwitchGoogleAccountDialog
import app.cad.mobile.features.screens.files.support.SupportFragment
import app.cad.mobile.features.screens.files.welcome.WelcomePremiumFragment
import app.cad.mobile.features.screens.files.welcome.WelcomeUpgradeFragment
import app.cad.mobile.features.screens.pricing.PricingDisplayMode
import app.cad.mobile.features.screens.pricing.PricingPageFragment
import app.cad.mobile.features.screens.pricing.PricingPageLoader
import app.cad.mobile.features.screens.pricing.PricingPageViewModel
import app.cad.mobile.features.screens.pricing.PricingPageViewModelFactory
import app.cad.mobile.features.screens.pricing.verification.ReVerificationDialog
import app.cad.mobile.features.user.AnalyticsRegistrar
import app.cad.tracking.Tracking
import app.cad.tracking.events.TrackingEvent
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.components.Analytics.AnalyticsEnums
import com.evrinex.autocadws.components.Analytics.CadAnalytics
import com.evrinex.autocadws.R
import com.evrinex.autocadws.rebuild.ui.filemanager.settings.SettingsActivity
import com.evrinex.autocadws.rebuild.ui.filemanager.sources.RootViewModel
import com.evrinex.autocadws.view.activities.WebLoginAccountActivity
import com.evrinex.autocadws.view.customViews.CircleTextView
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.navigation.NavigationView
import kotlinx.android.synthetic.main.file_manager_activity2.*
import kotlinx.coroutines.launch

class FabricFileManagerActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set at the start of onCreate. Both view model factories read it, so reading rootViewModel or
     * pricingPageViewModel before then throws UninitializedPropertyAccessException.
     */
    lateinit var userComponent: AnalyticsRegistrar
    lateinit var pricingPageViewModel: PricingPageViewModel
    /**
     * Created on the first read of rootViewModel and kept in this activity's viewModelStore, so a
     * recreated activity gets the same RootViewModel. The factory producer runs only when the
     * store holds none, and it builds a RootViewModelFactory from the user component's sources and
     * tracking providers plus this activity instance.
     */
    private val rootViewModelLazy: Lazy<RootViewModel> = ViewModelLazy(RootViewModel::class,
        { viewModelStore },
        {
            class ViewModelFactory : Function0<ViewModelProvider.Factory> {
                override fun invoke(): RootViewModelFactory {
                    // The cast throws ClassCastException if the user component returns any other
                    // factory type.
                    val creator = userComponent.rootViewModelFactory() as RootViewModelFactoryCreator
                    return RootViewModelFactory(
                        creator.sourcesProvider.get(),
                        this@FabricFileManagerActivity,
                        creator.trackingProvider.get()
                    )
                }

            }

            ViewModelFactory().invoke()
        })
    /**
     * Menu item picked in the navigation drawer, waiting for the drawer to close; null means
     * nothing is pending. handleMenuSelection reads it and always resets it to null, so each tap
     * is acted on once.
     */
    var selectedMenuItemId: Int? = null

    val rootViewModel: RootViewModel
        get() {
            return rootViewModelLazy.value
        }

    companion object {

        /**
         * Acts on the pending drawer menu id once the drawer has closed; most branches only post a
         * Screen event for the observer in onCreate. For example, Support posts Screen.Support,
         * the observer adds SupportFragment with a back stack entry, and BackStackListener then
         * sees one entry and locks the navigation drawer closed. A null id or one with no branch
         * changes nothing except the reset at the end.
         */
        fun handleMenuSelection(act: FabricFileManagerActivity) {
            val rootViewModel = act.rootViewModel
            when (act.selectedMenuItemId) {
                R.id.settings -> rootViewModel.navigationEvents.q(Event(Screen.Settings()))
                R.id.support -> {
                    // Support is reported through CadAnalytics, the event logger and the tracker
                    // before navigating.
                    val analytics = rootViewModel.analytics
                    CadAnalytics.reportUserAction(
                        AnalyticsEnums.component.leftMenu,
                        R.string.event_key_user_action_support,
                        AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null
                    )
                    analytics.eventLogger.logEvent("support_button_click", null)
                    analytics.tracker.track(TrackingEvent("support_button_click", emptyMap()))
                    rootViewModel.navigationEvents.q(Event(Screen.Support()))
                }
                R.id.about -> rootViewModel.navigationEvents.q(Event(Screen.About()))
                R.id.upgrade -> {
                    // Upgrade is reported to CadAnalytics and the event logger only. The upgrade
                    // screen then opens with "Left Slide Bar" as its source label and the regular
                    // display mode.
                    val analytics = rootViewModel.analytics
                    CadAnalytics.reportUserAction(
                        AnalyticsEnums.component.leftMenu,
                        R.string.event_key_user_action_upgrade, AnalyticsEnums.UIObject.button,
                        AnalyticsEnums.gestures.click, null
                    )
                    analytics.eventLogger.logEvent("left_menu_upgrade_button_click", null)
                    rootViewModel.showUpgradeScreen("Left Slide Bar", PricingDisplayMode.REGULAR)
                }
                R.id.signOut -> {
                    // Sign-out runs as a coroutine in the root view model's viewModelScope, so it
                    // follows the view model's lifetime rather than this activity's and continues
                    // across a configuration change.
                    val onSignedOut = SignOutCallback(rootViewModel)
                    rootViewModel.viewModelScope.launch(block = SignOutJob(rootViewModel, onSignedOut, null))
                }
            }
            act.selectedMenuItemId = null
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The selection itself is handled in onDrawerClosed, once the drawer has closed.
        selectedMenuItemId = item.itemId
        drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Request code 1 is read as a Google sign-in result; any other code goes to the superclass.
     * The result is wrapped in an already completed Task so the Drive authenticator receives it
     * through its success and failure listeners. A successful status with an account gives a
     * successful task; a failed status, a missing account or a null result gives a failed task
     * built from a status.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> {
                val authenticator = rootViewModel.googleDriveProvider.authenticator

                val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
                val task: Task<GoogleSignInAccount> = if (result != null) {
                    if (result.status.isSuccess) {
                        val account = result.signInAccount
                        when {
                            account != null -> Tasks.forResult(account)
                            else -> Tasks.forException(ApiExceptionUtil.fromStatus(result.status))
                        }
                    } else {
                        Tasks.forException(ApiExceptionUtil.fromStatus(result.status))
                    }
                } else {
                    Tasks.forException(ApiExceptionUtil.fromStatus(Status.l))
                }
                // Listeners added to an already completed task are still called, so exactly one of
                // these two fires.
                task.addOnSuccessListener(GoogleSignInSuccessListener(authenticator))
                task.addOnFailureListener(GoogleSignInFailureListener(authenticator))
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Back first closes whichever drawer is open, start before end. Only with both closed does it
     * reach the dispatcher, where a non-empty fragment back stack is popped before the activity
     * handles back itself.
     */
    override fun onBackPressed() {
        when {
            drawerLayout.isDrawerOpen(GravityCompat.START) -> drawerLayout.closeDrawer(GravityCompat.START)
            drawerLayout.isDrawerOpen(GravityCompat.END) -> drawerLayout.closeDrawer(GravityCompat.END)
            else -> onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The user component is fetched and injected before super.onCreate, which can recreate
        // saved fragments, so whatever they read through this activity is already in place. The !!
        // requires a user session with a user component, or this throws NullPointerException.
        userComponent = (application as AutocadApplication).appComponent().userSession().userComponent!!
        userComponent.inject(this@FabricFileManagerActivity)
        super.onCreate(savedInstanceState)

        // Whatever model class is requested, this factory returns the view model made by the user
        // component's pricing factory. ViewModelProvider calls it only when the store has no
        // PricingPageViewModel yet.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val factory = userComponent.pricingViewModelFactory() as PricingPageViewModelFactory
                return factory.create() as T
            }
        }
        pricingPageViewModel =
            ViewModelProvider(this, factory).get(PricingPageViewModel::class.java)


        // The synthetic view properties used below are looked up in this layout, so none of them
        // may be touched before it is set.
        setContentView(R.layout.file_manager_activity2)

        drawerContainer.apply {
            setOnApplyWindowInsetsListener(InsetsListener.horizontalInsets)
        }
        content.apply {
            // These flags let the content lay out behind the status and navigation bars, with the
            // insets passed to ContentInsetsListener.
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            setOnApplyWindowInsetsListener(ContentInsetsListener)
        }
        navigationView.apply {
            // A null tint list keeps each menu icon's own colors instead of tinting them all
            // alike.
            itemIconTintList = null
            setNavigationItemSelectedListener(this@FabricFileManagerActivity)
            getHeaderView(0).apply {
                setOnApplyWindowInsetsListener(InsetsListener.topInset)
            }
        }
        rootLoader.apply {
            setOnApplyWindowInsetsListener(InsetsListener.bottomInset)
            // The dimmer stays hidden until isInitializing turns it on through ViewStateObserver
            // kind 0.
            setDimmerVisible(false)
        }
        drawerLayout.apply {
            // The file info panel at the end edge cannot be swiped open; it opens only from code
            // when a FileInfo screen arrives. It is unlocked while open so it can be swiped shut,
            // then locked and emptied again when it closes.
            setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END)
            addDrawerListener(object : DrawerLayout.DrawerListener {


                override fun onDrawerOpened(drawerView: View) {
                    when (drawerView.id) {
                        R.id.fileInfoPanel -> drawerLayout.setDrawerLockMode(
                            DrawerLayout.LOCK_MODE_UNLOCKED,
                            GravityCompat.END
                        )
                        // Opening the navigation drawer logs a screen load to CadAnalytics and the
                        // event logger. Only when the tracker is enabled is a map also sent to
                        // Tracking.sink; properties is empty, so that map holds just the name
                        // entry.
                        R.id.navigationView -> {
                            val analytics = rootViewModel.analytics
                            CadAnalytics.reportViewLoad(
                                R.string.event_key_view_left_menu,
                                AnalyticsEnums.viewType.screen, null
                            )
                            analytics.eventLogger.logEvent("left_menu_screen_load", null)
                            val tracker = analytics.tracker
                            val properties = emptyMap<String, Any?>()
                            if (tracker.isEnabled) {
                                val event = emptyMap<String, Any?>().toMutableMap()
                                event["name"] = "left_menu_screen_load"
                                for ((key, value) in properties) {
                                    event[key] = value
                                }
                                Tracking.sink.send(event)
                            }
                        }
                    }
                }

                override fun onDrawerClosed(drawerView: View) {
                    if (drawerView.id == R.id.fileInfoPanel) {
                        drawerLayout.setDrawerLockMode(
                            DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                            GravityCompat.END
                        )
                        // Removing the panel's fragment after it closes means the panel holds a
                        // fragment only while an item's info is shown; the next FileInfo event
                        // puts in a new one.
                        val fragmentManager = supportFragmentManager
                        val currentFileManger =
                            fragmentManager.findFragmentById(R.id.fileInfoPanel)
                        if (currentFileManger != null) {
                            fragmentManager.beginTransaction()
                                .remove(currentFileManger)
                                .commit()
                        }
                    }
                    // This runs after every drawer closes, including the file info panel. Only the
                    // start drawer's menu sets selectedMenuItemId, so closing the panel normally
                    // finds nothing pending.
                    handleMenuSelection(this@FabricFileManagerActivity)
                }

                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                }

                override fun onDrawerStateChanged(newState: Int) {
                }
            })
        }


        // The listener keeps the navigation drawer unlocked only while this back stack is empty.
        val fragmentManager = supportFragmentManager.apply {
            BackStackListener(this, this@FabricFileManagerActivity)
                .also { addOnBackStackChangedListener(it) }
        }

        // Each Screen event maps to one action. Support, About and Folder use addToBackStack, so
        // they raise the back stack count and lock the navigation drawer through
        // BackStackListener. The replaces and dialogs here add no back stack entry.
        rootViewModel.navigationEvents.observe(this, EventObserver<Screen> { event ->
            when (event) {
                is Screen.External -> startActivity(event.intent)
                is Screen.RootFolder -> {
                    // The root folder replaces whatever is in content under the tag ROOT, without
                    // a back stack entry, so it becomes the base screen.
                    val fragment = FolderRootFragment()
                    val arguments = Bundle()
                    arguments.putParcelable("FOLDER", event.folder)
                    arguments.putParcelable("SAMPLE_FOLDER_KEY", event.sampleFolder)
                    fragment.arguments = arguments
                    fragmentManager.beginTransaction()
                        .replace(R.id.content, fragment, "ROOT")
                        .commit()
                }
                is Screen.Pricing -> {
                    // With a trial id, the page is built here with display mode argument 1, the
                    // trial id and a logout requirement. Without one, PricingPageLoader runs in
                    // the pricing view model's scope and hands its page to showPricingPage.
                    val showPricingPage = ShowPricingPage(this@FabricFileManagerActivity)
                    val trialId = event.trialId
                    if (trialId != null) {
                        val fragment = PricingPageFragment()
                        val arguments = Bundle()
                        arguments.putInt("DISPLAY_MODE_PARAM", 1)
                        arguments.putString("TRIAL_ID_PARAM", trialId)
                        arguments.putBoolean("REQUIRES_LOGOUT", true)
                        arguments.putString("SOURCE_PARAM", event.source)
                        fragment.arguments = arguments
                        showPricingPage(fragment)
                    } else {
                        pricingPageViewModel.viewModelScope.launch(
                            block = PricingPageLoader(
                                pricingPageViewModel, null, showPricingPage, event.displayMode, event.source
                            )
                        )
                    }
                }

                is Screen.ResetRoot -> {
                    // Popping with a null name and POP_BACK_STACK_INCLUSIVE clears every entry.
                    // Doing it immediately empties the stack before SourcesRootFragment replaces
                    // the base screen, and BackStackListener then sees zero entries and unlocks
                    // the navigation drawer.
                    fragmentManager.popBackStackImmediate(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    fragmentManager.beginTransaction()
                        .replace(R.id.content, SourcesRootFragment(), "ROOT")
                        .commit()
                }
                is Screen.WelcomePremium -> WelcomePremiumFragment()
                    .apply {
                        val arguments = Bundle()
                        arguments.putParcelable(
                            "WelcomeMessageType", event.welcomeType
                        )
                        setArguments(arguments)
                    }
                    .show(
                        fragmentManager,
                        "WelcomePremiumFragment"
                    )

                is Screen.WelcomeUpgrade -> WelcomeUpgradeFragment()
                    .apply {
                        val arguments = Bundle()
                        arguments.putParcelable(
                            "WelcomeUpgradeMessageType", event.welcomeUpgradeType
                        )
                        setArguments(arguments)
                    }
                    .show(
                        fragmentManager,
                        "WelcomeUpgradeFragment"
                    )
                is Screen.Settings -> {
                    val intentSetting = Intent(this, SettingsActivity::class.java)
                    startActivity(intentSetting)
                }
                is Screen.Support -> fragmentManager.beginTransaction().apply {
                    // Support and About are added over the base screen instead of replacing it, so
                    // back removes them and leaves the screen underneath as it was.
                    setCustomAnimations(R.anim.fade, R.anim.exit_fade, R.anim.fade, R.anim.exit_fade)
                    add(
                        R.id.content,
                        SupportFragment(),
                        getString(R.string.support_title)
                    )
                    addToBackStack("Support")
                    commit()
                }
                is Screen.About -> fragmentManager.beginTransaction().apply {
                    setCustomAnimations(R.anim.fade, R.anim.exit_fade, R.anim.fade, R.anim.exit_fade)
                    add(
                        R.id.content,
                        AboutFragment(),
                        getString(R.string.about_title)
                    )
                    addToBackStack("About")
                    commit()
                }
                is Screen.ReVerification -> ReVerificationDialog
                    .newInstance(event.reason, event.details)
                    .show(
                        fragmentManager,
                        "ReVerificationDialog"
                    )
                is Screen.Disconnect -> {
                    val dialog = DisconnectDialog()
                    val args = Bundle()
                    args.putParcelable("SOURCE", event.source)
                    dialog.arguments = args
                    dialog.show(fragmentManager, "DisconnectDialog")
                }
                is Screen.Logout -> {
                    val dialog = LogoutDialog()
                    val args = Bundle()
                    args.putBoolean("HAS_UNSYNCED_FILES_KEY", event.hasUnsyncedFiles)
                    dialog.arguments = args
                    dialog.show(fragmentManager, "LogoutDialog")
                }
                is Screen.Login -> {
                    // The activity finishes after starting login, so back from the login screen
                    // does not return here.
                    val intent = Intent(this@FabricFileManagerActivity, WebLoginAccountActivity::class.java)
                    startActivity(intent)
                    finish()
                }
                is Screen.Folder -> fragmentManager.beginTransaction()
                    .add(R.id.content, FolderFragment.newInstance(event.folder, false), event.folder.name)
                    .addToBackStack(event.folder.name)
                    .commit()
                is Screen.FileInfo -> {
                    // The info fragment replaces any earlier one in the panel and is tagged with
                    // the item's uid. The end drawer is then opened from code, which its
                    // locked-closed mode does not block, and onDrawerOpened unlocks it.
                    val searchFragment = FileInfoFragment()
                    val args = Bundle()
                    args.putParcelable("SOURCE_ITEM", event.source)
                    searchFragment.arguments = args
                    fragmentManager.beginTransaction()
                        .replace(R.id.fileInfoPanel, searchFragment, event.source.uid.toString())
                        .commit()
                    drawerLayout.openDrawer(GravityCompat.END)
                }
                is Screen.AddSource -> {
                    val dialog = AddSourceDialogFragment()
                    val args = Bundle()
                    args.putSerializable("ORIGIN", event.origin)
                    dialog.arguments = args
                    dialog.show(fragmentManager, "ADD SOURCE")
                }
                is Screen.SwitchGoogleAccount -> {
                    val dialog = SwitchGoogleAccountDialog()
                    val args = Bundle()
                    args.putString("connected_account", event.connectedAccount)
                    dialog.arguments = args
                    dialog.show(fragmentManager, "SwitchGoogleAccountDialog")
                }
                is Screen.OpenDrawingError -> {
                    val errorDialog = OpenDrawingErrorDialog()
                    errorDialog.show(fragmentManager, "OpenDrawingErrorDialog")
                }
                is Screen.DrawingOpenFailure -> {
                    // This failure dialog reuses the OpenDrawingErrorDialog tag of the plain open
                    // error above.
                    val errorDialog = DrawingErrorDialog.newInstance(event.error, false)
                    errorDialog.show(fragmentManager, "OpenDrawingErrorDialog")
                }
                is Screen.BigFileUpgrade -> {
                    val errorDialog = BigFileUpgradeDialog.newInstance(false)
                    errorDialog.show(fragmentManager, "OpenDrawingBigFileUpgradeDialog")
                }
                is Screen.FabricCommunication -> {
                    val errorDialog = FabricCommunicationDialog()
                    errorDialog.show(fragmentManager, "FabricCommunicationDialog")
                }
                is Screen.NewDrawing -> {
                    val dialog = NewDrawingDialog.newInstance(event.folder)
                    dialog.show(fragmentManager, "NewDrawingDialog")
                }
            }

        })
        // ViewStateObserver's number picks its reaction: 3 shows or hides the loader, 0 toggles
        // its dimmer, 1 styles and shows the upgrade item for a trial, and 2 sets the upgrade
        // item's visibility from the authentication state.
        rootViewModel.isLoading.observe(this, ViewStateObserver(3, this))
        rootViewModel.disconnectedEvents.observe(this, EventObserver<String> {
            // Any disconnect closes the file info panel, whatever string the event carries.
            drawerLayout.closeDrawer(GravityCompat.END)
        })
        rootViewModel.isInitializing.observe(this, ViewStateObserver(0, this))
        rootViewModel.sources.observe(this, EventObserver<Int> { spinningWheelDimensions ->
            val button = fabButton
            // The Int from sources goes to updateInsets, together with the floating button only
            // when the button exists and is shown.
            if (button != null && button.isShown) {
                content.updateInsets(spinningWheelDimensions, fabButton)
            } else {
                content.updateInsets(spinningWheelDimensions)
            }
        })
        rootViewModel.accountName.observe(this, Observer { account ->
            account?.let {
                navigationView.getHeaderView(0).apply {
                    findViewById<CircleTextView>(R.id.largeInitials).text = account.initials()
                    findViewById<TextView>(R.id.userName).text = account.fullName()
                    findViewById<TextView>(R.id.userEmail).text = account.email
                }
            }
        })
        // Kinds 1 and 2 both write the upgrade item's visibility, so whichever of showTrialBanner
        // and isAuthenticated changed last decides it.
        rootViewModel.showTrialBanner.observe(this, ViewStateObserver(1, this))
        // Pricing page events, state and results each go to a helper class that receives this
        // activity.
        pricingPageViewModel.pageEvents.observe(this, EventObserver(PricingEventHandler(this)))
        pricingPageViewModel.pageState.observe(this, PricingStateObserver(this))
        pricingPageViewModel.resultEvents.observe(this, EventObserver(
            PricingResultHandler(this)
        ))
        rootViewModel.isAuthenticated.observe(this, ViewStateObserver(2, this))

        // When is_portrait and is_phone are both true, the file info panel takes the full screen
        // width; on a 1080-pixel-wide screen, for example, lp.width becomes 1080. Otherwise it
        // uses the file_info_drawer_width dimension.
        val isLandscape = resources.getBoolean(R.bool.is_portrait) && resources.getBoolean(R.bool.is_phone)
        val drawerWidth: Int = if (isLandscape) resources.displayMetrics.widthPixels else resources.getDimensionPixelSize(R.dimen.file_info_drawer_width)
        fileInfoPanel.apply {
            val lp = layoutParams as DrawerLayout.LayoutParams
            lp.width = drawerWidth
            layoutParams = lp
        }
        // Binding runs last, after every observer above has been registered.
        RootViewModelBinder.bind(rootViewModel)
    }
}
