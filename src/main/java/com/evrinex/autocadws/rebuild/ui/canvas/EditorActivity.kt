/*
 * Hosts the drawing editor screen. onCreate builds EditorViewModel, ToolbarViewModel and
 * PricingPageViewModel through factories taken from the user component. It binds their LiveData to
 * views and sends clicks, toolbar events and top bar actions back into EditorViewModel.
 * CanvasStateManager holds the constraint sets for the palette, toolbar, full-screen and info bar
 * layouts, and it receives each EditorViewState the view model emits. Drags over the canvas
 * container are replayed as synthetic touches on the canvas while the view model's isDragging flag
 * is set. onDestroy undoes the observers, listeners and transition bookkeeping, but only when
 * onCreate got past its early finish.
 */
package com.evrinex.autocadws.rebuild.ui.canvas

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.util.TypedValue
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.iterator
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.evrinex.analytics.Analytics
import com.evrinex.autocad.cadcanvas.view.CanvasFragment
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import com.evrinex.autocadws.components.Analytics.AnalyticsEnums
import com.evrinex.autocadws.components.Analytics.CadAnalytics
import com.evrinex.autocadws.rebuild.model.Destination
import com.evrinex.autocadws.rebuild.model.EditorTrigger
import com.evrinex.autocadws.rebuild.model.TopBarAction
import com.evrinex.autocadws.rebuild.ui.canvas.common.PagerHelper
import com.evrinex.autocadws.rebuild.ui.canvas.infobar.CanvasInfoBarView
import com.evrinex.autocadws.rebuild.ui.canvas.infobar.InfoBarListener
import com.evrinex.autocadws.rebuild.ui.canvas.infobar.InfoBarMessageType
import com.evrinex.autocadws.rebuild.ui.canvas.palettes.Palette
import com.evrinex.autocadws.rebuild.ui.canvas.palettes.PalettesAdapter
import com.evrinex.autocadws.rebuild.ui.canvas.tools.ToolbarView
import com.evrinex.autocadws.rebuild.ui.canvas.tools.ToolbarViewModel
import com.evrinex.autocadws.rebuild.ui.plans.PlansMode
import com.evrinex.autocadws.rebuild.ui.plans.PricingPageViewModel
import com.evrinex.autocadws.rebuild.ui.view.ContentLoader
import com.evrinex.autocadws.rebuild.util.Event
import com.evrinex.autocadws.rebuild.util.EventObserver
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.lang.ref.WeakReference

class EditorActivity : AppCompatActivity(), View.OnDragListener {
    /**
     * Left unset when onCreate finishes early; onDestroy checks isInitialized for exactly that
     * case before touching any of the state below.
     */
    lateinit var viewModel: EditorViewModel

    /**
     * Created after the view model observers are registered, yet in time for them: the isLoading
     * and viewStateChanges observers dereference it, and LiveData delivers nothing until the
     * activity reaches the started state after onCreate.
     */
    lateinit var canvasStateManager: CanvasStateManager
    lateinit var canvas: CanvasFragment

    lateinit var toolbarViewModel: ToolbarViewModel

    lateinit var settingsViewModel: PricingPageViewModel

    lateinit var pagerHelper: PagerHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        // The user component may be null; injection and all three view model factories depend on
        // it.
        val analytics = (application as AutocadApplication).getAppComponent().userComponentHolder().userComponent
        // With no user component the activity calls super.onCreate without restoring any saved
        // fragments and finishes before setContentView, so none of the views or view models below
        // are ever set up.
        if (analytics == null) {
            super.onCreate(null)
            finish()
            return
        }

