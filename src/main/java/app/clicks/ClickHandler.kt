/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance holds an integer
 * kind and a target object, and onClick picks a branch by kind, casts target to the type that
 * branch expects and acts on it. Some branches act on views directly: they dismiss dialogs, open
 * or close drawers, clear fields or swap password masking. Others hand work to a view model, often
 * reporting an analytics event first and launching a job on the view model's scope through
 * ContinuationFactory. No state changes between clicks, so the kind and target pair fixed at
 * construction decides every outcome.
 */
package app.clicks

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ImageButton
import android.widget.TableLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MultiStateCoroutine
import androidx.lifecycle.viewModelScope
import about.AboutFragment
import app.action.BackgroundTask
import app.analytics.ValueFlagEvent
import app.box.UiActionCoroutine
import app.canvas.tasks.TraceActionsFragment
import app.canvas.tasks.TraceContributorsFragment2 as TraceContributorsFragment
import app.cloud.ui.AddSourcesViewHolder
import app.cloud.ui.AdskDriveErrorDialog
import app.cloud.ui.AutodeskProjectsViewHolder
import app.cloud.ui.CloudSourcesViewModel
import app.cloud.ui.ItemViewHolder
import app.cloud.ui.PermissionFragment
import app.cloud2.TextAction
import app.cloud2.UrlAction
import app.console.ui.ConsolePaletteFragment
import app.core3.MultiTypeHolder
import coroutines.ContinuationFactory
import app.drawing.DrawingSyncJob
import app.drawing.DrawingViewModel
import app.events.BannerAction
import app.events.BannerAction as ButtonText
import app.events.EventSource
import app.events.EventType
import app.events.trackEvent
import app.events.SheetType
import app.analytics.model.UserType
import app.filebrowser.ErrorDialogFragment
import app.filebrowser.FolderFragment
import app.filebrowser.ImagePreviewDialogFragment
import app.filebrowser.ItemInfoFragment
import app.filebrowser.NameBottomSheet
import app.inputs.EditController
import app.inputs.ListController
import app.inputs.PasswordToggleController
import app.layers.NewLayerDialog
import app.main.FileManagerFragment
import maps.JsonElements
import pairs.EventParam
import app.palette.PropertiesPaletteFragment
import app.pricing.ComponentAnimatorListener
import app.pricing.PricingPageFragment
import app.settings.flags.FeatureFlag
import app.settings2.SettingsMainFragment
import app.signin.UnsupportedBrowserDialog
import app.cad.command.AccessLevel
import ui.onboarding.CrossPlatformWelcomeFragment
import app.welcome.PremiumType
import ui.onboarding.StudentWelcomeFragment
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.R
import com.evrinex.autocadws.data.prefs.FeatureFlagStore
import com.evrinex.autocadws.ui.canvas.palettes.PalettesRail
import com.evrinex.autocadws.ui.subscription.PricingFeaturesListView
import ixvarex.IxvaRexDialog
import filepicker.FilePickerSourcesFragment
import filepicker.NavigateUpCoroutine

/**
 * Shared click listener; [kind] selects the action and [target] is the object it acts on.
 */
class ClickHandler : View.OnClickListener {
    /**
     * Values 0 to 28 each select their own branch. Every other value, negatives included, falls to
     * the ItemViewHolder branch.
     */
    @JvmField
    val kind: Int

