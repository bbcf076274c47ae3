/*
 * Hosts the file manager screen: a drawer layout with a navigation menu, a toolbar and a file info
 * panel, all driven by a CloudSourcesViewModel. onAttach takes the account's service component
 * from the application and builds the factory that the other view models use. If there is no
 * component, onAttach logs the error and finishes the activity. onViewCreated creates the view
 * model, wires the drawer, Back handling and the child back stack, and subscribes to the LiveData
 * through CanvasScreenHandler cases, all tied to the view lifecycle. Google sign-in results come
 * back through onActivityResult and go to the Google Drive authenticator.
 */
package app.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import app.ui.binding.MainLayoutBinding as FileManagerFragmentBinding
import app.ui.binding.ToolbarBinding
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Tasks
import com.google.android.material.navigation.NavigationView
import app.cloud.ui.CloudSourcesViewModel
import app.clicks.ClickHandler
import app.clicks.FunctionWrapper
import app.dependencies.ServiceComponent
import app.device.DeviceUtils
import app.viewbinding.viewBinding
import viewmodel.CloudStorageViewModelFactory as ViewModelHost
import app.filebrowser.ItemActionViewModel
import app.dependencies.ServiceComponent as AccountComponent
import logging.Logger3
import app.shared.SharedViewModel
import app.analytics.LiveDataObserver
import app.cad.canvas.ViewModelFactory

class FileManagerFragment : Fragment(), NavigationView.OnNavigationItemSelectedListener {

    companion object {
        /**
         * Request code that onActivityResult handles itself; any other code goes to the
         * superclass.
         */
        private const val RC_SIGNIN_GOOGLE = 1
    }

    /**
     * Built in onAttach from the service component. filesViewModel and sharedViewModel use it as
     * their factory, so they must not be touched before onAttach has set it.
     */
    lateinit var userSettings: ViewModelFactory
    /**
     * Set in onViewCreated, so it stays uninitialized when onAttach found no component;
     * onDestroyView checks for that.
     */
    lateinit var viewModel: CloudSourcesViewModel
    /**
     * Null when the application had no service component at attach time.
     */
    private var appComponent: ServiceComponent? = null

    var backCallback: OnBackPressedCallback? = null

    private var backStackListener: BackStackListener? = null

    private var requestCode: Int? = null

    val binding by viewBinding(FileManagerFragmentBinding::bind)
    /**
     * Binds again from requireView() on every read, so it throws whenever the fragment has no
     * view.
     */
    private val toolbarBinding: ToolbarBinding get() = ToolbarBinding.bind(requireView())