        analytics.inject(this)
        // Injection runs before super.onCreate, which restores saved fragments, so injected
        // members already exist when those fragments attach.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_canvas)
        // The canvas fragment is declared in activity_canvas, so it can be found right after
        // setContentView; the cast fails if that id holds another fragment type.
        canvas = supportFragmentManager.findFragmentById(R.id.canvas) as CanvasFragment
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The anonymous factory ignores modelClass and builds an EditorViewModel from the
        // launching intent. ViewModelProvider calls create only when no instance is retained for
        // this activity, so after a configuration change the earlier view model, built from the
        // earlier intent, is reused.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T =
                analytics.editorViewModelFactory().create(intent) as T
        }).get(EditorViewModel::class.java)
        // Same pattern for the toolbar view model, which is also seeded from the launching intent.
        toolbarViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T =
                analytics.toolbarViewModelFactory().create(intent) as T
        }).get(ToolbarViewModel::class.java)
        settingsViewModel = ViewModelProvider(this, ViewModelFactory(analytics)).get(PricingPageViewModel::class.java)
        settingsViewModel.refreshEvent.observe(this, EventObserver<Boolean> {
            viewModel.refresh()
        })
        // The toolbar view model becomes a listener of the editor view model; onDestroy removes
        // the same instance from this list.
        viewModel.toolbarListeners.listeners.add(toolbarViewModel)
        // Views are fetched through the cache in `_$_findCachedViewById`, so the many repeated
        // lookups by id in the observers below become map reads after the first hit.
        val toolbar = `_$_findCachedViewById`(R.id.toolbar) as ToolbarView
        toolbar.viewModel = toolbarViewModel
        toolbar.setLifecycleOwner(this)
        viewModel.toastEvent.observe(this, EventObserver<String> {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
        viewModel.drawingName.observe(this, Observer<String> {
            (`_$_findCachedViewById`(R.id.topbar) as Toolbar).title = it
        })
        viewModel.isLoading.observe(this, Observer<Boolean> {
            canvasStateManager.loader.visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.isCanvasToggleVisible.observe(this, Observer<Boolean> {
            (`_$_findCachedViewById`(R.id.canvasToggle) as ImageView).visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.navigationEvent.observe(this, EventObserver<Destination> {
            it.navigate(this)
        })
        viewModel.viewStateChanges.observe(this, Observer<EditorViewState> {
            // The manager only stores the state it is given; layout changes happen through its
            // applyTransition.
            canvasStateManager.viewState = it
        })
        viewModel.isCanvasToggleSelected.observe(this, Observer<Boolean> {
            (`_$_findCachedViewById`(R.id.canvasToggle) as ImageView).isSelected = it
        })
        // Unlike the Event-wrapped streams, this one is observed as a plain Boolean, so a false
        // value is delivered but ignored.
        viewModel.finishEvent.observe(this, Observer<Boolean> {
            if (it) {
                finish()
            }
        })
        viewModel.messageEvent.observe(this, EventObserver<Int> {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        })
        viewModel.isToolbarVisible.observe(this, Observer<Boolean> {
            toolbar.visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.isCloseFullScreenVisible.observe(this, Observer<Boolean> {
            (`_$_findCachedViewById`(R.id.closeFullScreen) as ImageView).visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.isCloseVisible.observe(this, Observer<Boolean> {
            (`_$_findCachedViewById`(R.id.close) as ImageView).visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.infoBar.message.observe(this, Observer {
            (`_$_findCachedViewById`(R.id.infobar) as CanvasInfoBarView).show(it)
        })
        viewModel.isTabsVisible.observe(this, Observer<Boolean> {
            (`_$_findCachedViewById`(R.id.tabs) as TabLayout).visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.isPagerSwipeEnabled.observe(this, Observer<Boolean> {
            (`_$_findCachedViewById`(R.id.viewPager) as ViewPager2).isUserInputEnabled = it
        })
        // Toolbar output flows into the editor view model: the selected tool, the commands and the
        // expanded state.
        toolbarViewModel.toolSelectedEvent.observe(this, EventObserver {
            viewModel.onToolSelected(it)
        })
        toolbarViewModel.commandEvent.observe(this, EventObserver {
            viewModel.onToolbarCommand(it)
        })
        toolbarViewModel.expanded.observe(this, Observer<Boolean> {
            viewModel.onToolbarExpanded(it)
        })

        canvasStateManager = CanvasStateManager(`_$_findCachedViewById`(R.id.canvasContainer) as ConstraintLayout)
        // Tabs and pager share this one adapter: the mediator configures each tab from it, and the
        // page change callback receives it too.
        val zAdapter = PalettesAdapter(this, viewModel.isReadOnly)
        val viewPager = `_$_findCachedViewById`(R.id.viewPager) as ViewPager2
        viewPager.adapter = zAdapter
        TabLayoutMediator(
            `_$_findCachedViewById`(R.id.tabs) as TabLayout, viewPager,
            PaletteTabConfigurator(zAdapter)
        ).attach()

        viewPager.registerOnPageChangeCallback(PageChangeCallback(this, zAdapter))
        // Converts 1dp to pixels for the gap between palette pages. At density 2.0 this gives 2
        // pixels; at density 1.5 toInt truncates 1.5 down to 1.
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1F, resources.displayMetrics
        ).toInt()
        viewPager.setPageTransformer(MarginPageTransformer(margin))

        (`_$_findCachedViewById`(R.id.close) as ImageView).setOnClickListener { onBackPressed() }
        (`_$_findCachedViewById`(R.id.canvasToggle) as ImageView).setOnClickListener { viewModel.onToolbarToggleClick() }
        // palettesToggle is cast as nullable, so a layout without that view skips these bindings
        // and its click listener; the other views are cast without null checks.
        viewModel.palettesButton.selected.observe(this, Observer<Boolean> {
            (`_$_findCachedViewById`(R.id.palettesToggle) as ImageView?)?.isSelected = it
        })
        viewModel.palettesButton.enabled.observe(this, Observer<Boolean> {
            (`_$_findCachedViewById`(R.id.palettesToggle) as ImageView?)?.isEnabled = it
        })
        (`_$_findCachedViewById`(R.id.palettesToggle) as ImageView?)?.setOnClickListener {
            // The toggle replaces the whole view state with a copy in which only palettesOpen is
            // flipped.
            viewModel.viewState = viewModel.viewState.copy(palettesOpen = !viewModel.viewState.palettesOpen)
        }
        (`_$_findCachedViewById`(R.id.closeFullScreen) as ImageView).setOnClickListener { viewModel.exitFullScreen() }

        val topbar = `_$_findCachedViewById`(R.id.topbar) as Toolbar
        topbar.inflateMenu(R.menu.canvas_menu)
        // Every item in canvas_menu must map to a TopBarAction; an unknown id throws and aborts
        // onCreate.
        for (item in topbar.menu) {
            val menuItem = when (item.itemId) {
                R.id.saveDrawing -> TopBarAction.SAVE
                R.id.undo -> TopBarAction.UNDO
                R.id.redo -> TopBarAction.REDO
                R.id.zoomExtent -> TopBarAction.ZOOM_EXTENT
                R.id.fullScreen -> TopBarAction.FULL_SCREEN
                else -> throw Exception("Not a top bar menu item")
            }
            // An action with no entry in topBarItems keeps the enabled and visible state defined
            // in the menu resource.
            val itemState = viewModel.topBarItems[menuItem]
            itemState?.enabled?.observe(this, Observer<Boolean> { enabled ->
                item.isEnabled = enabled
            })
            itemState?.visible?.observe(this, Observer<Boolean> { visible ->
                item.isVisible = visible
            })
            item.setOnMenuItemClickListener {
                viewModel.onTopBarAction(menuItem)
                return@setOnMenuItemClickListener true
            }
            // For SAVE, both the item's enabled LiveData and isSaving write isEnabled, and
            // whichever emits last wins. For example, saving=true emitted after enabled=true
            // leaves the item disabled.
            if (menuItem == TopBarAction.SAVE) {
                viewModel.isSaving.observe(this, Observer<Boolean> { saving ->
                    item.isEnabled = !saving
                })
            }
        }

        (`_$_findCachedViewById`(R.id.infobar) as CanvasInfoBarView).setListener(object : InfoBarListener {
            // Dismissing removes the message type from the queue, the same step the negative
            // button ends with.
            override fun onDismiss(messageType: InfoBarMessageType) {
                viewModel.infoBarQueue.remove(messageType)
            }

            override fun onPositiveButtonClick(messageType: InfoBarMessageType) {
                val editorViewModel = viewModel
                // only message type ordinal 7 offers a positive button
                if (messageType.ordinal != 7) {
                    t0.a.a.d.b(messageType.name + " isn't supporting positive button")
                } else {
                    val analyticsHelper = editorViewModel.analyticsHelper
                    CadAnalytics.reportUserAction(
                        AnalyticsEnums.component.infoBar,
                        R.string.event_key_user_action_view_plans,
                        AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null
                    )
                    // Besides the CadAnalytics report, a second named event goes to the event
                    // tracker, but only when the helper's settings enable event tracking.
                    if (analyticsHelper.settings.eventTrackingEnabled) {
                        val tracker = Analytics.eventTracker
                        val params = emptyMap<String, Any>().toMutableMap()
                        params["name"] = "info_bar_view_plans_button_click"
                        tracker.track(params)
                    }
                    // One branch targets the plans screen, labelled "Info Bar" with
                    // PlansMode.REGULAR; the other carries the upgrade_offline_message string,
                    // which the messageEvent observer above shows as a long toast.
                    if (i0.b0.t.J0(editorViewModel.connectivity)) {
                        editorViewModel.navigationEvent.q(Event(Destination.Plans("Info Bar", PlansMode.REGULAR, null)))
                    } else {
                        editorViewModel.messageEvent.q(Event(R.string.upgrade_offline_message))
                    }
                }
            }

            override fun onNegativeButtonClick(messageType: InfoBarMessageType) {
                val editorViewModel = viewModel
                // For ordinal 7 the negative button is reported as "not now", and for every other
                // type as "dismiss"; in both cases the type then leaves the queue.
                if (messageType.ordinal != 7) {
                    val analyticsHelper = editorViewModel.analyticsHelper
                    CadAnalytics.reportUserAction(
                        AnalyticsEnums.component.infoBar,
                        R.string.event_key_user_action_dismiss,
                        AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null
                    )
                    if (analyticsHelper.settings.eventTrackingEnabled) {
                        val tracker = Analytics.eventTracker
                        val params = emptyMap<String, Any>().toMutableMap()
                        params["name"] = "info_bar_dismiss_button_click"
                        tracker.track(params)
                    }
                } else {
                    val analyticsHelper = editorViewModel.analyticsHelper
                    CadAnalytics.reportUserAction(
                        AnalyticsEnums.component.infoBar,
                        R.string.event_key_user_action_not_now,
                        AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null
                    )
                    if (analyticsHelper.settings.eventTrackingEnabled) {
                        val tracker = Analytics.eventTracker
                        val params = emptyMap<String, Any>().toMutableMap()
                        params["name"] = "info_bar_not_now_button_click"
                        tracker.track(params)
                    }
                }
                editorViewModel.infoBarQueue.remove(messageType)
            }
        })

        (`_$_findCachedViewById`(R.id.canvasContainer) as ConstraintLayout).setOnDragListener(this)
    }

    /**
     * Creates the cache on the first call, then calls findViewById once per id. A missing view is
     * stored as null, but the null check makes the next call search again, so only views that were
     * found stay cached.
     */
    fun `_$_findCachedViewById`(i: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![i]
        if (view == null) {
            view = findViewById(i)
            viewCache!![i] = view
        }
        return view
    }

    /**
     * Keyed by view id and never cleared, so entries refer to the views of the content set in
     * onCreate.
     */
    var viewCache: HashMap<Int, View?>? = null

    /**
     * Back first closes open palettes. Otherwise it asks the view model to close, but not while a
     * close is already in progress, so repeated presses during closing do nothing.
     */
    override fun onBackPressed() {
        if (viewModel.viewState.palettesOpen) {
            viewModel.viewState = viewModel.viewState.copy(palettesOpen = false)
        } else if (!viewModel.viewState.isClosing) {
            viewModel.close()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nothing below was set up if onCreate finished early.
        if (!::viewModel.isInitialized) {
            return
        }
        // The toolbar view model survives configuration changes, so every LiveData the ToolbarView
        // may have observed with this activity as owner has those observers removed.
        val toolbar = `_$_findCachedViewById`(R.id.toolbar) as ToolbarView
        toolbar.viewModel.apply {
            tools.removeObservers(this@EditorActivity)
            expanded.removeObservers(this@EditorActivity)
            selectedTool.removeObservers(this@EditorActivity)
            toolGroups.removeObservers(this@EditorActivity)
            activeCommand.removeObservers(this@EditorActivity)
            commandHint.removeObservers(this@EditorActivity)
            commandTitle.removeObservers(this@EditorActivity)
            commandIcon.removeObservers(this@EditorActivity)
            inputValue.removeObservers(this@EditorActivity)
            inputHint.removeObservers(this@EditorActivity)
            inputVisible.removeObservers(this@EditorActivity)
            progressVisible.removeObservers(this@EditorActivity)
        }
        (`_$_findCachedViewById`(R.id.canvasContainer) as ConstraintLayout).setOnDragListener(null)
        viewModel.toolbarListeners.listeners.remove(toolbar.viewModel)
        // endTransitions stops any transition that applyTransition started on root before the
        // reflective cleanup below.
        val root = canvasStateManager.root
        TransitionManager.endTransitions(root)
        // drop the root from the static running-transitions map so it no longer holds this activity's views
        try {
            // The field is looked up by name. If it is absent, the NoSuchFieldException is caught
            // and only printed, and destruction continues; the as? casts turn a value of another
            // type into null, which skips the removal.
            val runningTransitionsField = TransitionManager::class.java.getDeclaredField("b")
            runningTransitionsField.isAccessible = true
            val runningTransitions = runningTransitionsField.get(TransitionManager::class.java) as? ThreadLocal<*>
            if ((runningTransitions?.get() as WeakReference<*>?) != null) {
                @Suppress("UNCHECKED_CAST")
                val transitionMap = (runningTransitions?.get() as WeakReference<*>?)?.get() as ArrayMap<Any?, Any?>?
                if (transitionMap != null && transitionMap.containsKey(root)) {
                    transitionMap.remove(root)
                }
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * Owns the ConstraintLayout holding the loader and the palettes host, plus seven
     * ConstraintSets cloned from separate layout files. Callers choose one set and pass it to
     * applyTransition to animate root into that arrangement. viewState is lateinit and must be
     * assigned before it is read, which EditorActivity does from its viewStateChanges observer.
     */
    class CanvasStateManager(val root: ConstraintLayout) {
        lateinit var viewState: EditorViewState

        val loader: ContentLoader = root.findViewById(R.id.loader)

        val closedNoToolbarTransition = ConstraintSet()
        val openNoToolbarTransition = ConstraintSet()
        val closedWithToolbarTransition = ConstraintSet()
        val openWithToolbarTransition = ConstraintSet()
        val fullScreenTransition = ConstraintSet()
        val infoBarClosedTransition = ConstraintSet()
        val infoBarOpenTransition = ConstraintSet()

        init {
            // Palette width is the full screen width when the full_screen_palettes flag is true
            // for the current configuration, and the palettes_width dimension otherwise.
            val width = if (root.resources.getBoolean(R.bool.full_screen_palettes))
                root.resources.displayMetrics.widthPixels
            else root.resources.getDimensionPixelSize(R.dimen.palettes_width)
            val palettesHost = root.findViewById<View>(R.id.palettesHost)
            palettesHost.layoutParams = (palettesHost.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.width = width
            }
            // Each set copies constraints from its own layout file; applyTo moves only views whose
            // ids in that file match the views in root.
            closedNoToolbarTransition.clone(root.context, R.layout.activity_canvas_palettes_closed_no_toolbar)
            openNoToolbarTransition.clone(root.context, R.layout.activity_canvas_palettes_open_no_toolbar)
            closedWithToolbarTransition.clone(root.context, R.layout.activity_canvas_palettes_closed_with_toolbar)
            openWithToolbarTransition.clone(root.context, R.layout.activity_canvas_palettes_open_with_toolbar)
            fullScreenTransition.clone(root.context, R.layout.activity_canvas_fullscreen)
            infoBarClosedTransition.clone(root.context, R.layout.activity_canvas_infobar_closed)
            infoBarOpenTransition.clone(root.context, R.layout.activity_canvas_infobar_open)
        }

        /**
         * beginDelayedTransition must run before applyTo, so the transition records the current
         * layout as its start and animates to the constraints applied next; the decelerate
         * interpolator slows the motion toward its end.
         */
        fun applyTransition(constraintSet: ConstraintSet, duration: Long) {
            val transition: Transition = AutoTransition()
            transition.setDuration(duration)
            transition.setInterpolator(DecelerateInterpolator())
            TransitionManager.beginDelayedTransition(root, transition)
            constraintSet.applyTo(root)
        }
    }

    /**
     * Forwards a drag only while the view model marks one as active. Returning false for
     * DRAG_STARTED tells the framework to stop sending this drag to the container.
     */
    override fun onDrag(view: View?, event: DragEvent?): Boolean {
        if (!viewModel.isDragging) {
            return false
        }
        if (event == null) {
            return false
        }
        // Drag actions map to touch actions: started to DOWN, location to MOVE, drop and exit to
        // UP. Any other action becomes -1 and dispatches nothing, though the method still returns
        // true.
        val motionEventAction = when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> MotionEvent.ACTION_DOWN
            DragEvent.ACTION_DRAG_LOCATION -> MotionEvent.ACTION_MOVE
            DragEvent.ACTION_DROP -> {
                // Clearing the flag on drop makes the first check reject any later events of this
                // drag.
                viewModel.isDragging = false
                MotionEvent.ACTION_UP
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                val editorViewModel = viewModel
                // A DragExitedTask built with the view model is handed off before the flag is
                // cleared, and the touch sequence is then closed with UP.
                f.j.a.c.e.q.e.Q2(h0.a.b.b.a.S(editorViewModel), null, null, DragExitedTask(editorViewModel, null), 3, null)
                editorViewModel.isDragging = false
                MotionEvent.ACTION_UP
            }
            else -> -1
        }
        if (motionEventAction >= 0) {
            // Down time and event time are both the current uptime, and event.x and event.y are
            // relative to the canvas container, the view that receives the drag.
            findViewById<View>(R.id.canvas).dispatchTouchEvent(
                MotionEvent.obtain(SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(), motionEventAction, event.x, event.y, 0)
            )
        }
        return true
    }

    /**
     * A new intent reaching the running activity goes with the view model into a NewIntentTask,
     * and the view models are not rebuilt. The activity's intent property still returns the launch
     * intent, because super.onNewIntent does not replace it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val editorViewModel = viewModel
        f.j.a.c.e.q.e.Q2(editorViewModel.scope, null, null, NewIntentTask(editorViewModel, intent, null), 3, null)
    }

    companion object {
        /**
         * Fills the same data URI, read grant and extras as createEditorIntent, but accepts a null
         * context, trigger and parent.
         */
        fun createIntent(
            context: Context?,
            trigger: EditorTrigger?,
            data: Uri,
            parent: CloudStorageItem?,
            forceCopy: Boolean = false
        ) = Intent(context, EditorActivity::class.java).apply {
            this.data = data
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra("PARENT_EXTRA", parent)
            putExtra("FORCE_COPY_EXTRA", forceCopy)
            putExtra("TRIGGER_EXTRA", trigger as Parcelable?)
        }

        /**
         * Opens a cloud file through FILE_EXTRA with no data URI and no read grant, unlike the two
         * URI-based builders.
         */
        fun createFileIntent(
            context: Context,
            file: CloudStorageItem,
            fromSearch: Boolean = false
        ) = Intent(context, EditorActivity::class.java).apply {
            putExtra("FILE_EXTRA", file)
            putExtra("FROM_SEARCH", fromSearch)
        }

        fun createEditorIntent(
            context: Context,
            trigger: EditorTrigger,
            uri: Uri,
            parentFolder: CloudStorageItem,
            forceCopy: Boolean = false
        ) = Intent(context, EditorActivity::class.java).apply {
            this.data = uri
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra("PARENT_EXTRA", parentFolder)
            putExtra("FORCE_COPY_EXTRA", forceCopy)
            putExtra("TRIGGER_EXTRA", trigger as Parcelable)
        }

        /**
         * Opens the palettes through the view state, then jumps without animation to the page of
         * the given palette. If the adapter's list lacks it, indexOf gives -1, and ViewPager2
         * clamps that to the first page.
         */
        fun showPalette(activity: EditorActivity, palette: Palette) {
            activity.viewModel.viewState = activity.viewModel.viewState.copy(palettesOpen = true)
            val viewPager = activity.`_$_findCachedViewById`(R.id.viewPager) as ViewPager2
            viewPager.setCurrentItem(
                (viewPager.adapter as PalettesAdapter).palettes.indexOf(
                    palette
                ), false
            )
        }
    }

}
