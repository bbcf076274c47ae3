/*
 * Runs the file browser screen: it wires the navigation drawer, the right-hand file info drawer,
 * the toolbar and the floating action menu around a FolderFragment, and keeps a stack of opened
 * folders whose top is the folder on screen. openFolder pushes onto that stack and popFolder pops
 * it, and both update the fragment and animate the toolbar icon between the drawer icon and a back
 * arrow. Cloud storage connections go through a StorageConnectionManager, which is registered on
 * the event bus only between onResume and onPause, and whose state is saved in onSaveInstanceState
 * and restored in onCreate. On a first login, onCreate picks at most one full-screen message, and
 * onResume may show a reports, CPU or NPS dialog. Files picked, dropped or tapped open in
 * OldCoreEditorActivity, and the loader_type extra says which kind of source it is. When the core
 * is not initialized or no user is logged in, onCreate hands over to StartupActivity and finishes
 * without building the screen.
 */
package com.evrinex.autocadws.components.FileManager

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.DragEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.lanvavex.core.CadCore
import com.lanvavex.core.Offline.ADOfflineStorage
import com.lanvavex.services.model.entities.BaseEntity
import com.lanvavex.services.model.entities.FileEntity
import com.lanvavex.services.model.entities.FolderEntity
import com.lanvavex.services.model.entities.StorageEntity
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import com.evrinex.autocadws.components.Analytics.CadAnalytics
import com.evrinex.autocadws.components.Subscription.SubscriptionActivity
import com.evrinex.autocadws.controller.Configurations
import com.evrinex.autocadws.view.activities.ApplicationSettingsActivity
import com.evrinex.autocadws.view.activities.BetaTermsWebViewActivity
import com.evrinex.autocadws.view.activities.OldCoreEditorActivity
import com.evrinex.autocadws.view.activities.StartupActivity
import com.evrinex.autocadws.view.customViews.CircleTextView
import com.dropbox.core.android.AuthActivity
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Scope
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

import app.mobile.core.cloud.BoxConnector
import app.mobile.core.cloud.DropboxAuthCallback
import app.mobile.core.cloud.DropboxConnector
import app.mobile.core.data.prefs.cpu.CpuPreferences
import app.mobile.core.data.prefs.flags.FeatureFlags
import app.mobile.core.services.events.BusProvider
import app.mobile.core.services.events.ConnectionFailedEvent
import app.mobile.core.services.events.ConnectionStartedEvent
import app.mobile.core.services.onedrive.OneDriveAuthListener
import app.mobile.core.services.onedrive.OneDriveBusinessAppCallback
import app.mobile.core.services.onedrive.OneDriveConnector
import app.mobile.core.ui.dialogs.CpuSupportDialogFragment
import app.mobile.core.ui.dialogs.CreateFileDialogFragment
import app.mobile.core.ui.dialogs.IntroDialogFragment
import app.mobile.core.ui.dialogs.MoveToRootDialogFragment
import app.mobile.core.ui.dialogs.ReportsDialogFragment
import app.mobile.core.ui.dialogs.SignOutDialogFragment
import app.mobile.core.ui.dialogs.SocialDialogFragment
import app.mobile.core.ui.dialogs.SupportDialogFragment
import app.mobile.core.ui.messages.FullScreenMessageManager
import app.mobile.core.ui.nps.NpsDialogFragment
import app.mobile.core.ui.nps.NpsManager
import app.mobile.core.util.AppUtils
import app.mobile.core.view.base.BaseActivity
import app.mobile.core.view.storage.connect.StorageConnectionManager
import app.mobile.core.view.storage.connect.StorageDialogFragment
import app.mobile.core.view.storage.connect.StorageServiceType
import app.mobile.features.remote.RemoteFeatures
import app.session.user.AnalyticsSession

import f.k.a.a.w

import i0.b0.t

import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Stack
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Takes callbacks from the navigation drawer, the folder fragment, several dialogs, the Google API
 * client, the NPS dialog and drag events, so most user actions on this screen end up in one of its
 * methods. openFolder and hideOverlay are open and can be overridden.
 */
