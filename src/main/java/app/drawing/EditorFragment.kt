/*
 * Hosts the drawing editor screen. In onAttach it builds the view-model factory and result
 * launchers. In onViewCreated it wires the canvas child fragment, toolbar, palettes, top bar and
 * status bar, then mirrors the editor model's LiveData into navigation, canvas and layout calls.
 * User input goes the other way: clicks, back presses, drag events replayed as canvas touches,
 * device orientation bands and activity results are passed to the view models. Keyboard insets use
 * a popup below API R and window-inset callbacks from R on. The factory must exist before any view
 * model is read, and the canvas fragment must be found before drawing models that need its source
 * are created.
 */
package app.drawing

import app.signin.SignInViewModel
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.DragEvent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.evrinex.autocad.cadcanvas.view.CanvasFragment
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import com.evrinex.autocadws.data.prefs.FeatureFlagStore as FeatureFlagPrefs
import com.evrinex.autocadws.legacy.analytics.CadAnalytics
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel
import app.analytics.EventObserver
import app.analytics.FragmentCallbackAdapter
import app.canvas.TraceManager
import app.input.CanvasHintOverlay
import app.analytics.KeyboardInsetPopup
import locale.LocaleUtils.getLocaleTag as webEnvironment
import app.databinding.TopbarBinding
import app.ui.binding.EditorLayoutBinding
import app.databinding.TraceVisorBinding
import display.applyEdgeToEdge
import app.settings.flags.FeatureFlag
import imp.android.WebViewInterface
import insets.FragmentInsetsAnimationCallback
import insets.SystemBarsInsetsCallback
import kotlinx.coroutines.launch
import logging.Logger
import navigation.NavigationHelper
import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteType
import adapters.SettingsPagerAdapter as PalettesAdapter
import results.imageUrisFrom
import app.commandline.ImageAttachViewModel
import app.commandline.CommandLineViewModel as ToolbarViewModel
import app.device.isPhone
import app.viewbinding.viewBinding
import app.stitch.FindStitchHandler as StitchWebToolbar
import app.xrefs.XrefViewModel

/**
 * Main drawing editor fragment.
 */