    private val filesViewModel: ItemActionViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { userSettings }
    )
    /**
     * Scoped to the activity rather than this fragment, so it outlives this fragment's view.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels(factoryProducer = { userSettings })

    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment is created.
     */
    val startActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DrawerInsetsListener(this)
    )

    @JvmField
    val lifecycleCallbacks = lazy(DrawerProviderLambda(this, 2))

    /** The navigation drawer's header (avatar, name, email), bound on first use. */
    @JvmField
    val headerBinding = lazy(DrawerProviderLambda(this, 0))

    /** The activity's sign-in view model: signing out goes through it. */
    @JvmField
    val signInViewModel = activityViewModels<app.signin.SignInViewModel>()

    /**
     * The resultCode is never read; success or failure comes from the intent's extras alone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_SIGNIN_GOOGLE) {
            val authenticator = viewModel.googleDriveProvider.authenticator
            // Turns the Google sign-in intent into a task carrying the account or the failure
            val signInResult = if (data == null) {
                GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR)
            } else {
                val signInStatus = data.getParcelableExtra<Status>("googleSignInStatus")
                val signInAccount = data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                if (signInAccount == null) {
                    GoogleSignInResult(null, signInStatus ?: Status.RESULT_INTERNAL_ERROR)
                } else {
                    GoogleSignInResult(signInAccount, Status.RESULT_SUCCESS)
                }
            }
            val status = signInResult.status
            val account = signInResult.signInAccount
            // Success needs both a success status and an account. Otherwise the task fails, with a
            // ResolvableApiException when the status carries a resolution and a plain ApiException
            // when it doesn't.
            val task = if (status.isSuccess && account != null) {
                Tasks.forResult(account)
            } else {
                Tasks.forException<GoogleSignInAccount>(
                    if (status.hasResolution()) ResolvableApiException(status) else ApiException(status)
                )
            }
            // The task is already complete, so exactly one of these two listeners fires.
            task.addOnSuccessListener { signedInAccount -> authenticator.onSignInSucceeded(signedInAccount) }
            task.addOnFailureListener { exception -> authenticator.onSignInFailed(exception) }
            // Returns without calling super, so the Google result is not passed on to the
            // superclass.
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val application = requireActivity().application as AutocadApplication
        val sessionComponent = application.component.serviceHolder

        val accountComponent = sessionComponent.serviceComponent
        appComponent = accountComponent
        // Finishing the activity does not stop attachment, so the fragment carries on with
        // appComponent left null.
        if (accountComponent == null) {

            val e = IllegalStateException("Account Component not initialized!")
            Logger3.logException(e)

            requireActivity().finish()
            return
        }

        userSettings = accountComponent.buildServiceRegistry()

        // The cast throws a ClassCastException if the exporter holds some other type, and a null
        // value throws before Fabric is started.
        val nativeInitializer = accountComponent.appComponent.exporter.get() as app.analytics.FabricStartup?
            ?: throw UninitializedPropertyAccessException("lateinit property nativeInitializer has not been initialized")

        nativeInitializer.initFabricFromPrefs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.file_manager_fragment,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onViewCreated adds the listener again for each new view, so removing it here keeps only
        // one registered per view.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        // viewModel is set only when onViewCreated got past its early return.
        if (::viewModel.isInitialized) viewModel.setViewVisible(false)
    }

    override fun onDetach() {
        super.onDetach()
        // The callback belongs to the old view's lifecycle; clearing it here releases the detached
        // fragment's reference to it.
        backCallback = null
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Sign-out asks first (the logout dialog, which warns of files not yet synced).
        if (item.itemId == R.id.signOut) app.cloud.ui.AccountStateHandler(viewModel, 3).invoke(viewModel.hasPendingItems.value == true)
        // The settings, support and about rows open their screens through the file manager's
        // events (CanvasScreenHandler 10).
        val screen = when (item.itemId) {
            // Sign-out has no branch here, so after its dialog it reaches else and returns false,
            // and the item is not shown as selected. A null hasPendingItems counts as no unsynced
            // files.
            R.id.settings -> app.cloud2.SettingsAction.instance
            R.id.support -> app.cloud2.SupportAction.instance
            R.id.about -> app.cloud2.AboutAction.instance
            else -> return false
        }
        // Both drawers close first; returning true then marks the item as selected in the
        // NavigationView.
        binding.drawerLayout.closeDrawers()
        viewModel.events.value = app.analytics.ValueFlagEvent(screen)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early when onAttach found no account component.
        val component = appComponent ?: return

        val settings = (component as AccountComponent).screenCoordinator
        val holder = ViewModelHost(settings, this)
        val store = viewModelStore
        val creationExtras = defaultViewModelCreationExtras
        // Scoped to this fragment's own store, so child fragments that ask for their parent's view
        // model, such as AllFileAccessDialogFragment, get this same instance.
        viewModel = ViewModelProvider(store, holder, creationExtras).get(CloudSourcesViewModel::class.java)

        with(binding) {
            // Shows the menu icons with their own colors instead of the tint
            navigationView.itemIconTintList = null
            navigationView.setNavigationItemSelectedListener(this@FileManagerFragment)

            ViewCompat.setOnApplyWindowInsetsListener(contentFrame, DrawerInsetsListener(this@FileManagerFragment))

            toolbarBinding.menuButton.setOnClickListener(ClickHandler(15, this@FileManagerFragment))
            @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
            fileManagerContent.setDrawDisappearingViewsLast(false)

            // The callback starts enabled only if a drawer is already open when the view is
            // created. While it is enabled, Back closes the drawers instead of leaving the screen.
            val isDrawerOpen = drawerLayout.isDrawerOpen(8388611) || drawerLayout.isDrawerOpen(8388613)
            backCallback = object : OnBackPressedCallback(isDrawerOpen) {
                override fun handleOnBackPressed() {
                    binding.drawerLayout.closeDrawers()
                }
            }
            // The end drawer can't be opened by a swipe
            drawerLayout.setDrawerLockMode(1, 8388613)

            drawerLayout.addDrawerListener(DrawerInsetsListener(this@FileManagerFragment))

            // Tied to viewLifecycleOwner, so the dispatcher drops this callback when the view is
            // destroyed, and the next view adds a new one.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backCallback!!
            )

            val listener = BackStackListener(childFragmentManager, this@FileManagerFragment)
            backStackListener = listener
            childFragmentManager.addOnBackStackChangedListener(listener)

            // Every observer here uses viewLifecycleOwner, so updates stop with the view and are
            // not delivered twice after the view is recreated.
            viewModel.events.observe(viewLifecycleOwner, LiveDataObserver(CanvasScreenHandler(this@FileManagerFragment, 10)))
            viewModel.toolbarTitle.observe(viewLifecycleOwner, FunctionWrapper(19, CanvasScreenHandler(this@FileManagerFragment, 11)))
            viewModel.toolbarSubtitle.observe(viewLifecycleOwner, FunctionWrapper(19, CanvasScreenHandler(this@FileManagerFragment, 12)))
            viewModel.errorEvent.observe(viewLifecycleOwner, LiveDataObserver(CanvasScreenHandler(this@FileManagerFragment, 13)))

            filesViewModel.messages.observe(viewLifecycleOwner, LiveDataObserver(CanvasScreenHandler(this@FileManagerFragment, 0)))

            viewModel.cloudSources.observe(viewLifecycleOwner, FunctionWrapper(19, CanvasScreenHandler(this@FileManagerFragment, 1)))
            viewModel.selectedSource.observe(viewLifecycleOwner, FunctionWrapper(19, CanvasScreenHandler(this@FileManagerFragment, 2)))
            viewModel.isLoading.observe(viewLifecycleOwner, FunctionWrapper(19, CanvasScreenHandler(this@FileManagerFragment, 3)))
            viewModel.storagePermissionState.observe(viewLifecycleOwner, FunctionWrapper(19, CanvasScreenHandler(this@FileManagerFragment, 4)))
            viewModel.allFilesAccessState.observe(viewLifecycleOwner, FunctionWrapper(19, CanvasScreenHandler(this@FileManagerFragment, 5)))

            viewModel.openAddOnFeedback.observe(viewLifecycleOwner, LiveDataObserver(CanvasScreenHandler(this@FileManagerFragment, 6)))

            filesViewModel.selectedCloudSource.observe(viewLifecycleOwner, LiveDataObserver(CanvasScreenHandler(this@FileManagerFragment, 7)))

            filesViewModel.selectedItem.observe(viewLifecycleOwner, LiveDataObserver(CanvasScreenHandler(this@FileManagerFragment, 8)))

            val configuration = resources
            val isPortrait = configuration.getBoolean(R.bool.is_portrait)

            // Phones in portrait give the file info panel the full screen width, while tablets in
            // portrait and every landscape layout use file_info_drawer_width. For example, a
            // portrait phone 1080 px wide gets a 1080 px panel.
            val filePanelWidth = if (isPortrait) {
                if (DeviceUtils.isPhone(requireContext())) {
                    resources.displayMetrics.widthPixels
                } else {
                    resources.getDimensionPixelSize(R.dimen.file_info_drawer_width)
                }
            } else {
                resources.getDimensionPixelSize(R.dimen.file_info_drawer_width)
            }
            val fileInfoPanel2 = binding.fileInfoPanel
            val params = fileInfoPanel2.layoutParams as DrawerLayout.LayoutParams
            params.width = filePanelWidth
            // Assigning the params back makes the panel lay out again with the new width.
            binding.fileInfoPanel.layoutParams = params

            val lifecycle = getLifecycle()
            val lifecycleObserver = viewModel
            // Added to the fragment's lifecycle, not the view's. LifecycleRegistry ignores an
            // observer that is already added, so a recreated view does not register it twice.
            lifecycle.addObserver(lifecycleObserver)
        }
    }
}