open class FileManagerActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener,
        FolderFragment.FolderFragmentEventListener, IntroDialogFragment.Listener, MoveToRootDialogFragment.Listener,
        StorageDialogFragment.Listener, GoogleApiClient.OnConnectionFailedListener, NpsDialogFragment.Listener,
        View.OnDragListener {

    /**
     * Injected in onCreate before super.onCreate. onResume reads the "cpu_communication" flag from
     * it.
     */
    @Inject
    lateinit var featureFlags: FeatureFlags
    /**
     * Records whether the CPU support dialog was shown, so onResume shows that dialog at most
     * once.
     */
    @Inject
    lateinit var cpuPrefs: CpuPreferences

    /**
     * Stays null when Google Play services is not available at startup. In that case
     * onExternalConnectClick shows the Play services error dialog instead of a sign-in intent.
     */
    var googleApiClient: GoogleApiClient? = null
    var newFileButton: FloatingActionButton? = null
    var toolbarBorder: View? = null
    var floatingMenu: FloatingActionsMenu? = null
    /**
     * Hint overlay over the file list. onShowHint shows it, and a tap on it (hideOverlay) or the
     * back key hides it.
     */
    var overlayView: OverlayView? = null
    /**
     * Set when showCloudStorageDialog creates the dialog. After recreation it is looked up again
     * by tag, because the fragment manager restores the dialog itself.
     */
    var storageFragment: StorageDialogFragment? = null
    var storageButton: FloatingActionButton? = null
    var uploadFileButton: FloatingActionButton? = null
    var navigationView: NavigationView? = null
    /**
     * Assigned only on the logged-in branch of onCreate, like the other lateinit views and
     * fragments.
     */
    lateinit var folderFragment: FolderFragment
    lateinit var fileInfoFragment: FileInfoFragment
    lateinit var coordinatorLayout: CoordinatorLayout
    var folderTitleView: FolderTitleView? = null
    var drawerToggle: ActionBarDrawerToggle? = null
    var drawerLayout: DrawerLayout? = null
    var drawerContainer: View? = null
    /**
     * The top entry is the folder on screen. A fresh start pushes the root, and popFolder is only
     * called when more than one entry is left, so the bottom entry stays in place. The whole stack
     * is saved under "folder_stack".
     */
    var folderStack: Stack<FolderEntity> = Stack()
    /**
     * Toolbar icon whose progress is 0 for the drawer icon and 1 for the back arrow.
     * updateFolderTitle animates it between the two.
     */
    lateinit var arrowDrawable: DrawerArrowDrawable
    /**
     * False while the intro is visible (setIntroVisible). onPrepareOptionsMenu uses it to hide the
     * filter and display items.
     */
    var filterMenuVisible = true
    /**
     * Content URI of a file waiting to be opened, set by the file picker result or by a drop. It
     * is saved in the instance state so it survives the move-to-root dialog and recreation.
     */
    var uriToUpload: Uri? = null
    var pendingKey: String? = null
    /**
     * Whether a full-screen message was shown during the first-login check. It is kept across
     * recreation under "full_screen_message".
     */
    var showFullScreenMessage: Boolean = false
    var userInitialsView: CircleTextView? = null
    var userFullNameView: TextView? = null
    var userEmailView: TextView? = null
    /**
     * Created in onCreate with the folder on screen. Connection results arrive through
     * onActivityResult and the event bus.
     */
    lateinit var storageManager: StorageConnectionManager

    /**
     * Closes the right-hand (END) drawer, which holds the file info.
     */
    override fun onPaletteClose() {
        drawerLayout?.closeDrawer(GravityCompat.END)
    }

    /**
     * Goes straight to onNewFileClick, so the same pro and folder checks apply as for the new-file
     * button.
     */
    override fun onRootShown() {
        onNewFileClick()
    }

    /**
     * Returns true for every item, unknown ids included, so the selection is always reported as
     * handled. The drawer is not closed here.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.goPro -> {
                showProUpgrade()
            }
            R.id.social -> {
                showSocialDialog()
            }
            R.id.settings -> {
                startActivity(ApplicationSettingsActivity.createIntent(this))
            }
            R.id.support -> {
                showSupportDialog()
            }
            R.id.beta -> {
                // Opens the beta terms page with the legal agreement file path and the beta
                // program link, both taken from string resources.
                val intent = BetaTermsWebViewActivity.createIntent(applicationContext, getString(R.string.beta_legal_agreement_file_path), getString(R.string.settingsBetaProgramLink))
                startActivity(intent)
            }
            R.id.signOut -> {
                // Only shows the confirmation dialog. Signing out is left to that dialog.
                val fm = SignOutDialogFragment()
                fm.show(supportFragmentManager, SignOutDialogFragment.TAG)
            }
        }
        return true
    }

    /**
     * The order matters here. Injection comes before super.onCreate so that injected fields are
     * ready, and the Google client is built before the login check. Everything after that depends
     * on a live core and a logged-in session.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        // Inject features
        (application as AutocadApplication).getAppComponent().inject(this)

        // Runs after inject(this), so the injected fields are set before any base-class setup uses
        // them.
        super.onCreate(savedInstanceState)

        // The Google sign-in client is built only when Play services reports SUCCESS. In every
        // other case googleApiClient stays null.
        val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        if (status == ConnectionResult.SUCCESS) {
            // Asks for email, profile, the Drive scope and a server auth code. The second argument
            // true forces a code that can be exchanged for a refresh token.
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestProfile()
                    .requestScopes(Scope("https://www.googleapis.com/auth/drive"))
                    .requestServerAuthCode(getString(R.string.gd_web_application_id), true)
                    .build()

            // enableAutoManage ties the client to this activity's lifecycle and sends unresolved
            // connection failures to onConnectionFailed.
            googleApiClient = GoogleApiClient.Builder(this)
                            .enableAutoManage(this, this)
                            .addApi(Auth.GOOGLE_SIGN_IN_API, options)
                            .build()
        }

        // Check that CAD Core was initialized properly. If not, go back to the startup activity.
        if (CadCore.isInitialized() && AnalyticsSession.isLoggedIn()) {
            // The screen is built only on this branch. The lateinit fields below are assigned here
            // and nowhere else.
            setContentView(R.layout.file_manager_activity)

            CadAnalytics.startFileSystem()

            // Both fragments come from the layout, and the casts throw if the ids are missing or
            // hold another fragment type.
            folderFragment = supportFragmentManager.findFragmentById(R.id.folderFragment) as FolderFragment
            fileInfoFragment = supportFragmentManager.findFragmentById(R.id.fileInfo) as FileInfoFragment

            floatingMenu = findViewById(R.id.floatingMenu)
            newFileButton = findViewById(R.id.newFileButton)
            storageButton = findViewById(R.id.storageButton)
            uploadFileButton = findViewById(R.id.uploadFileButton)
            folderTitleView = findViewById(R.id.folderTitle)
            overlayView = findViewById(R.id.overlay)
            toolbarBorder = findViewById(R.id.toolbarBorder)
            coordinatorLayout = findViewById(R.id.rootView)
            coordinatorLayout.setOnDragListener(this)
            drawerLayout = findViewById(R.id.drawer_layout)
            drawerContainer = findViewById(R.id.drawerContainer)
            // The bottom margin from the layout is read once, so each inset pass adds to the
            // original value and not to the previous result. With a 16 px margin and a 48 px
            // bottom inset, every pass sets 64 px and never 112 px.
            val initialBottomMargin = (floatingMenu!!.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
            // Pads the drawer container by the side insets and lifts the floating menu above the
            // bottom system bar. It returns insets with left and right set to zero so that
            // children do not apply the side insets a second time.
            drawerContainer?.setOnApplyWindowInsetsListener { v, insets ->
                v.onApplyWindowInsets(insets)
                v.setPadding(insets.systemWindowInsetLeft,
                        0,
                        insets.systemWindowInsetRight,
                        0)
                val params = floatingMenu!!.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = insets.systemWindowInsetBottom + initialBottomMargin
                floatingMenu!!.layoutParams = params
                // Top and bottom insets are passed on unchanged for the views inside the
                // container.
                insets.replaceSystemWindowInsets(0, insets.systemWindowInsetTop, 0,
                        insets.systemWindowInsetBottom)
            }

            // These flags let the layout draw behind the status and navigation bars, which is why
            // the listeners here apply the insets by hand.
            coordinatorLayout.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            // Only the top inset is turned into padding here, and the insets are returned without
            // being consumed.
            coordinatorLayout.setOnApplyWindowInsetsListener { view, insets ->
                view.setPadding(0, insets.systemWindowInsetTop, 0, 0)
                insets
            }

            // Becomes the home-as-up indicator at the end of the drawer toggle setup, and its
            // color comes from a color resource.
            arrowDrawable = DrawerArrowDrawable(this)
            arrowDrawable.color = ContextCompat.getColor(this, R.color.c525252)

            // The overlay and the floating menu get the same elevation from one dimension
            // resource.
            val elevation = resources.getDimensionPixelSize(R.dimen.file_manager_overlay_elevation)
            ViewCompat.setElevation(overlayView!!, elevation.toFloat())
            floatingMenu!!.elevation = elevation.toFloat()

            // Goes through the open hideOverlay method, so subclasses can change what a tap on the
            // overlay does.
            overlayView!!.setOnClickListener { view -> hideOverlay(view) }
            floatingMenu!!.setOnFloatingActionsMenuUpdateListener(object : FloatingActionsMenu.b {
                override fun a() {
                }

                override fun b() {
                }
            })

            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            setSupportActionBar(toolbar)
            supportActionBar!!.n(false)
            navigationView = findViewById(R.id.navigationMenu)
            navigationView!!.setNavigationItemSelectedListener(this)
            // A null tint list leaves each menu icon in its own colors.
            navigationView!!.itemIconTintList = null

            // Returning true consumes every generic motion event sent to the navigation view.
            navigationView!!.setOnGenericMotionListener { _, _ -> true }
            val navigationHeaderView = navigationView!!.getHeaderView(0)
            // Returns the insets without applying them, so the header gets no padding from them.
            navigationHeaderView.setOnApplyWindowInsetsListener { _, insets -> insets }
            val betaMenuItem = navigationView!!.menu.findItem(R.id.beta)
            // The beta item is visible only while the remote feature "betaMenu" is enabled.
            betaMenuItem.isVisible = RemoteFeatures.isEnabled("betaMenu")

            navigationView!!.getHeaderView(0).let {
                userInitialsView = it.findViewById(R.id.userInfoInitials)
                userEmailView = it.findViewById(R.id.userInfoEmail)
                userFullNameView = it.findViewById(R.id.userInfoFullName)
            }

            userEmailView!!.text = AnalyticsSession.getEmail()
            userFullNameView!!.text = t.t(
                    AnalyticsSession.getFirstName(),
                    AnalyticsSession.getLastName(),
                    AnalyticsSession.getUserName())

            // Initials from the first and last name, falling back to the first letter of the e-mail.
            val firstName = AnalyticsSession.getFirstName()
            val lastName = AnalyticsSession.getLastName()
            val email = AnalyticsSession.getEmail()
            // Takes the first character of each non-blank name. "Ada" and "Lovelace" give "AL",
            // and a blank last name with "Ada" gives "A".
            val firstInitial = if (firstName.isNullOrBlank()) "" else firstName.substring(0, 1)
            var lastInitial = ""
            if (!lastName.isNullOrBlank()) {
                lastInitial = lastName.substring(0, 1)
            }
            var initials = firstInitial + lastInitial
            // The email's first character is used only when both names are blank. When the email
            // is blank too, the error is reported and "CAD" is shown.
            if (initials.isEmpty()) {
                if (email.isNullOrBlank()) {
                    t0.a.a.d.c(IllegalStateException("User Initials >> Encountered empty user details!"))
                    initials = "CAD"
                } else {
                    initials = email.substring(0, 1)
                }
            }
            // Names or an email in lower case still show as capitals, so "al" shows as "AL".
            userInitialsView!!.text = initials.toUpperCase()

            val goProItem = navigationView!!.menu.findItem(R.id.goPro)
            // Shown to users who are not pro and to users on a trial. onResume repeats this,
            // because the subscription can change while the screen is in the background.
            goProItem.isVisible = !AnalyticsSession.isPro() || AnalyticsSession.isTrial()

            val title = getString(R.string.fileManagerLeftMenuUpgrade)
            val titleColor = ContextCompat.getColor(applicationContext, R.color.c389FD5)
            val spannedTitle = SpannableString(title)
            // The color span covers the whole title, from 0 to its length.
            spannedTitle.setSpan(ForegroundColorSpan(titleColor), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            goProItem.title = spannedTitle

            // Placeholder accounts have no real e-mail to show.
            val userEmail = AnalyticsSession.getEmail()
            // The email line is hidden when the address contains one of the listed markers or
            // starts with the listed prefix. A null email leaves it visible.
            if (userEmail != null && (userEmail.contains("@signup-later.example") || userEmail.contains("@facebook-user.example")
                            || userEmail.contains("@google-user.example") || userEmail.contains("@linkedin-user.example")
                            || userEmail.contains("@sampleuser.example") || userEmail.contains("@cloudsignup.example")
                            || userEmail.contains("@getstarted.example") || userEmail.contains("@editorstart.example")
                            || userEmail.contains("@no_signup.example") || userEmail.contains("@no_signup_intro.example")
                            || userEmail.contains("@no_signup_email.example") || userEmail.contains("@no_signup_register.example")
                            || userEmail.contains("@no_signup_cloud.example") || userEmail.startsWith("movesignupexp"))) {
                userEmailView!!.visibility = View.GONE
            }

            // One toggle listens to both drawers, and each override tells them apart by the id of
            // the drawer view.
            drawerToggle = object : ActionBarDrawerToggle(this, drawerLayout!!, toolbar,
                    R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
                // When the file info drawer slides, offset 0 is passed on, so the toolbar icon
                // does not animate. The left drawer passes its real offset.
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                    if (drawerView.id == R.id.fileInfo) {
                        super.onDrawerSlide(drawerView, 0f)
                    } else {
                        super.onDrawerSlide(drawerView, slideOffset)
                    }
                }

                // The file info drawer is unlocked only while it is open, so it can be swiped
                // closed. Opening the left drawer logs an analytics event.
                override fun onDrawerOpened(drawerView: View) {
                    if (drawerView.id == R.id.fileInfo) {
                        drawerLayout?.apply {
                            setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END)
                        }
                    } else {
                        CadAnalytics.leftSideBarScreenLoad()
                    }
                }

                // Locks the file info drawer closed again, so swiping cannot open it and only
                // onStorageClick can.
                override fun onDrawerClosed(drawerView: View) {
                    if (drawerView.id == R.id.fileInfo) {
                        drawerLayout?.apply {
                            setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END)
                        }
                    }
                }
            }
            // The toggle calls this only while its drawer indicator is disabled, that is while the
            // back arrow shows. At the root (stack size 1) a click does nothing.
            drawerToggle!!.setToolbarNavigationClickListener {
                if (folderStack.size > 1)
                    popFolder()
            }
            // The info drawer starts locked closed. The toggle is added as a listener so its
            // overrides above receive the drawer events.
            drawerLayout?.apply {
                setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END)
                addDrawerListener(drawerToggle!!)
            }
            drawerToggle?.setHomeAsUpIndicator(arrowDrawable)
            drawerToggle?.syncState()

            // The icon only reflects pro status, and the button stays clickable. A non-pro click
            // reaches onNewFileClick, which shows the upgrade snackbar.
            newFileButton!!.setIcon(if (AnalyticsSession.isPro()) R.drawable.create_file_vector else R.drawable.create_file_disabled_vector)
            newFileButton?.setOnClickListener {
                onNewFileClick()
                CadAnalytics.fileSystemNewFileButtonClick()
            }

            storageButton?.setOnClickListener { showCloudStorageDialog() }

            // The analytics event is logged before the picker opens, whether or not the picker can
            // start.
            uploadFileButton?.setOnClickListener {
                CadAnalytics.plusMenuUploadButtonClick()
                launchFilePicker()
            }

            // A fresh start opens the root, and openFolder pushes it because the stack is empty. A
            // restored start rebuilds the stack in the else branch.
            if (savedInstanceState == null) {
                openFolder(StorageEntity.rootFolder(), true)

                // This runs only on a fresh start for the first login, and only once the session
                // data has loaded.
                if (LoginManager.isFirstLogin && AnalyticsSession.isLoggedIn()) {
                    AnalyticsSession.loadSession()
                    if (AnalyticsSession.sessionData != null) {
                        // The full screen messages are only checked on the first login.
                        LoginManager.isFirstLogin = false

                        val messageManager = FullScreenMessageManager.getInstance()
                        AnalyticsSession.loadSession()
                        val sessionData = AnalyticsSession.sessionData
                        val preferences = LoginManager.getUserPreferences()
                        val config = Configurations.getAppConfig()
                        var messageShown: Boolean
                        // A pending skip is used up here, and nothing is shown on this login.
                        if (messageManager.skipNextCheck) {
                            messageManager.skipNextCheck = false
                            messageShown = false
                        } else {
                            // The manager gets the config, the preferences, a weak reference to
                            // this activity (so it does not hold the activity alive) and the
                            // session. today is in days.
                            messageManager.config = config
                            messageManager.preferences = preferences
                            messageManager.activityRef = WeakReference(this)
                            messageManager.sessionData = sessionData
                            val today = AppUtils.toDays(System.currentTimeMillis())
                            messageManager.today = today
                            val session = messageManager.sessionData
                            // Each later check runs only while messageShown is still false, so at
                            // most one message is shown per first login, in the order written
                            // here.
                            messageShown = false

                            // First day of the trial.
                            if (session.hasActiveTrial && today == AppUtils.toDays(session.subscriptionStart)
                                    && !preferences.getBoolean(R.string.pref_trial_user_first_day_of_trial_message_shown, false, session.userId)) {
                                // The trial length is the start-to-expiration difference in days:
                                // 30 days apart gives TRIAL_TOTAL_DAYS_COUNT 30. A per-user flag
                                // keeps this message to the first showing.
                                val totalDays = AppUtils.toDays(session.subscriptionExpiration - session.subscriptionStart)
                                val args = Bundle()
                                args.putLong("TRIAL_TOTAL_DAYS_COUNT", totalDays.toLong())
                                messageManager.showMessage("TrialStartedFragment", args)
                                preferences.putBoolean(R.string.pref_trial_user_first_day_of_trial_message_shown, true, session.userId)
                                messageShown = true
                            }

                            // Trial about to end.
                            if (!messageShown && session.hasActiveTrial) {
                                val daysToShow = config.daysToShowTrialAboutToEndMessage
                                // daysLeft counts whole days to expiration. With daysToShow 3,
                                // expiration on day 105 and today on day 103, daysLeft is 2 and
                                // the message shows unless the stored last value is already 2.
                                val daysLeft = AppUtils.toDays(session.subscriptionExpiration) - today
                                if (daysLeft > 0 && daysLeft <= daysToShow
                                        && preferences.getInt(R.string.pref_trial_user_about_to_end_last_shown, 0, session.userId) != daysLeft) {
                                    // Storing daysLeft lets the message show once for each
                                    // distinct count. It never shows on expiration day itself,
                                    // where daysLeft is 0.
                                    preferences.putInt(R.string.pref_trial_user_about_to_end_last_shown, daysLeft, session.userId)
                                    val args = Bundle()
                                    args.putInt("DAYS_LEFT_TO_TRIAL", daysLeft)
                                    messageManager.showMessage("TrialAboutToEndFragment", args)
                                    messageShown = true
                                }
                            }

                            // Trial ended.
                            if (!messageShown && !session.subscribed
                                    && preferences.getBoolean(R.string.pref_trial_user_last_login_trial, false, session.userId)) {
                                // This applies only to users flagged as on a trial at their last
                                // login. Once today reaches the expiration day, both flags are
                                // updated so the message does not show again.
                                val expirationDay = AppUtils.toDays(session.subscriptionExpiration)
                                if (today >= expirationDay
                                        && !preferences.getBoolean(R.string.pref_trial_user_end_of_trial_shown, false, session.userId)) {
                                    preferences.putBoolean(R.string.pref_trial_user_last_login_trial, false, session.userId)
                                    preferences.putBoolean(R.string.pref_trial_user_end_of_trial_shown, true, session.userId)
                                    messageManager.showMessage("TrialEndFragment", null)
                                    messageShown = true
                                }
                            }

                            // Pro features reminder.
                            if (!messageShown && config.enableProFeaturesMessage && !session.subscribed) {
                                val interval = config.proFeaturesMessageIntervalDays
                                val lastShown = preferences.getInt(R.string.pref_trial_user_pro_features_last_time_message_shown, 0, session.userId)
                                // A stored 0 means the message was never shown, so the interval
                                // counts from the registration day. With interval 7, registration
                                // on day 200 and today on day 207, it shows and stores 207, and
                                // the next showing is on day 214.
                                val since = if (lastShown == 0) AppUtils.toDays(session.registrationDate) else lastShown
                                if (today - since >= interval) {
                                    preferences.putInt(R.string.pref_trial_user_pro_features_last_time_message_shown, today, session.userId)
                                    messageManager.showMessage("ProFeaturesFragment", null)
                                    messageShown = true
                                }
                            }

                            // Welcome message for granted subscriptions.
                            if (!messageShown && session.subscribed) {
                                // The two bundle types get welcome type 0, the education bundle
                                // gets type 1, and the two estore purchase types get type 2. Each
                                // has its own per-user flag and config switch, and any other
                                // subscription type gets nothing.
                                if (!session.subscriptionType.equals("autocad_bundle", ignoreCase = true)
                                        && !session.subscriptionType.equals("ADSK_GRANTED_USERS_AUTOCAD_BUNDLE", ignoreCase = true)) {
                                    if (session.subscriptionType.equals("ADSK_GRANTED_USERS_AUTODESK_EDUCATION_BUNDLE", ignoreCase = true)) {
                                        if (!preferences.getBoolean(R.string.pref_trial_user_pro_student_shown, false, session.userId)
                                                && config.enableStudentProMessage) {
                                            val args = Bundle()
                                            args.putInt("messgae_type", 1)
                                            messageManager.showMessage("WelcomeMessage", args)
                                            preferences.putBoolean(R.string.pref_trial_user_pro_student_shown, true, session.userId)
                                            messageShown = true
                                        }
                                    } else if ((session.subscriptionType.equals("ADSK_GRANTED_USERS_AUTODESK_ESTORE_PRO_PURCHASE", ignoreCase = true)
                                                    || session.subscriptionType.equals("ADSK_GRANTED_USERS_AUTODESK_ESTORE_PRO_PLUS_PURCHASE", ignoreCase = true))
                                            && !preferences.getBoolean(R.string.pref_trial_user_pro_estore_shown, false, session.userId)
                                            && config.enableEstoreProMessage) {
                                        val args = Bundle()
                                        args.putInt("messgae_type", 2)
                                        messageManager.showMessage("WelcomeMessage", args)
                                        preferences.putBoolean(R.string.pref_trial_user_pro_estore_shown, true, session.userId)
                                        messageShown = true
                                    }
                                } else if (!preferences.getBoolean(R.string.pref_trial_user_pro_bundle_shown, false, session.userId)
                                        && config.enableBundleProMessage) {
                                    val args = Bundle()
                                    args.putInt("messgae_type", 0)
                                    messageManager.showMessage("WelcomeMessage", args)
                                    preferences.putBoolean(R.string.pref_trial_user_pro_bundle_shown, true, session.userId)
                                    messageShown = true
                                }
                            }
                        }
                        // Set only when session data was present. Otherwise it keeps its default
                        // false.
                        showFullScreenMessage = messageShown
                    }
                }
            } else {
                // Restore state.

                folderStack.addAll(savedInstanceState.getSerializable("folder_stack") as (MutableCollection<out FolderEntity>))
                uriToUpload = savedInstanceState.getParcelable<Uri>("uri_to_upload")
                showFullScreenMessage = savedInstanceState.getBoolean("full_screen_message")

                // The title and arrow follow the restored top folder. No folder is pushed here.
                updateFolderTitle(folderStack.peek(), true)

                // The fragment manager restores the storage dialog on its own, so the field is
                // pointed at that instance instead of a new one.
                this.storageFragment = supportFragmentManager
                        .findFragmentByTag(StorageDialogFragment.TAG) as StorageDialogFragment?
            }

            // By this point the stack is never empty: a fresh start pushed the root, and a restore
            // refilled it.
            storageManager = StorageConnectionManager(this, folderStack.peek())
            if (savedInstanceState != null) {
                // The service type and the Dropbox flag are restored so that a Dropbox login
                // started before recreation is finished in onResume.
                storageManager.serviceType = savedInstanceState.getSerializable("STORAGE_SERVICE_TYPE") as StorageServiceType?
                storageManager.dropboxConnector.isResumed =
                        savedInstanceState.getBoolean("IS_DROPBOX_RESUMED", false)
            }

            // Handles the action extra of the starting intent. onNewIntent does the same for later
            // intents.
            handleExternalAction(intent)
        } else {
            // Without a core or a logged-in session, the user is sent to the startup screen and
            // this activity closes.
            val startActivity = Intent(this, StartupActivity::class.java)
            startActivity(startActivity)
            finish()
        }
    }

    /**
     * Returning true for the start, location, enter, exit and end events keeps the drop target
     * active. Any other action returns false.
     */
    override fun onDrag(v: View, event: DragEvent): Boolean {
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_LOCATION, DragEvent.ACTION_DRAG_ENDED,
            DragEvent.ACTION_DRAG_ENTERED, DragEvent.ACTION_DRAG_EXITED -> {
            }
            // Drops are handled only on API 24 and later. On older versions a drop is still
            // reported as handled but does nothing.
            DragEvent.ACTION_DROP -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The permissions are requested for the URIs in this drop's clip data before they
                // are read.
                requestDragAndDropPermissions(event)
                val data = event.clipData

                if (data != null) {
                    // Only the first clip item is used, and any further dropped items are ignored.
                    val uri = data.getItemAt(0).uri

                    if (uri != null) {
                        // The URI is kept even when its type is then rejected.
                        uriToUpload = uri

                        val fileName = t.g0(this, uri)

                        // A dropped file opens straight away in any folder. A picked file (request
                        // 8088) first asks to move to the root when the current folder is not the
                        // root.
                        if (t.T0(fileName)) {
                            openUploadedFile()
                        } else {
                            Toast.makeText(this, getString(R.string.errorOpenFileTypeNotSupported), Toast.LENGTH_LONG).show()
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.error_general), Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(this, getString(R.string.error_general), Toast.LENGTH_LONG).show()
                }
            }
            else -> return false
        }
        return true
    }

    /**
     * Back closes one thing at a time, in this order: the left drawer, the info drawer, the
     * expanded floating menu, the overlay, then one folder level. Only at the root does it fall
     * through to the default back action.
     */
    override fun onBackPressed() {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END)
        } else if (floatingMenu!!.o) {
            floatingMenu!!.a(false)
        } else if (overlayView!!.isShown) {
            overlayView!!.visibility = View.GONE
        } else if (folderStack.size > 1) {
            popFolder()
        } else {
            // On devices that report the "org.chromium.arc.device_management" feature, back at the
            // root does nothing.
            if (!packageManager.hasSystemFeature("org.chromium.arc.device_management")) {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * A running instance that gets a new intent handles its action extra here.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleExternalAction(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.file_manager_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId

        if (itemId == R.id.displayType) {
            // Switches between view types 0 and 1. invalidateOptionsMenu makes
            // onPrepareOptionsMenu swap the icon and title.
            folderFragment.setViewType(if (folderFragment.viewType == 0) 1 else 0)
            invalidateOptionsMenu()
            return true
        } else if (itemId == R.id.all) {
            // Clearing first leaves the root as the only entry, so back from the root leaves the
            // screen.
            folderStack.clear()
            openFolder(StorageEntity.rootFolder(), true)
            CadAnalytics.filesFilterSuccess(false)
        } else if (itemId == R.id.recent) {
            // Recent is pushed on top of the current stack without clearing it, so back returns to
            // the folder that was open before. openFolder does not push it a second time when it
            // is already on top.
            openFolder(StorageEntity.recentFolder(), true)
            CadAnalytics.filesFilterSuccess(true)
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val filterMenuItem = menu.findItem(R.id.filter)
        filterMenuItem.isVisible = filterMenuVisible
        val displayMenuItem = menu.findItem(R.id.displayType)
        // The icon and title offer the other mode: view type 0 shows the grid icon and "view as
        // grid".
        displayMenuItem.setIcon(if (folderFragment.viewType == 0) R.drawable.grid_view_vector else R.drawable.list_view_vector)
        displayMenuItem.isVisible = filterMenuVisible
        displayMenuItem.title = getString(if (folderFragment.viewType == 0) R.string.viewAsGrid else R.string.viewAsList)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Registration is paired with the unregister in onPause, so bus events reach storageManager
     * only while the screen is in the foreground.
     */
    public override fun onResume() {
        super.onResume()

        BusProvider.bus.register(storageManager)

        // Finish a Dropbox login that was started before the app went to the background.
        val dropboxConnector = storageManager.dropboxConnector
        // isResumed is set by connectStorageService when a Dropbox login starts, so this block
        // runs only on the first resume after that login.
        if (dropboxConnector != null && dropboxConnector.isResumed) {
            val credential = t.Z()
            val accessToken = credential?.a
            var uid: String? = null
            if (t.Z() != null) {
                // The UID comes from the extra of AuthActivity.u, and is read only when t.Z() is
                // non-null.
                uid = AuthActivity.u.getStringExtra("UID")
            }
            // The account task runs only when both the token and the UID are present. Anything
            // else is treated as a user cancel: it posts ConnectionFailedEvent(-3) and logs the
            // failure.
            if (accessToken != null && uid != null) {
                BusProvider.bus.post(ConnectionStartedEvent())
                dropboxConnector.isResumed = false
                val requestConfig = f.f.a.g("YOUR_DROPBOX_CLIENT_IDENTIFIER", null, f.f.a.m.b(f.f.a.m.b.c()), 0, null)
                val client = f.f.a.r.a(requestConfig, accessToken)
                DropboxConnector.AccountTask(client, DropboxAuthCallback(dropboxConnector, uid, accessToken)).execute()
            } else {
                BusProvider.bus.post(ConnectionFailedEvent(-3))
                CadAnalytics.connectToCloudFail(StorageServiceType.Dropbox.serviceName, "User Canceled", "User Canceled")
            }
            // Cleared on both branches, so each login attempt is finished or failed once.
            dropboxConnector.isResumed = false
        }

        navigationView!!.menu.findItem(R.id.goPro).isVisible = !AnalyticsSession.isPro() || AnalyticsSession.isTrial()

        newFileButton!!.setIcon(if (AnalyticsSession.isPro()) R.drawable.create_file_vector else R.drawable.create_file_disabled_vector)

        // The title is refreshed from the top of the stack on each resume.
        folderTitleView?.setTitle(folderStack.peek())

        var showedDialog = false

        // The reports dialog appears only for this remote variant. Its flag lives in a per-user
        // preferences file named after the user id.
        if (RemoteFeatures.getVariant("reportsCollectionDialog", "default").equals("reportsCollectionDialog_reportsCollectionDialogOn")) {
            val preferences = getSharedPreferences("${AnalyticsSession.getUserId()}_USER_PREFERENCES_FOR_REPORTS", Context.MODE_PRIVATE)

            // The dialog comes back on each resume while did_user_confirm_reports_enabled_dialog
            // is false. This method never sets that flag.
            if (preferences != null && !preferences.getBoolean("did_user_confirm_reports_enabled_dialog", false)) {
                CadAnalytics.reportsEnabledDialogLoad(true)
                val fm = supportFragmentManager

                // The tag check keeps a second copy from being added when the dialog is already
                // showing.
                if (fm.findFragmentByTag(ReportsDialogFragment.TAG) == null) {
                    ReportsDialogFragment().show(fm, ReportsDialogFragment.TAG)
                    showedDialog = true
                }
            }
        }

        // The CPU dialog is tried only when the reports dialog was not shown on this resume, the
        // device lists no 64-bit ABIs, and the feature flag is on. It shows once per cpuPrefs.
        if (!showedDialog && Build.SUPPORTED_64_BIT_ABIS.isEmpty() && featureFlags.flags.isEnabled("cpu_communication")) {
            if (!cpuPrefs.cpuDialogShown && supportFragmentManager.findFragmentByTag(ReportsDialogFragment.TAG) == null) {
                val fragment = CpuSupportDialogFragment()
                fragment.show(supportFragmentManager, CpuSupportDialogFragment.TAG)
                cpuPrefs.cpuDialogShown = true
            }
        }

        val nps = NpsManager.instance
        val preferenceManager = LoginManager.getPreferences()

        if (nps.isActive()) {
            val unit = TimeUnit.MILLISECONDS
            val currentTimeMillis = System.currentTimeMillis()
            AnalyticsSession.loadSession()
            val sessionData = AnalyticsSession.sessionData
            // A missing session counts registration from 0 L, which gives the days since the
            // epoch.
            nps.daysSinceRegistration = unit.toDays(currentTimeMillis - (sessionData?.registrationDate ?: 0L))

            AnalyticsSession.loadSession()
            val npsShown = preferenceManager.getBoolean(R.string.pref_nps_shown, false, AnalyticsSession.sessionData!!.userId)
            AnalyticsSession.loadSession()
            val nonSamplesOpened = preferenceManager.getInt(R.string.pref_open_not_samples_drawings_counter, 0, AnalyticsSession.sessionData!!.userId)

            // The survey needs all of these: not shown before, not on a trial, at least 14 days
            // since registration, at least 2 non-sample drawings opened, and shouldCheck set. The
            // shown flag is stored per user id.
            if (!npsShown && !AnalyticsSession.isTrial() && nps.daysSinceRegistration >= 14L && nonSamplesOpened >= 2 && nps.shouldCheck) {
                val dialog = NpsDialogFragment()

                dialog.arguments = Bundle()
                dialog.show(supportFragmentManager, NpsDialogFragment.TAG)
                AnalyticsSession.loadSession()
                preferenceManager.putBoolean(R.string.pref_nps_shown, true, AnalyticsSession.sessionData!!.userId)
            }

            // Cleared after one evaluation, whether or not the dialog appeared, so later resumes
            // skip the survey check while it stays false.
            nps.shouldCheck = false
        }
    }

    public override fun onPause() {
        super.onPause()
        // Matches the register call in onResume.
        BusProvider.bus.unregister(storageManager)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The keys here must match the ones read in onCreate's restore branch and in the
        // storageManager restore.
        outState.putSerializable("folder_stack", folderStack)
        outState.putParcelable("uri_to_upload", uriToUpload)
        outState.putBoolean("full_screen_message", showFullScreenMessage)
        outState.putSerializable("STORAGE_SERVICE_TYPE", storageManager.serviceType)
        outState.putBoolean("IS_DROPBOX_RESUMED", storageManager.dropboxConnector.isResumed)
    }

    override fun onConnectionFailed(result: ConnectionResult) {
        // A failed Google connection goes through the same path as a sign-in result, with a null
        // auth code and result code 2003.
        onGoogleSignInResult(null, 2003)
    }

    override fun onStorageRootSelected() {
        // The stack is reset to just the root without animation, and then the pending upload, if
        // there is one, is opened.
        folderStack.clear()
        openFolder(StorageEntity.rootFolder(), false)
        openUploadedFile()
    }

    override fun onFolderClick(folder: FolderEntity) {
        openFolder(folder, true)
    }

    override fun onFileClick(file: FileEntity) {
        // Files whose name t.T0 rejects get the unsupported-type toast, whatever t.E0 returns.
        val isOnline = t.E0(this)

        if (t.T0(file.name)) {

            if (isOnline) {
                // Network connection is available.
                val intent = Intent(this, OldCoreEditorActivity::class.java)

                // With t.E0 true, external files open with loader_type 1 and all others with 0.
                // The entity travels as the "file_entity" extra.
                intent.putExtra("loader_type", if (file.isExternal) 1 else 0)
                intent.putExtra("file_entity", file)

                startActivity(intent)
            } else if (ADOfflineStorage.isDrawingAvailableOffline(file.primaryVersionId)) {
                val intent = Intent(this, OldCoreEditorActivity::class.java)
                intent.putExtra("file_entity", file)
                intent.putExtra("loader_type", 0)

                startActivity(intent)
            } else {
                // Display an error message indicating that the opening operation was attempted while not having network connectivity.
                Toast.makeText(this, getString(R.string.alertMessageCouldNotLoadDrawingNoNetwork), Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(this, getString(R.string.errorOpenFileTypeNotSupported), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Only when t.E0 returns true, the target folder and service type are recorded on the manager
     * before connecting. Otherwise a snackbar is shown and nothing is recorded.
     */
    override fun onExternalConnectClick(type: StorageServiceType, error: Boolean) {
        if (t.E0(this)) {

            // Remember the folder the external storage is connected from.
            storageManager.let {
                // The folder on screen becomes the connection target. The Dropbox branch of
                // connectStorageService reads its folderId.
                it.targetFolder = folderStack.peek()
                it.serviceType = type

                if (type == StorageServiceType.GoogleDrive) {
                    googleApiClient?.let { apiClient ->
                        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(apiClient), 9003)
                    } ?: run {
                        val googleApiAvailability = GoogleApiAvailability.getInstance()
                        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
                        // Without a client, the Play services error dialog (request 1002) appears
                        // only when the error is one the user can resolve.
                        if (googleApiAvailability.isUserResolvableError(resultCode)) {
                            googleApiAvailability.getErrorDialog(this, resultCode, 1002)?.show()
                        }
                    }

                    // connectStorageService has no Google Drive branch, so this call does nothing
                    // for Google Drive. The sign-in result carries the work.
                    connectStorageService(error)

                } else {
                    connectStorageService(error)
                }
            }
        } else {
            // No network connectivity. Display an alert to notify the user of such fact.
            Snackbar.make(coordinatorLayout, getString(R.string.offlineAction), Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onStorageClick(storageEntity: StorageEntity) {
        // The info analytics event is logged only for files. Folders still open the drawer.
        if (!storageEntity.isFolder) {
            CadAnalytics.infoButtonClick()
        }
        fileInfoFragment.showInfo(storageEntity)
        // The info drawer is locked closed, so this call is the way it opens. onDrawerOpened then
        // unlocks it.
        drawerLayout?.openDrawer(GravityCompat.END)
    }

    override fun onCloudStorageClick() {
        showCloudStorageDialog()
    }

    override fun onUploadFileClick() {
        launchFilePicker()
    }

    override fun onShowHint() {
        // "show_hint" defaults to false, and it is reset to false after one showing, so the hint
        // appears at most once for each time the flag is set.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("show_hint", false)) {
            overlayView!!.showHint(true, false)
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("show_hint", false).apply()
            CadAnalytics.plusIntroductionBlurredScreenLoad()
        }
    }

    override fun setIntroVisible(visible: Boolean) {
        // While the intro is visible, the floating menu is hidden and the toolbar filter and
        // display items are removed through the options menu.
        floatingMenu?.visibility = if (visible) View.GONE else View.VISIBLE
        filterMenuVisible = !visible
        invalidateOptionsMenu()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // These request codes go to the storage manager unchanged, and onGoogleSignInResult
            // also sends its results there as 1001.
            401, 409, 1001 -> {
                storageManager.onActivityResult(requestCode, resultCode, data)
            }
            9003 -> {
                val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
                var serverAuthCode: String? = null
                // The server auth code is read only on success. Otherwise null is forwarded with
                // the result code.
                if (result!!.isSuccess) {
                    serverAuthCode = result.signInAccount!!.serverAuthCode
                }
                onGoogleSignInResult(serverAuthCode, resultCode)
            }
            8088 -> {
                // A cancelled picker returns null data and does nothing. A picked URI is stored
                // before its type is checked.
                data?.let {
                    uriToUpload = it.data
                    val fileName = t.g0(this@FileManagerActivity, uriToUpload)

                    if (t.T0(fileName)) {
                        // Outside the root, the move-to-root dialog is shown instead of opening
                        // the file. From the root, the file opens at once.
                        if (!folderStack.peek().isRoot) {
                            val moveToRootDialog = MoveToRootDialogFragment()
                            val transaction = supportFragmentManager.beginTransaction()
                            transaction.add(moveToRootDialog, "MoveToRootDialog")
                            transaction.commit()
                        } else {
                            openUploadedFile()
                        }
                    } else {
                        Toast.makeText(this@FileManagerActivity, getString(R.string.errorOpenFileTypeNotSupported), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    override fun onNpsScoreSelected(score: Int) {
        // The score is kept in NpsManager so onNpsFeedbackSubmitted can send it with the success
        // event.
        NpsManager.instance.score = score
        CadAnalytics.npsScoreSubmitButtonClicked(score)
    }

    override fun onNpsPageShown(position: Int) {
        // Page 0 is the score page and page 1 the feedback page. Other positions log nothing.
        when (position) {
            0 -> CadAnalytics.npsScoreScreenLoaded()
            1 -> CadAnalytics.npsFeedbackScreenLoaded()
        }
    }

    override fun onNpsEditScoreClicked() {
        // Marks the next dismissal of the score page as a return from editing, not a real
        // dismissal.
        NpsManager.instance.isEditingScore = true
        CadAnalytics.npsFeedbackEditScoreButtonClicked()
    }

    override fun onNpsFeedbackDismissed(position: Int, eventAction: Int) {
        val nps = NpsManager.instance
        var buttonName: String? = null

        // Actions 0, 1 and 2 map to button names. Any other action leaves buttonName null for
        // trackDismiss.
        when (eventAction) {
            0 -> buttonName = "Submit Button"
            1 -> buttonName = "Back Button"
            2 -> buttonName = "Dismiss Button"
        }

        // A dismissal on the score page counts only when the user did not just come back through
        // Edit. On the feedback page it always counts.
        if (position == 0) {
            CadAnalytics.npsScoreDismissButtonClicked()
            // In case this is the score page and we just pressed the "Edit" button from the feedback page prior to the current Dismiss button click,
            // then the dialog is not considered dismissed. In all other cases, it is considered as dismissed.
            if (!nps.isEditingScore) {
                nps.trackDismiss(buttonName)
            }
        } else if (position == 1) {
            CadAnalytics.npsFeedbackDismissButtonClicked()
            nps.trackDismiss(buttonName)
        }

        // Reset after every dismissal, so only the dismissal right after an Edit click is skipped.
        nps.isEditingScore = false
    }

    override fun onNpsFeedbackSubmitted(feedback: String?) {
        val nps = NpsManager.instance
        CadAnalytics.npsFeedbackSubmitButtonClicked(feedback)
        // Uses the score from onNpsScoreSelected and the day count set in onResume.
        CadAnalytics.npsFullProcessSuccess(nps.score, "Submit Button", nps.daysSinceRegistration)
    }

    /**
     * Starts the login for the service type set by onExternalConnectClick. Types without a branch
     * here, such as Google Drive, are ignored.
     */
    fun connectStorageService(repeatOperation: Boolean) {
        storageManager.let {
            when (it.serviceType) {
                StorageServiceType.Dropbox -> {
                    it.serviceType = StorageServiceType.Dropbox
                    // The new connector is stored on the manager with the target folder's id, so
                    // onResume and onSaveInstanceState work on this same connector.
                    val connector = DropboxConnector(it.context, it.targetFolder.folderId)
                    it.dropboxConnector = connector
                    t.E1(connector.context, "YOUR_DROPBOX_APP_KEY")
                    // Set before the user leaves for the Dropbox login, so the next onResume
                    // finishes the connection.
                    connector.isResumed = true
                }
                StorageServiceType.Box -> {
                    it.serviceType = StorageServiceType.Box
                    BoxConnector.connect(it.context)
                }
                StorageServiceType.OneDrive -> {
                    it.serviceType = StorageServiceType.OneDrive
                    AppUtils.prepareLogin(it.activityRef.get())
                    val oneDrive = it.oneDriveConnector
                    // The activity for the login comes from the connector's owner, cast to
                    // StorageConnectionManager.
                    val activity = (oneDrive.owner as StorageConnectionManager).activityRef.get()
                    // Login asks for OneDriveConnector.SCOPES, and OneDriveAuthListener receives
                    // the outcome.
                    oneDrive.authClient.login(activity, Arrays.asList(*OneDriveConnector.SCOPES), OneDriveAuthListener(oneDrive))
                }
                StorageServiceType.OneDriveBusiness -> {
                    it.serviceType = StorageServiceType.OneDriveBusiness
                    AppUtils.prepareLogin(it.activityRef.get())
                    // The business login is configured from the raw resource auth_config_old_core,
                    // and OneDriveBusinessAppCallback receives the outcome.
                    w.k(this, R.raw.auth_config_old_core, OneDriveBusinessAppCallback(it.oneDriveBusinessConnector, this))
                }
            }
        }
    }

    fun onGoogleSignInResult(serverAuthCode: String?, resultCode: Int) {
        val returnedData = Intent()
        // The auth code goes in the "AUTH" extra, which is null on failure.
        returnedData.putExtra("AUTH", serverAuthCode)
        // Forwarded as request 1001, the same code onActivityResult passes through, so the manager
        // handles every Google Drive result in one place.
        storageManager.onActivityResult(1001, resultCode, returnedData)

        // Resetting the google client connection for UI case.
        Auth.GoogleSignInApi.signOut(googleApiClient!!).setResultCallback { }
    }

    fun updateFolderTitle(folder: FolderEntity, animated: Boolean) {
        folderTitleView!!.setTitle(folder)

        // The root and Recent show the drawer icon (0), and every other folder shows the back
        // arrow (1).
        val arrowTarget = if (folder.isRoot || folder.isRecent) 0f else 1f
        // The animation starts from the current progress, so a change of direction mid-animation
        // does not jump.
        val animator = ValueAnimator.ofFloat(arrowDrawable.progress, arrowTarget)
        animator.addUpdateListener { valueAnimator -> arrowDrawable.progress = valueAnimator.animatedValue as Float }

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // When moving to the arrow, the drawer indicator is turned off at the start, so
                // the arrow shows at once and toolbar clicks go to the pop listener.
                if (arrowTarget == 1f) {
                    drawerToggle!!.setDrawerIndicatorEnabled(false)
                    drawerToggle!!.syncState()
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // When moving back to the drawer icon, the indicator is turned on only at the end,
                // so the arrow animates away first.
                if (arrowTarget == 0f) {
                    drawerToggle!!.setDrawerIndicatorEnabled(true)
                    drawerToggle!!.syncState()
                }
            }
        })

        // A duration of 0 jumps straight to the target, and the start and end listeners still run.
        animator.setDuration(if (animated) 200 else 0).start()
    }

    fun launchFilePicker() {
        if (t.E0(this)) {
            // Only openable documents are offered. The MIME list is given as a joined type string
            // and as EXTRA_MIME_TYPES.
            val selectDrawingIntent = Intent(Intent.ACTION_GET_CONTENT)
            selectDrawingIntent.addCategory(Intent.CATEGORY_OPENABLE)
            selectDrawingIntent.type = TextUtils.join("|", AppUtils.SUPPORTED_MIME_TYPES)
            selectDrawingIntent.putExtra(Intent.EXTRA_MIME_TYPES, AppUtils.SUPPORTED_MIME_TYPES)
            // The result comes back in onActivityResult under request code 8088.
            startActivityForResult(Intent.createChooser(selectDrawingIntent, getString(R.string.uploadFile)), 8088)
            hideFloatingMenu()
        } else {
            Snackbar.make(coordinatorLayout, getString(R.string.offlineAction), Snackbar.LENGTH_LONG).show()
        }
    }

    open fun openFolder(folder: FolderEntity, animated: Boolean) {
        // A folder is skipped when it has the same id as the top one, so repeated taps do not push
        // duplicates. An empty stack always accepts the folder.
        if (folderStack.isEmpty() || folderStack.peek().id != folder.id) {
            updateFolderTitle(folder, animated)

            // Samples, external roots and other non-root folders each log their own event, and the
            // root logs none.
            if (folder.isSamplesFolder()) {
                CadAnalytics.openFolderSuccess(getString(R.string.event_key_value_samples))
            } else if (folder.isExternalRootFolder()) {
                CadAnalytics.openFolderSuccess(getString(R.string.event_key_value_cloud_service))
            } else if (!folder.isRoot()) {
                CadAnalytics.openFolderSuccess(getString(R.string.event_key_value_file_system))
            }

            // The title and arrow are updated before the push, and the fragment shows the folder
            // with true. popFolder passes false.
            folderStack.push(folder)
            folderFragment.showFolder(folder, true)
        }
    }

    fun popFolder() {
        // Needs at least two entries, since peek on an empty stack throws. The callers check that
        // size is greater than 1 before calling.
        folderStack.pop()

        val folder = folderStack.peek()
        folderFragment.showFolder(folder, false)
        updateFolderTitle(folder, true)
    }

    fun showProUpgrade() {
        // With t.E0 false, a toast is shown instead of the subscription screen.
        val isOnline = t.E0(this)

        if (isOnline) {
            val spm = SubscriptionActivity.createIntent(this, 2)

            startActivity(spm)
            CadAnalytics.subscriptionPlansScreenLoad(getString(R.string.event_key_value_left_side_bar))
        } else {
            Toast.makeText(this, getString(R.string.landingPage_StartTrial_subscribe_OfflineAlert), Toast.LENGTH_LONG).show()
        }
    }

    fun openUploadedFile() {
        // Does nothing when no URI is pending. The URI is left set after the editor starts.
        uriToUpload?.let {
            CadAnalytics.chooseUploadedFileSuccess(t.f0(t.g0(applicationContext, it)))
            val intent = Intent(this, OldCoreEditorActivity::class.java)
            intent.data = it
            // loader_type 2 marks a URI source, with the URI passed as the intent data and not as
            // an extra.
            intent.putExtra("loader_type", 2)
            startActivity(intent)
        }
    }

    fun onNewFileClick() {
        // Pro users get the create dialog unless the folder on screen blocks it. Everyone else
        // gets a snackbar whose action leads to the subscription screen.
        if (AnalyticsSession.isPro()) { // Has active subscription.
            val currentFolder = folderStack.peek()
            // Samples and system folders never accept new files. External folders refuse them when
            // t.E0 returns false.
            if (currentFolder.isSamplesFolder() || currentFolder.isSystemFolder()) {
                Snackbar.make(coordinatorLayout, getString(R.string.createfile_cannot_create_file_in_system_folder_error_msg), Snackbar.LENGTH_LONG).show()
            } else if (currentFolder.isExternal && !t.E0(this)) {
                Snackbar.make(coordinatorLayout, getString(R.string.createfile_cannot_create_file_in_external_offline_error_msg), Snackbar.LENGTH_LONG).show()
            } else {
                val fragment = CreateFileDialogFragment()
                val bundle = Bundle()
                // The dialog receives the folder on screen under ARG_FOLDER.
                bundle.putSerializable(CreateFileDialogFragment.ARG_FOLDER, currentFolder)
                fragment.arguments = bundle
                fragment.show(supportFragmentManager, "CreateFileDialogFragmentTAG")
                hideFloatingMenu()
            }
        } else { // Does not have an active subscription
            val text = getString(R.string.createAvailableForProOnly)
            val snack = Snackbar.make(coordinatorLayout, text, Snackbar.LENGTH_LONG).setAction(getString(R.string.upgradeToPro)) {
                // The upgrade action collapses the floating menu first, then opens the
                // subscription screen only when t.E0 returns true.
                hideFloatingMenu()
                if (t.E0(this@FileManagerActivity)) {
                    CadAnalytics.subscriptionPlansScreenLoad(getString(R.string.event_key_value_create_new_drawing))
                    startActivity(SubscriptionActivity.createIntent(this, 2))
                } else {
                    Toast.makeText(this, getString(R.string.landingPage_StartTrial_subscribe_OfflineAlert), Toast.LENGTH_LONG).show()
                }
            }
            // The action button text is recolored through the snackbar's content layout before the
            // snackbar is shown.
            val actionColor = ContextCompat.getColor(this, R.color.c389FD5)
            val snackView = snack.view
            val snackContent = snackView.getChildAt(0) as SnackbarContentLayout
            snackContent.actionView.setTextColor(actionColor)
            snack.show()
        }
    }

    // Collapses the floating menu without animation.
    fun hideFloatingMenu() {
        floatingMenu!!.a(true)
    }

    fun showSocialDialog() {
        val fm = supportFragmentManager

        // The tag check keeps a single instance. The analytics event is still logged when the
        // dialog is already showing.
        if (fm.findFragmentByTag(SocialDialogFragment.TAG) == null) {
            val fragment = SocialDialogFragment()
            fragment.show(fm, SocialDialogFragment.TAG)
        }

        CadAnalytics.socialDialogLoad()
    }

    fun showSupportDialog() {
        val fm = supportFragmentManager

        // The tag check keeps a single instance, and the click is logged either way.
        if (fm.findFragmentByTag(SupportDialogFragment.TAG) == null) {
            val dialog = SupportDialogFragment()
            dialog.show(fm, SupportDialogFragment.TAG)
        }

        CadAnalytics.leftMenuSupportButtonClick()
    }

    fun showCloudStorageDialog() {
        // With t.E0 false, only the offline snackbar is shown, and the floating menu stays as it
        // is.
        if (t.E0(this)) {
            hideFloatingMenu()

            val fm = supportFragmentManager

            if (fm.findFragmentByTag(StorageDialogFragment.TAG) == null) {
                val dialog = StorageDialogFragment()
                // Kept in storageFragment, the same field that onCreate fills from the fragment
                // manager after recreation.
                this.storageFragment = dialog
                dialog.show(fm, StorageDialogFragment.TAG)
            }
        } else {
            Snackbar.make(coordinatorLayout, getString(R.string.offlineAction), Snackbar.LENGTH_LONG).show()
        }
    }

    open fun hideOverlay(view: View) {
        // Collapses the floating menu and hides the hint overlay in one step.
        floatingMenu!!.a(false)
        overlayView!!.visibility = View.GONE
    }

    /**
     * Performs the action requested through the intent's EXTERNAL_ACTION_ARG extra.
     */
    fun handleExternalAction(intent: Intent?) {
        // A null intent or a missing extra gives a null action, which matches no branch, so
        // nothing happens.
        val bundle = intent?.extras
        val action = bundle?.getString("EXTERNAL_ACTION_ARG")

        when (action) {
            "pricing_page" -> {
                showProUpgrade()
                return
            }
            "sample" -> {
                val fragment = folderFragment
                // The samples folder row is looked up in the content provider by type
                // "SAMPLES_FOLDER" and cached on the fragment.
                val cursor = fragment.activity!!.contentResolver
                        .query(FolderEntity.CONTENT_URI, null, "type = ?", arrayOf("SAMPLES_FOLDER"), null)
                if (cursor != null && cursor.moveToFirst()) {
                    fragment.samplesFolder = BaseEntity.createFromCursor(FolderEntity::class.java, cursor)
                }
                // The cursor is closed whether or not a row was found. When no row exists, a
                // samples folder cached earlier is still used.
                cursor?.close()
                val samplesFolder = fragment.samplesFolder
                if (samplesFolder != null) {
                    // Navigation goes through the fragment's listener, as a folder tap would, and
                    // the button click is logged only when a samples folder is known.
                    fragment.listener.onFolderClick(samplesFolder)
                    CadAnalytics.startWorkingSamplesButtonClick()
                }
                return
            }
            "support" -> {
                showSupportDialog()
                return
            }
            "social" -> {
                showSocialDialog()
                return
            }
            "external_drive_menu" -> {
                showCloudStorageDialog()
                return
            }
        }
    }
}
