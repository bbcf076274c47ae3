/*
 * Runs one of several unrelated suspend bodies as a single function object, chosen by the integer
 * task id it was built with. Calling it goes through invoke, which for ids 5, 6 and 8 first
 * rebuilds the object so that the call's input becomes the receiver. It then goes through
 * invokeSuspend, which casts receiver and arg to the types that id expects. The bodies report a
 * save-dialog cancel, set up a trace user, open a drawing from launch arguments, emit
 * interactions, handle pointer gestures, build a support help URL, clean up after a recomposer,
 * collect a shared flow or load consent data. Every path returns Unit.
 */
package app.drawing

import app.analytics.AnalyticsReporter
import app.analytics.StringTriple
import app.analytics.ValueFlagEvent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.compositionContext
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.lifecycle.viewModelScope
import app.cloud2.CloudInfoCollector
import app.cloud2.CoroutinesDispatcherProvider
import app.cloud2.FileSourceType
import app.cloud2.SaveMode
import app.cloud2.ValueEvent
import app.pricing.SwitchingCollector
import com.evrinex.autocad.crosscloudfs.adskdrive.DriveOperationTask
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.services.auth.AcadAuth
import com.evrinex.autocad.services.auth.model.AcadSignInResult
import com.evrinex.autocadws.R
import com.evrinex.autocadws.data.prefs.FeatureFlagStore
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums
import app.consent5.ConsentViewModel
import logging.ViewModelHandler
import app.filebrowser.ErrorType
import app.settings.flags.FeatureFlag
import app.settings.flags.FeatureFlagManager
import java.io.File
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.loading.LoaderText
import logging.Logger3
import app.analytics.values.OperationResult
import app.blockpalette.BlockPaletteLambda
import app.canvas.ServiceRegistry
import androidx.compose.ui.input.pointer.util.VelocityTracker as LongPref
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import app.ui3.CloudItemUtils
import app.ui.support.ContactSupportViewModel