    /**
     * Must be an instance of the type that the kind's branch casts to. The listener holds a strong
     * reference to it for as long as the listener itself is reachable.
     */
    @JvmField
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * The clicked view is never read, so the action depends only on kind and target. A target of
     * the wrong type, or a null target, fails the cast and throws during the click.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Syncs the entered values into the drawing, then closes the dialog
                val dialog = target as DynamicInputDialog
                // The window values are read before dismiss(). The job then runs on the view
                // model's scope with its IO dispatcher rather than on the dialog.
                val viewModel = dialog.viewModel
                val values = dialog.windowValues
                ContinuationFactory.launch(
                    viewModel.viewModelScope,
                    viewModel.coroutineDispatcher.io,
                    0,
                    DrawingSyncJob(values, viewModel, null),
                    2,
                )
                dialog.dismiss()
            }
            1 -> {
                // Reports the palettes rail toggle to the drawing screen, then toggles the rail
                val rail = target as PalettesRail
                val listener = rail.onPaletteClickListener
                // Without a listener nothing is reported, but the rail still toggles below.
                if (listener != null) {
                    // Read before toggleExpanded, so it is the state the rail is about to enter: a
                    // collapsed rail reports true.
                    val expanding = !rail.expanded
                    // The listener is assumed to be the DrawingViewModel, and any other listener
                    // type throws here.
                    val viewModel = listener as DrawingViewModel
                    // Any use of the rail turns the hint preference off, whichever way the rail
                    // toggles.
                    viewModel.prefs.railHintEnabled = false
                    // With no current item, or an item without a remote id, an empty string is
                    // reported.
                    val remoteId = (viewModel.currentItemLive.value as CloudStorageItem?)?.remoteId ?: ""
                    val sessionId = viewModel.dwgFingerprintId
                    val drawingInfo = viewModel.canvasEngine?.session
                    val projectId = drawingInfo?.primaryTrace?.id
                    // With no engine or session, projectId is null and the level falls back to
                    // AccessLevel.NONE.
                    val storageType = drawingInfo?.mode ?: AccessLevel.NONE
                    viewModel.analyticsManager.reportCanvasPaletteClick(
                        remoteId,
                        sessionId,
                        null,
                        expanding,
                        projectId,
                        storageType,
                        viewModel.isActiveTraceOwner(),
                    )
                }
                rail.toggleExpanded(true)
            }
            2 -> {
                // Reports the OK click and dismisses the welcome screen
                val fragment = target as CrossPlatformWelcomeFragment
                fragment.settings
                    .reportClick(BannerAction.OK, EventSource.CROSS_PLATFORM)
                fragment.dismiss()
            }
            3 -> {
                // Closes the student welcome: reports the click, marks the dialog as shown and stores the time
                val fragment = target as StudentWelcomeFragment
                val viewModel = fragment.viewModel
                val premiumType = fragment.premiumType
                val analytics = viewModel.analyticsManager
                // Only the student variant sends this event. Other premium types skip it but still
                // run the settings update below.
                if (premiumType == PremiumType.STUDENT) {
                    analytics.trackEvent(
                        "Button Click",
                        mapOf("Text" to ButtonText.GET_STARTED, "User" to UserType.STUDENT),
                        false,
                    )
                }
                val settingsManager = viewModel.userSettingsManager
                val accountStore = settingsManager.accountManager
                val settings = accountStore.getUserSettings()
                // Null settings or an already-set flag skip the write, so repeated clicks store
                // and broadcast the change at most once.
                if (settings != null && !settings.eduWelcomeDialogShown) {
                    // The same updated object is both stored and passed to the callback, so the
                    // store and the CloudSourcesViewModel see identical values.
                    val updated = settings.copy(eduWelcomeDialogShown = true)
                    accountStore.setUserSettings(updated)
                    val listener = settingsManager.callback
                    if (listener != null) {
                        (listener as CloudSourcesViewModel).onUserSettingsChanged(updated)
                    }
                }
                // Recorded on every close, even when the settings write was skipped.
                viewModel.prefs.welcomeDialogDismissedTime = System.currentTimeMillis()
                fragment.dismiss()
            }
            4 -> {
                // Reports the learn-more click and dismisses the dialog
                val dialog = target as UnsupportedBrowserDialog
                dialog.settings.reportSystemEvent(
                    R.string.sign_in_troubleshooting_learn_more_button_click,
                    JsonElements.singletonMap(EventParam("Source", "Sign In Crash Message")),
                )
                dialog.dismiss()
            }
            5 -> {
                // Clears the console input and runs the console task
                val fragment = target as ConsolePaletteFragment
                // The input text may be null, in which case nothing is cleared and the task still
                // launches.
                fragment.binding.input.text?.clear()
                val viewModel = fragment.viewModel
                ContinuationFactory.launch(viewModel.viewModelScope, null, 0, BackgroundTask(viewModel, null, 4), 3)
            }
            6 -> {
                // Expands or collapses the features table and rotates the toggle button
                val view = target as PricingFeaturesListView
                val binding = view.binding
                // Acts only while the view is not expanded; when it is expanded, the click does
                // nothing.
                if (!view.expanded) {
                    val table: View = binding.traceName as TableLayout
                    val visibility: Int
                    // isShown is also false when an ancestor is hidden, so a table inside a hidden
                    // parent is treated as hidden and made visible.
                    if (table.isShown) {
                        // 8 is View.GONE. Hiding the table sends no analytics event.
                        visibility = 8
                    } else {
                        val listener = view.listener
                        // The listener's owner must be the PricingPageFragment. Only opening the
                        // table reports the features click.
                        if (listener != null) {
                            val fragment = (listener as MultiTypeHolder).owner as PricingPageFragment
                            fragment.pricingViewModel.analyticsManager.reportClick(BannerAction.AUTOCAD_WEB_FEATURES, null)
                        }
                        visibility = 0
                    }
                    // The rotation below reads isShown after this assignment, so it follows the
                    // new state. Going from hidden to shown rotates by -180 degrees, and going
                    // from shown to hidden rotates by +180. rotationBy adds to the current angle,
                    // so two clicks bring the button back to its starting angle.
                    table.visibility = visibility
                    (binding.avatar as ImageButton).animate()
                        .rotationBy(if ((binding.traceName as TableLayout).isShown) -180.0f else 180.0f)
                        .setListener(ComponentAnimatorListener(0, view))
                        .start()
                }
            }
            7 -> {
                // Adds a layer with the entered name
                val dialog = target as NewLayerDialog
                val viewModel = dialog.viewModel.value
                // The name is taken as typed, empty text included. This branch does not close the
                // dialog.
                val name: String = dialog.getBinding().textField.text.toString()
                ContinuationFactory.launch(viewModel.viewModelScope, null, 0, MultiStateCoroutine(viewModel, name, null, 5), 3)
            }
            8 -> {
                val fragment = target as PropertiesPaletteFragment
                val viewModel = fragment.propertiesViewModel
                // Launched on the properties view model's scope with no dispatcher argument,
                // unlike the IO-dispatched jobs in kinds 0 and 17.
                ContinuationFactory.launch(viewModel.viewModelScope, null, 0, UiActionCoroutine(viewModel, null, 5), 3)
            }
            9 -> {
                val fragment = target as TraceContributorsFragment
                fragment.dismiss()
            }
            10 -> {
                // Shows the action sheet and closes this one
                val fragment = target as TraceActionsFragment
                val viewModel = fragment.viewModel
                // The sheet is requested through the view model before this fragment is dismissed.
                viewModel.showSheet(SheetType.ACTION_SHEET)
                fragment.dismiss()
            }
            11 -> {
                // Clears the search field and notifies
                val controller = target as ListController
                // With no search field, neither the clear nor onCleared runs.
                controller.searchField?.let { field ->
                    field.text?.clear()
                    controller.onCleared()
                }
            }
            12 -> {
                val controller = target as EditController
                controller.clearField()
            }
            13 -> {
                // Toggles password visibility, keeping the cursor position
                val controller = target as PasswordToggleController
                controller.passwordField?.let { field ->
                    val cursor = field.selectionEnd
                    // A masked field becomes plain text by removing the transformation. Any other
                    // method, null included, is replaced by the shared password masking instance.
                    if (controller.passwordField?.transformationMethod is PasswordTransformationMethod) {
                        controller.passwordField!!.transformationMethod = null
                    } else {
                        controller.passwordField!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // Changing the transformation method can move the cursor, so the saved
                    // position is put back.
                    if (cursor >= 0) {
                        controller.passwordField!!.setSelection(cursor)
                    }
                    // Called after the masking change and the cursor restore, so the controller
                    // sees the new state.
                    controller.onToggled()
                }
            }
            14 -> {
                val dialog = target as IxvaRexDialog
                dialog.dismiss()
            }
            15 -> {
                // Reports the change-email click and opens the profile link, or shows the offline message
                val fragment = target as FileManagerFragment
                val viewModel = fragment.viewModel
                // The event is reported before the connectivity check, so offline clicks are
                // counted too.
                viewModel.analyticsManager.reportSystemEvent(
                    R.string.event_system_event_change_email_button_click,
                    JsonElements.mapOf(EventParam("Source", "Side Menu Change Button")),
                )
                // When online, a TextAction carrying the profile link string is posted to events.
                // When offline, errorEvent receives the offline message id instead and no link is
                // posted.
                if (viewModel.connectivityMonitor.connected) {
                    viewModel.events.value = ValueFlagEvent(TextAction(viewModel.context.getString(R.string.oxygen_profile_link)))
                } else {
                    viewModel.errorEvent.value = ValueFlagEvent(R.string.upgrade_offline_message)
                }
            }
            16 -> {
                val fragment = target as AboutFragment
                // Closes the screen through the activity's back handling. requireActivity throws
                // if the fragment is not attached.
                fragment.requireActivity().onBackPressed()
            }
            17 -> {
                val fragment = target as FilePickerSourcesFragment
                // NavigateUpCoroutine gets false as its first argument and runs with the view
                // model's IO dispatcher.
                val viewModel = fragment.vm
                ContinuationFactory.launch(
                    viewModel.viewModelScope,
                    viewModel.coroutineDispatcher.io,
                    0,
                    NavigateUpCoroutine(false, viewModel, null),
                    2,
                )
            }
            18 -> {
                val dialog = target as NameBottomSheet
                // createOrUpdateSource runs first, and its result is what onNameSubmitted
                // receives.
                dialog.onNameSubmitted(dialog.createOrUpdateSource())
            }
            19 -> {
                val fragment = target as FolderFragment
                fragment.requireActivity().onBackPressed()
            }
            20 -> {
                val fragment = target as ImagePreviewDialogFragment
                fragment.dismiss()
            }
            21 -> {
                // Closes the end-side drawer
                val fragment = target as ItemInfoFragment
                // 8388613 is Gravity.END. A missing activity or drawer layout makes this a no-op
                // through the safe calls.
                fragment.activity?.findViewById<DrawerLayout>(R.id.drawerLayout)?.closeDrawer(8388613)
            }
            22 -> {
                // Opens the support link for unsupported sharded files and reports the action
                val dialog = target as ErrorDialogFragment
                // Assumes the dialog's view model is a DrawingViewModel and its flag manager a
                // FeatureFlagStore. The flag value is cast to String, so a non-string value
                // throws.
                val viewModel = dialog.viewModel.value as DrawingViewModel
                val link = (viewModel.featureFlagManager as FeatureFlagStore)
                    .getValue(FeatureFlag.NotSupportedShardedFileSupportLink) as String
                // The link is posted on errorLive wrapped in a UrlAction, and only then is the
                // action tracked.
                viewModel.errorLive.value = ValueFlagEvent(UrlAction(link))
                viewModel.trackEvent(EventType.ACTION, true)
            }
            23 -> {
                // An unchecked cast: any function-typed target passes it, and the callback's
                // return value is discarded.
                val callback = target as () -> Any?
                callback.invoke()
            }
            24 -> {
                val fragment = target as SettingsMainFragment
                fragment.requireActivity().onBackPressed()
            }
            25 -> {
                val dialog = target as AdskDriveErrorDialog
                dialog.dismiss()
            }
            26 -> {
                // Opens the start-side drawer
                val fragment = target as PermissionFragment
                // 8388611 is Gravity.START.
                fragment.layoutBinding.drawer.openDrawer(8388611)
            }
            27 -> {
                val holder = target as AddSourcesViewHolder
                holder.onAddSourcesClick.invoke()
            }
            28 -> {
                val holder = target as AutodeskProjectsViewHolder
                holder.onAutodeskProjectsClick.invoke()
            }
            else -> {
                // Reached for every kind outside 0 to 28, so such a kind paired with a
                // non-ItemViewHolder target throws.
                val holder = target as ItemViewHolder
                holder.onItemClick.invoke()
            }
        }
    }
}