class EditorFragment : Fragment(),
    View.OnDragListener {

    // ---------------------------------------------------------------------
    // View binding
    // ---------------------------------------------------------------------
    val binding by viewBinding(EditorLayoutBinding::bind)
    /**
     * Top bar binding made by the handler cast to a view-to-binding function; onViewCreated reads
     * its close button and top bar from it.
     */
    val topbarBinding by viewBinding(ScreenEventHandler(this, 18) as (View) -> TopbarBinding)
    val traceBinding by viewBinding(ScreenEventHandler(this, 19) as (View) -> TraceVisorBinding)

    // ---------------------------------------------------------------------
    // External dependencies / services
    // ---------------------------------------------------------------------
    val mainViewModel: ImageAttachViewModel by viewModels { viewModelFactory }
    /**
     * The drawing models are created lazily through viewModelFactory on first access, so none of
     * them may be read before onAttach has assigned the factory.
     */
    val drawingViewModel: ToolbarViewModel by viewModels { viewModelFactory }
    val traceViewModel: TraceViewModel by viewModels { viewModelFactory }
    val paletteViewModel: XrefViewModel by viewModels { viewModelFactory }
    val editorViewModel: DrawingViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the activity rather than this fragment, so the instance is shared with the
     * activity and outlives this fragment's view; the factory sends this class to the session
     * registry.
     */
    val stitchViewModel: SignInViewModel by activityViewModels { viewModelFactory }
    /**
     * Assigned in onAttach; if the account component is missing there, onAttach returns before
     * this is set.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Document-picker launcher registered in onAttach; every result, whatever its code, goes to
     * editorViewModel.onDocumentPicked.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    // Takes the photo the attach flow asked for into mainViewModel.imageUri; a taken photo is attached.
    @JvmField var cameraResultLauncher: androidx.activity.result.ActivityResultLauncher<android.net.Uri>? = null

    // ---------------------------------------------------------------------
    // Child fragments / controllers
    // ---------------------------------------------------------------------
    lateinit var canvasFragment: CanvasFragment

    /**
     * Built in onViewCreated; most editor observers navigate through it, and LiveData delivers to
     * them only after the view lifecycle starts, by which time it is set.
     */
    lateinit var navigationHelper: NavigationHelper

    /**
     * Back presses call the same live-tracing handler as the top bar's close button.
     */
    @JvmField var backPressedCallback: androidx.fragment.app.w0_2? = null
    /**
     * Created in onViewCreated after the observers are registered; onConfigurationChanged and the
     * canvas-state observer both apply editor states through it.
     */
    lateinit var canvasStateManager: EditorLayoutController

    // Registered on the child fragment manager while the canvas is shown (FragmentLazyProvider 2).
    @JvmField val fragmentCallbacks: Lazy<FragmentCallbackAdapter> = lazy { FragmentLazyProvider(this, 2).invoke() as FragmentCallbackAdapter }

    // The canvas hint labels; null until the editor's views are set up.
    @JvmField var hintOverlay: CanvasHintOverlay? = null

    // The trace session of the drawing's engine, taken when the palettes are set up.
    @JvmField var session: TraceManager? = null

    // ---------------------------------------------------------------------
    // Keyboard / insets
    // ---------------------------------------------------------------------
    lateinit var keyboardHeightProvider: KeyboardInsetPopup

    // ---------------------------------------------------------------------
    // Orientation
    // ---------------------------------------------------------------------
    private val orientationDelegate = lazy<OrientationEventListener?> {
        // Created on first access from onResume or onPause, so requireContext is only called while
        // the fragment is attached.
        object : OrientationEventListener(requireContext()) {
            override fun onOrientationChanged(orientation: Int) {
                // Starts from the current value, so a reading outside every band, such as the
                // sensor's unknown value of -1, leaves it unchanged and triggers no update.
                var canvasOrientation = editorViewModel.canvasOrientation.value ?: 0
                when {
                    // Degrees map to canvas orientation codes: 100 gives 0, 180 gives 3, 270 gives
                    // 2, and both 10 and 350 give 1.
                    orientation in 45..134 -> canvasOrientation = 0
                    orientation in 135..224 -> canvasOrientation = 3
                    orientation in 225..314 -> canvasOrientation = 2
                    (orientation in 315..359) || (orientation in 0..44) -> {
                        canvasOrientation = 1
                    }
                }
                // Only a change of band updates the model and analytics, so the stream of readings
                // within one band reports once.
                if (editorViewModel.canvasOrientation.value != canvasOrientation) {
                    editorViewModel.updateOrientation(canvasOrientation)
                    editorViewModel.updateAnalytics()
                }
            }
        }
    }

    /**
     * Created on first access, which needs an attached context.
     */
    private val stitchDelegate = lazy {
        FindStitch(requireContext())
    }

    // ---------------------------------------------------------------------
    // Activity result handling
    // ---------------------------------------------------------------------
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Routes the fragment's own request codes from the companion; any other code goes to the
        // superclass.
        when (requestCode) {
            REQUEST_CODE_OPEN_FILE -> {
                // The picked file is handled on the model's IO dispatcher and only when the result
                // is OK with data.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val viewModel = editorViewModel
                    viewModel.viewModelScope.launch(viewModel.coroutineDispatcher.io) {
                        viewModel.handleSelectedFile(data)
                    }
                }
            }

            // Unlike the other cases, this one does not check data for null before extracting the
            // image URIs.
            REQUEST_CODE_IMPORT_IMAGE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val imageUris = imageUrisFrom(data)
                    traceViewModel.importImage(imageUris)
                }
            }

            // The model's name value is set only when the result carries a URI; otherwise it keeps
            // its previous value.
            REQUEST_CODE_NAME_FILE_AFTER_SAVE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    data.data?.let { editorViewModel.nameLive.value = it }
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // ---------------------------------------------------------------------
    // Fragment lifecycle
    // ---------------------------------------------------------------------
    override fun onAttach(context: Context) {
        // Phones are locked to portrait while the editor is attached; onDetach gives the
        // orientation back.
        super.onAttach(context)

        val contextLocal = requireContext()
        if (contextLocal.isPhone()) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Without the account component the activity is finished and the method returns before the
        // factory and launchers are set.
        val accountComponent =
            (requireActivity().application as AutocadApplication).component.serviceHolder.serviceComponent
        if (accountComponent == null) {
            Logger.error(IllegalStateException("Account Component not initialized!"))
            requireActivity().finish()
            return
        }

        // The editor's own model comes from the session's registry; the drawing's models (trace,
        // xrefs, image attach, command line) from the drawing's view-model component, as the
        // palettes take them: the open drawing's, or, before it is open, one over the canvas's
        // engine session.
        val registry = accountComponent.buildServiceRegistry()
        // The factory is called lazily on first access to each delegated view model, not here.
        viewModelFactory = object : ViewModelProvider.Factory {
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
                // The editor model and the sign-in model come from the registry; because of this
                // check, reading editorViewModel below never re-enters this branch recursively.
                if (modelClass == DrawingViewModel::class.java || modelClass == SignInViewModel::class.java) {
                    return registry.create(modelClass)
                }
                // The drawing's other models use the lock-manager holder when the editor model has
                // one.
                val viewModel = editorViewModel
                // Without a holder, a fresh component is built over the canvas fragment's source,
                // so these models must not be first requested before onViewCreated assigns
                // canvasFragment.
                val component = viewModel.fileLockManagerHolder ?: app.dependencies.ViewModelComponent(
                    accountComponent.appComponent,
                    accountComponent,
                    viewModel.fileInfo,
                    (canvasFragment.viewModel.value as app.cad.canvas.CanvasViewModel).source,
                    viewModel.dwgFingerprintId
                )
                return component.createViewModels().create(modelClass)
            }
        }

        // Launchers are registered in onAttach, before the fragment starts, as the activity result
        // API requires.
        activityResultLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
            editorViewModel.onDocumentPicked(result)
        }
        // The photo is written to the URI the attach flow stored in mainViewModel.imageUri before
        // launching.
        cameraResultLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.TakePicture()) { taken ->
            val uri = mainViewModel.imageUri
            // A cancelled capture or a missing target URI attaches nothing.
            if (taken == true && uri != null) {
                mainViewModel.onImagePicked(app.cad.command.AttachedImage.Camera, uri)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The keyboard is handled only when an input method is taking text and a view inside the
        // editor holds focus.
        val inputMethodManager = requireContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        if (inputMethodManager.isAcceptingText) {
            binding.root.findFocus()?.let { focusedView ->
                binding.root.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE)
                    ?.let { it as? InputMethodManager }
                    ?.apply {
                        // Hiding and then re-showing input for the same focused view asks for the
                        // keyboard again after the configuration change.
                        hideSoftInputFromWindow(focusedView.windowToken, 0)
                        showSoftInput(focusedView, 0)
                    }
            }
        }

        // The current editor state, when there is one, is applied again so the layout follows the
        // new configuration.
        val stateManager = canvasStateManager
        stateManager.currentState?.let { stateManager.applyEditorState(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.editor_fragment, container, false)

    /**
     * Observers on the toolbar model are removed for the view owner before the view goes; the
     * toolbar model belongs to the toolbar view, not this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        val toolbar = binding.toolbar
        val owner = viewLifecycleOwner
        toolbar.viewModel?.let { toolbarViewModel ->
            toolbarViewModel.tools.removeObservers(owner)
            toolbarViewModel.selectedTool.removeObservers(owner)
            toolbarViewModel.isExpanded.removeObservers(owner)
            toolbarViewModel.badgeCounts.removeObservers(owner)
            toolbarViewModel.isUndoEnabled.removeObservers(owner)
            toolbarViewModel.isRedoEnabled.removeObservers(owner)
            toolbarViewModel.commandOptions.removeObservers(owner)
            toolbarViewModel.activeCommand.removeObservers(owner)
            toolbarViewModel.isLocked.removeObservers(owner)
        }

        // The orientation analytics property and the last reported orientation are reset together
        // when the view is destroyed.
        CadAnalytics.removeSuperProperty("Device Orientation")
        editorViewModel.lastReportedOrientation = ""

        val viewModel = editorViewModel
        // Live tracing is switched off only while its session is active.
        if (viewModel.liveTraceSession.isActive()) {
            viewModel.isLiveTraceActive.value = false
        }
    }

    override fun onDetach() {
        super.onDetach()

        // Reverses the portrait lock set in onAttach on phones.
        val contextLocal = requireContext()
        if (contextLocal.isPhone()) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /**
     * Returns true for every non-null event, which keeps this listener receiving the rest of the
     * drag after ACTION_DRAG_STARTED.
     */
    override fun onDrag(v: View?, event: DragEvent?): Boolean {
        // A null event is declined with false.
        event ?: return false

        // Drag events are replayed on the canvas as touch events.
        val action = when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> MotionEvent.ACTION_DOWN
            DragEvent.ACTION_DRAG_LOCATION -> MotionEvent.ACTION_MOVE
            // A drop hands the drag event to the model first, then lifts the replayed touch.
            DragEvent.ACTION_DROP -> {
                editorViewModel.exitLive.value = event
                MotionEvent.ACTION_UP
            }
            // Leaving the container is reported to the model and ends the replayed touch, so the
            // canvas does not keep a pressed gesture.
            DragEvent.ACTION_DRAG_EXITED -> {
                editorViewModel.dragExitedLive.value = true
                MotionEvent.ACTION_UP
            }
            else -> -1
        }

        // Entered, ended and other actions map to -1 and are not replayed.
        if (action >= 0) {
            // Down and event time are both the current uptime, and coordinates are the drag point
            // in the container, with meta state 0.
            val motionEvent = MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                action,
                event.x,
                event.y,
                0
            )
            view?.findViewById<View>(R.id.canvas)
                ?.dispatchTouchEvent(motionEvent)
            // The obtained event is recycled once the canvas has handled it.
            motionEvent.recycle()
        }

        // Handled events also return true, so the drag is not passed on.
        return true
    }

    override fun onPause() {
        super.onPause()

        // Disabling here pairs with enabling in onResume, so orientation readings arrive only
        // while the editor is resumed.
        orientationDelegate.value?.disable()

        // Below API R, keyboardHeightProvider is the inset source; it is only initialized on those
        // versions, so only they touch it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val provider = keyboardHeightProvider
            provider.contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(provider)
            provider.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()

        // The listener is enabled only when the device can detect orientation.
        orientationDelegate.value?.takeIf { it.canDetectOrientation() }?.enable()

        // The popup is re-anchored to the activity content view on each resume.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val provider = keyboardHeightProvider
            val parentView = provider.host.findViewById<View>(android.R.id.content)
            provider.anchorView = parentView
            // Showing is posted so it runs after the content view is laid out and has a window
            // token.
            parentView?.post {
                provider.showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0)
            }
        }
    }

    /**
     * Setup order matters: the canvas fragment and keyboard insets come before the observers, and
     * the layout controller after them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = binding.toolbar
        super.onViewCreated(view, savedInstanceState)

        // System back behavior.
        backPressedCallback = androidx.fragment.app.w0_2 { editorViewModel.handleLiveTracingClick(traceViewModel.isTracingSession) }
        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback!!)

        // The canvas is a child fragment in the layout; drawing models built without a lock holder
        // read its view model.
        canvasFragment = childFragmentManager.findFragmentById(R.id.canvas) as CanvasFragment

        // Must run before resume, because onResume and onPause use what it sets up below API R.
        setUpKeyboardInsets()
        navigationHelper = NavigationHelper(this)

        topbarBinding.close.setOnClickListener {
            editorViewModel.handleLiveTracingClick(traceViewModel.isTracingSession)
        }

        // Observers are only registered here; LiveData delivers values once the view lifecycle
        // starts, after this method returns.
        observeEditorEvents()

        // Layout + functional control wiring.
        canvasStateManager = EditorLayoutController(
            requireContext().isPhone(),
            binding,
            this
        )

        binding.statusBar.setListener {
            editorViewModel.handleStatusBarClick()
        }

        // Drags over the canvas container reach onDrag, which replays them on the canvas.
        binding.canvasContainer.setOnDragListener(this)

        binding.palettesRail.setOnPaletteRailClickListener(editorViewModel)

        binding.paletteHandle.setOnClickListener {
            topbarBinding.close.requestFocus()
            editorViewModel.showHideToolbar()
        }

        // Generic motion events are consumed so they don't reach the canvas.
        binding.palettesRail.setOnGenericMotionListener { _, _ -> true }
        binding.toolbar.setOnGenericMotionListener { _, _ -> true }
        binding.findView.setOnGenericMotionListener { _, _ -> true }
        binding.sidePanel.setOnGenericMotionListener { _, _ -> true }
        topbarBinding.topbar.setOnGenericMotionListener { _, _ -> true }

        // Launch arguments are handled only on a first creation, on the IO dispatcher; recreated
        // views rely on the models' existing state.
        if (savedInstanceState == null) {
            val viewModel = editorViewModel
            val arguments = requireArguments()
            viewModel.viewModelScope.launch(viewModel.coroutineDispatcher.io) {
                viewModel.handleInitialArguments(arguments)
            }
        }

        // Runs last, after the bindings and the editor model are ready.
        setupExportOptionsFlyout()
        setupFindStitch()
    }

    // ---------------------------------------------------------------------
    // Observation setup
    // ---------------------------------------------------------------------
    private fun observeEditorEvents() {
        // The observers below deliver only while the view lifecycle is started and stop when the
        // view is destroyed.
        editorViewModel.toastLive.observe(viewLifecycleOwner, EventObserver { resId: Int ->
            Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()
        })

        editorViewModel.searchDistanceLive.observe(viewLifecycleOwner, EventObserver { distance: String ->
            binding.statusBar.setSearchDistance(distance)
        })

        editorViewModel.fileLockLive.observe(viewLifecycleOwner) { entityId ->
            editorViewModel.onFileLockRequestResult(entityId)
        }

        editorViewModel.orientationLive.observe(viewLifecycleOwner) { orientation ->
            canvasFragment.updateCanvasOrientation(orientation)
        }

        editorViewModel.colorLive.observe(viewLifecycleOwner) { color ->
            binding.canvasContainer.setBackgroundColor(color.background)
        }

        // The share handler runs only for true; false is ignored.
        editorViewModel.hasSharedDrawing.observe(viewLifecycleOwner) { shouldHandle ->
            if (shouldHandle) {
                traceViewModel.onShareHandler()
            }
        }

        editorViewModel.traceSettingsLive.observe(viewLifecycleOwner) { settings ->
            navigationHelper.openTraceFragment(settings)
        }

        // Only the start of saving opens the progress dialog; this observer does nothing for
        // false.
        editorViewModel.isSavingLive.observe(viewLifecycleOwner, EventObserver { isSaving: Boolean ->
            if (isSaving) {
                navigationHelper.openDialogFragment("Progress Dialog", Bundle())
            }
        })

        editorViewModel.errorLive.observe(viewLifecycleOwner) { uiMessage ->
            uiMessage?.let { navigationHelper.showError(it) }
        }

        editorViewModel.canvasModeLive.observe(viewLifecycleOwner) { mode ->
            canvasFragment.setCanvasMode(mode)
        }

        editorViewModel.drawingNameLive.observe(viewLifecycleOwner) { openTip ->
            openTip?.let {
                navigationHelper.openOpenTip(it)
            }
        }

        // Every emission toggles the palette panel, whatever its value.
        editorViewModel.isDrawingOpenLive.observe(viewLifecycleOwner) { _: Boolean ->
            editorViewModel.togglePalettePanel()
        }

        editorViewModel.toolbarLive.observe(viewLifecycleOwner) {
            editorViewModel.onToolbarVisibilityChanged()
        }

        editorViewModel.xrefLive.observe(viewLifecycleOwner) { isVisible ->
            isVisible?.let { navigationHelper.showXRefPalette(it) }
        }

        editorViewModel.dimensionLive.observe(viewLifecycleOwner) { isVisible ->
            isVisible?.let { navigationHelper.showDimensionPalette(it) }
        }

        editorViewModel.textLive.observe(viewLifecycleOwner) { isVisible ->
            isVisible?.let { navigationHelper.showTextPalette(it) }
        }

        editorViewModel.styleLive.observe(viewLifecycleOwner) { isVisible ->
            isVisible?.let { navigationHelper.showStylePalette(it) }
        }

        editorViewModel.fontLive.observe(viewLifecycleOwner) { isVisible ->
            isVisible?.let { navigationHelper.showFontPalette(it) }
        }

        editorViewModel.paddingLive.observe(viewLifecycleOwner) { isVisible ->
            isVisible?.let { navigationHelper.showPaddingPalette(it) }
        }

        editorViewModel.layoutLive.observe(viewLifecycleOwner) { isVisible ->
            isVisible?.let { navigationHelper.showLayoutPalette(it) }
        }

        editorViewModel.newFileUriLive.observe(viewLifecycleOwner) { uri ->
            uri?.let { navigationHelper.openSaveFile(it) }
        }

        editorViewModel.canvasStateLive.observe(viewLifecycleOwner, EventObserver { state: EditorState ->
            canvasStateManager.applyEditorState(state)
        })

        editorViewModel.selectedPaletteLive.observe(viewLifecycleOwner, EventObserver { palette: PaletteType ->
            scrollToPalette(palette)
        })

        // The progress indicator follows the busy flag in both directions.
        editorViewModel.isBusyLive.observe(viewLifecycleOwner) { isBusy: Boolean ->
            navigationHelper.showProgress(isBusy)
        }

        editorViewModel.dialogLive.observe(viewLifecycleOwner) { dialogMessage ->
            navigationHelper.showDialog(dialogMessage)
        }

        // The palettes pager is shown only in portrait and hidden in every other orientation.
        editorViewModel.screenOrientationLive.observe(viewLifecycleOwner) { orientation ->
            binding.palettesPager.isVisible = orientation == Configuration.ORIENTATION_PORTRAIT
        }

        editorViewModel.isLiveTraceActive.observe(viewLifecycleOwner) { isActive ->
            traceViewModel.onLiveTraceChanged(isActive)
        }

        // The drawing handed over to open (a local path) loads in the canvas.
        editorViewModel.isLoadingLive.observe(viewLifecycleOwner, app.analytics.LiveDataObserver(EditorObserver(this, 10)))

        // Once the drawing is open, its palettes, toolbar and the drawing models' bindings are set up.
        editorViewModel.drawingReadyLive.observe(viewLifecycleOwner) { ready -> ScreenEventHandler(this, 11).invoke(ready) }

        editorViewModel.cloudFileLive.observe(viewLifecycleOwner) { isCloud ->
            if (isCloud) {
                binding.toolbar.updateUIDrive()
            } else {
                binding.toolbar.updateUIDevice()
            }
        }
    }

    // ---------------------------------------------------------------------
    // UI setup helpers
    // ---------------------------------------------------------------------
    private fun setUpKeyboardInsets() {
        // Below API R a popup tracks the keyboard height and reports to a listener holding this
        // fragment; the method returns before the inset callbacks.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val activity = requireActivity()
            keyboardHeightProvider = KeyboardInsetPopup(activity).also { popup ->
                popup.insetListeners.add(FragmentHolder(this@EditorFragment))
            }
            return
        }

        // The window is not resized for the keyboard; from R on the inset callbacks below move
        // views instead.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        applyEdgeToEdge(requireActivity().window)

        // One callback over system bars serves the canvas container both for inset animations and
        // for applied insets.
        val systemBarsCallback = SystemBarsInsetsCallback(WindowInsets.Type.systemBars())
        binding.canvasContainer.setWindowInsetsAnimationCallback(systemBarsCallback)
        binding.canvasContainer.setOnApplyWindowInsetsListener(systemBarsCallback)

        // The toolbar and find view share one animation callback bound to this fragment.
        val fragmentCallback = FragmentInsetsAnimationCallback(this@EditorFragment)
        binding.toolbar.setWindowInsetsAnimationCallback(fragmentCallback)
        binding.findView.setWindowInsetsAnimationCallback(fragmentCallback)
    }

    private fun setupExportOptionsFlyout() {
        // Both views are nullable in the binding; whichever is absent in the current layout is
        // skipped.
        binding.flyoutOverlay?.setOnClickListener {
            editorViewModel.hideDrawingOptions()
        }
        binding.drawingOptionsFlyout?.setListener { option ->
            editorViewModel.handleDrawingOption(option)
        }
    }

    private fun setupFindStitch() {
        // The feature flag store is read raw and its value cast to Boolean.
        val flags = editorViewModel.featureFlagManager as FeatureFlagPrefs
        // The web toolbar is set up only when the flag is on.
        if (flags.getRawValue(FeatureFlag.FIND_STITCH_WEB_TOOLBAR) as Boolean) {
            val findStitchView = binding.findView
            val previousWindow = StitchWebToolbar.findWindowHandle
            val findStitchBinding = findStitchView.binding
            val container = findStitchBinding.root
            val context = findStitchView.context
            val url = StitchWebToolbar.buildUrl(webEnvironment(context, true), null, null, "Toolbar")
            // A view created again destroys the previous window before replacing its handle.
            if (previousWindow != null) WebViewInterface.INSTANCE.destroyBrowserWindow(previousWindow)
            // The window handle is kept on StitchWebToolbar rather than on this fragment, so a
            // later view creation can find it and destroy it.
            StitchWebToolbar.findWindowHandle = WebViewInterface.INSTANCE.createBrowserWindow(container, url, 0L)
            // The find view gets the first WebView child of the container, or null when there is
            // none.
            findStitchView.webView = findStitchBinding.root.children.firstOrNull { it is WebView } as WebView?
        }
    }

    // ---------------------------------------------------------------------
    // Update / focus / reset utilities
    // ---------------------------------------------------------------------
    fun resetToolbarState(shouldClearSelection: Boolean) {
        // Base selection is cleared on the IO dispatcher, and only when asked.
        if (shouldClearSelection) {
            val toolbarViewModel = drawingViewModel
            toolbarViewModel.viewModelScope.launch(toolbarViewModel.dispatchers.io) {
                toolbarViewModel.updateIsBaseSelected(false)
            }
        }

        // The ghost image is hidden and the editor state is reset on every call, whatever the
        // argument.
        drawingViewModel.isTracingGhostImageVisible = false
        val viewModel = editorViewModel
        // The state is copied with the listed false and null values passed into the copy.
        viewModel.editorState = EditorState.copy(viewModel.editorState, false, false, false, false, false, null, false, 127)

        val findStitchView = binding.findView
        // The find view is reloaded after its animation duration, so the reload comes after its
        // animation.
        findStitchView.postDelayed(
            {
                findStitchView.load(null, null, false)
            },
            findStitchView.animationDuration
        )
    }

    // ---------------------------------------------------------------------
    // Palette navigation
    // ---------------------------------------------------------------------
    /**
     * Navigates to the specified palette by scrolling the viewpager and
     * updating navigation rail selection.
     *
     * @param palette The palette type to navigate to
     */
    fun scrollToPalette(palette: PaletteType) {
        // Update viewpager position
        val pager = binding.palettesPager
        // The pager's adapter is expected to be the palettes adapter; the position is the first
        // item equal to the palette.
        val adapter = binding.palettesPager.adapter as PalettesAdapter
        val position = adapter.items.indexOfFirst { it == palette }
        // The jump is made without smooth scrolling.
        pager.setCurrentItem(position, false)

        // Update navigation rail selection
        binding.palettesRail.setSelectedPalette(palette)

        // Update visibility state (will cause observer to show panel)
        editorViewModel.setPalettesOpen(true)
    }

    /**
     * Request codes that onActivityResult routes on; each is distinct.
     */
    companion object {
        private const val REQUEST_CODE_OPEN_FILE = 1
        private const val REQUEST_CODE_IMPORT_IMAGE = 2
        private const val REQUEST_CODE_NAME_FILE_AFTER_SAVE = 3
    }
}