/** Runs one of several coroutine bodies, selected by [taskId]. */
class DrawingTaskCoroutine(private val taskId: Int, private val receiver: Any?, private val arg: Any?) :
    suspend (Any?) -> Any? {

    /**
     * For ids 5, 6 and 8 a fresh instance keeps arg but takes input as its receiver. For every
     * other id, input is ignored and the receiver given at construction is used.
     */
    override suspend fun invoke(input: Any?): Any? {
        // The pointer-input tasks run against the scope they are invoked with.
        val task = when (taskId) {
            5, 6, 8 -> DrawingTaskCoroutine(taskId, input, arg)
            else -> this
        }
        return task.invokeSuspend()
    }

    /**
     * Builds the base analytics map with AnalyticsReporter.buildSaveProperties from the view
     * model's current item, storage, session seconds and fingerprint id, plus the given mode and
     * sequence. It then reports a click on the save dialog's cancel button with that map.
     */
    private fun finishWithSaveCancel(viewModel: DrawingViewModel, saveMode: SaveMode, saveSequence: Int) {
        val analytics: AnalyticsReporter = viewModel.analyticsManager
        val item = viewModel.currentItemLive.value as CloudStorageItem?
        val cloudStorage: CloudStorage = viewModel.cloudStorage
        val sessionSeconds = viewModel.sessionSeconds
        val fingerprintId = viewModel.dwgFingerprintId
        val map: MutableMap<String, Any?> =
            AnalyticsReporter.buildSaveProperties(item, cloudStorage, saveMode, sessionSeconds, fingerprintId, saveSequence)
        // Share fields are added only when there is a current item and it is a share link. Other
        // items are reported with the base properties alone.
        if (item != null && CloudItemUtils.isShareLink(item)) {
            var shareInfo: StringTriple? = null
            val parentFolder: CloudStorageItem? =
                if (CloudItemUtils.isShareLink(item)) cloudStorage.getParentFolder(item) else null
            val noPlatform = ""
            if (parentFolder != null) {
                val remoteId = parentFolder.remoteId
                val permissions = parentFolder.getCustomProperty("permissions")
                // A permissions value of "EDIT" gives "Edit & Save", any other present value gives
                // "View Only", and a missing property gives the empty label.
                val permissionLabel: String = if (permissions != null) {
                    if (permissions == "EDIT") {
                        "Edit & Save"
                    } else {
                        "View Only"
                    }
                } else {
                    ""
                }
                val originPlatformProperty = parentFolder.getCustomProperty("origin_platform")
                val originPlatform = originPlatformProperty ?: ""
                shareInfo = StringTriple(remoteId, permissionLabel, originPlatform)
            }
            // Without a parent folder there is no shareInfo, so "Share Id" holds the literal text
            // "null" and the origin platform falls back to noPlatform.
            val shareId: String = shareInfo?.first ?: "null"
            map["Share Id"] = shareId
            map["Share Origin Platform"] = if (shareInfo != null) shareInfo.third else noPlatform
        }
        analytics.reportUserAction(
            AnalyticsEnums.component.saveDialog,
            R.string.event_key_user_action_cancel,
            AnalyticsEnums.UIObject.button,
            AnalyticsEnums.gestures.click,
            map
        )
    }

    /**
     * With no bundle it reports an open failure and posts a general error. Otherwise it reads
     * every extra, then takes the first matching path in this order: an existing item, a URI with
     * a trigger, a complete new-drawing request, else failure.
     */
    private suspend fun runOpenDrawingFromArgs(viewModel: DrawingViewModel, bundle: Bundle?) {
        val dispatchers: CoroutinesDispatcherProvider = viewModel.coroutineDispatcher
        val errorLive = viewModel.errorLive
        val analytics = viewModel.analyticsManager
        if (bundle == null) {
            analytics.reportOpenFailure("Empty open drawing args", viewModel.isEnhancedShareLink())
            analytics.reportOpenDrawingStatus(OperationResult.FAILURE, viewModel.editableState())
            errorLive.value = ValueFlagEvent(ValueEvent(ErrorType.GENERAL))
        } else {
            val item = bundle.getParcelable<CloudStorageItem>("FILE_EXTRA")
            // The import URI and the two share-link strings are stored on the view model before
            // branching, so they are set whichever open path runs.
            viewModel.pendingImportUri = bundle.getParcelable<Uri>("EXTERNAL_URI_EXTRA")
            val fromSearch = bundle.getBoolean("FROM_SEARCH")
            viewModel.pendingShareMessage = bundle.getString("ACC_SHARE_LINK_PERMISSION")
            viewModel.pendingShareFileName = bundle.getString("ACC_SHARE_LINK_PERMISSION_TRACE_ID")
            val uri = bundle.getParcelable<Uri>("URI_EXTRA")
            val trigger = bundle.getParcelable<FileSourceType>("TRIGGER_EXTRA")
            val forceCopy = bundle.getBoolean("FORCE_COPY_EXTRA")
            val newName = bundle.getString("NEW_DRAWING_NAME")
            val newPath = bundle.getString("NEW_DRAWING_PATH")
            val templateName = bundle.getString("NEW_DRAWING_TEMPLATE_NAME")
            val parent = bundle.getParcelable<CloudStorageItem>("PARENT_EXTRA")
            val loadingText = viewModel.isOpenLive
            // The preparing text is shown before any branch runs, including the invalid-arguments
            // failure branch.
            loadingText.value = LoaderText(R.string.canvas_loading_preparing, null)
            if (item != null) {
                if (CloudItemUtils.isLocalFile(item)) {
                    // The open job for a local file runs on the main dispatcher, and withContext
                    // suspends until it completes.
                    withContext(dispatchers.main, n0.DrawingOpenJob(viewModel, item, null, 12))
                } else {
                    // For cloud items the FROM_SEARCH flag is copied into isFileOwned before
                    // openCloudItem. A missing key reads as false.
                    viewModel.isFileOwned = fromSearch
                    DrawingViewModel.openCloudItem(viewModel, item)
                }
            } else if (uri != null && trigger != null) {
                // Needs both the URI and its trigger. forceCopy is false when the key is absent,
                // and parent may be null.
                withContext(
                    viewModel.coroutineDispatcher.main,
                    UriOpenTask(viewModel, uri, trigger, forceCopy, parent)
                )
            } else if (newPath != null && newName != null && templateName != null) {
                // A new drawing needs path, name and template together. All three and the parent
                // are kept on the view model before the flag decides how loading starts.
                viewModel.isCreatingNewFile = true
                viewModel.newFileName = newName
                viewModel.newFileLocalPath = newPath
                viewModel.pendingTemplateName = templateName
                viewModel.cloudFileItem = parent
                val cloudInfo: CloudInfoCollector = viewModel.cloudInfo
                viewModel.setPendingLinkPaths(newPath, newName)
                val flagManager: FeatureFlagManager = viewModel.featureFlagManager
                val flag = FeatureFlag.NEW_DRAWING_CLOUD_INFO
                // The raw flag value is cast to Boolean, so a non-Boolean value throws. The info
                // file sits beside the drawing with the extension swapped: newPath "/d/plan.dwg"
                // gives "/d/plan.cloudinfo".
                if ((flagManager as FeatureFlagStore).getRawValue(flag) as Boolean) {
                    cloudInfo.item = viewModel.cloudFileItem
                    cloudInfo.drawingId = newPath
                    val drawingFile = File(newPath)
                    cloudInfo.infoFile =
                        File(drawingFile.parent, drawingFile.nameWithoutExtension + ".cloudinfo")
                    cloudInfo.units = templateName
                    // Launched in viewModelScope and not awaited, so this task returns before the
                    // new drawing finishes opening.
                    viewModel.viewModelScope.launch(
                        dispatchers.main,
                        block = n0.DrawingOpenJob(viewModel, newName, newPath, null, 13)
                    )
                } else {
                    // With the flag off, nothing is launched here. Only the drawing name and a
                    // loading event carrying the path are posted.
                    viewModel.drawingNameLive.value = newName
                    viewModel.isLoadingLive.value = ValueFlagEvent(newPath)
                }
            } else {
                // The bundle's key set is included so the report shows which extras were present.
                analytics.reportOpenFailure("Invalid open drawing args: " + bundle.keySet(), viewModel.isEnhancedShareLink())
                analytics.reportOpenDrawingStatus(OperationResult.FAILURE, viewModel.editableState())
                errorLive.value = ValueFlagEvent(ValueEvent(ErrorType.GENERAL))
            }
        }
    }

    /**
     * Emits the loaded consent first and the user preferences second. If getUserPreference returns
     * null, the !! throws after the consent has already been emitted.
     */
    private suspend fun runConsentLoad(viewModel: ConsentViewModel) {
        val consentFlow = viewModel.consent
        val consent = viewModel.loadConsent()
        consentFlow.emit(consent)
        val preferences = viewModel.repository.getUserPreference()!!.preferences
        val preferencesFlow = viewModel.statusFlow
        preferencesFlow.emit(preferences)
        ViewModelHandler.log(viewModel.logger, "Preference list: $preferences")
    }

    /**
     * Each branch casts receiver and arg to its own types, so an id paired with the wrong objects
     * fails with a ClassCastException. The result is always Unit.
     */
    suspend fun invokeSuspend(): Any? {
        when (taskId) {
            // The save sequence passed to the analytics map comes from the view model's own
            // traceCount.
            0 -> finishWithSaveCancel(
                receiver as DrawingViewModel,
                arg as SaveMode,
                (receiver).traceCount()
            )
            1 -> {
                val viewModel = receiver as DrawingViewModel
                viewModel.setupTraceUser(arg as ServiceRegistry, false)
            }
            2 -> runOpenDrawingFromArgs(receiver as DrawingViewModel, arg as Bundle?)
            // Ids 3 and 4 run the same emission of arg into the interaction source.
            3 -> (receiver as MutableInteractionSource).emit(arg as Interaction)
            4 -> (receiver as MutableInteractionSource).emit(arg as Interaction)
            5 -> (arg as y.e_2).B0(receiver as s1.w_2)
            // awaitEachGesture runs on the scope supplied at invoke time and repeats its block for
            // each gesture.
            6 -> (receiver as s1.w_2).awaitEachGesture(
                y.g_2(arg as y.h_2, null)
            )
            7 -> {
                val viewModel = receiver as ContactSupportViewModel
                // Any failure in silent sign-in or in building the URL is logged, and helpUrl
                // keeps its previous value.
                try {
                    val auth: AcadAuth = viewModel.auth
                    val account = arg as String
                    val result: AcadSignInResult = auth.silentSignIn(account)
                    val helpUrl = ContactSupportViewModel.buildHelpUrl(viewModel, result.accessToken)
                    viewModel.helpUrl.value = helpUrl
                } catch (e: Exception) {
                    Logger3.error(e)
                }
            }
            8 -> {
                val scope = receiver as s1.w_2
                // One LongPref instance is shared by the state, node and palette callbacks, so
                // state recorded by one callback is visible to the others.
                val sharedState = LongPref()
                val node = arg as z.z_2
                val stateCallback = k0.d2_2(node, 5, sharedState)
                val nodeCallback = x.v0_2(sharedState, 7, node)
                val firstNodeCallback = z.u_2(node, 0)
                val secondNodeCallback = z.u_2(node, 1)
                val paletteCallback = BlockPaletteLambda(sharedState, 14, node)
                @Suppress("UNCHECKED_CAST")
                coroutineScope {
                    scope.detectDragGestures(
                        stateCallback, nodeCallback, { firstNodeCallback() },
                        paletteCallback as (PointerInputChange, Offset) -> Unit
                    )
                }
            }
            9 -> {
                val recomposer = receiver as Recomposer
                val view = arg as View
                try {
                    // join suspends until the recomposer has fully shut down. The finally block
                    // also runs if this coroutine is cancelled while waiting.
                    recomposer.join()
                } finally {
                    // Clear the view's composition context only if it still points at this recomposer.
                    if (view.compositionContext == recomposer) {
                        // The identity check leaves alone any context another recomposer installed
                        // on the view in the meantime.
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
            }
            10 -> {
                val flow = receiver as SharedFlow<*>
                val collector = SwitchingCollector(8, arg)
                // A SharedFlow never completes, so this collection ends only through cancellation
                // or an exception thrown by the collector.
                flow.collect(collector)
            }
            else -> runConsentLoad(receiver as ConsentViewModel)
        }
        // Every branch falls through to here. Results of the called bodies are not passed back.
        return Unit
    }
}
