/*
 * Runs one of a numbered set of background jobs through a single suspend function. The constructor
 * stores a target object and an integer, and invoke casts the target to the type that integer
 * expects before running the matching branch. Many branches either switch to the main dispatcher
 * for an engine query, or turn a callback-based engine call into a CompletableDeferred that they
 * await. They then return the Result or push its value into a view model's observable fields.
 * Failures go to av.c_2.a unless the branch returns the Result, and offset 8 builds a
 * BackgroundTask with offset 15, so those two branches must stay in step.
 */
package app.action

import app.signin.SignInViewModel
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocad.crosscloudfs.adskdrive.DriveRequest
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import com.evrinex.autocad.crosscloudfs.forge.internal.AuthInterceptor
import com.evrinex.autocad.crosscloudfs.onedrive.OneDriveAuthenticator
import com.evrinex.autocad.engine.generated.A360UserInfo
import com.evrinex.autocad.engine.generated.AUnits
import com.evrinex.autocad.engine.generated.Application
import com.evrinex.autocad.engine.generated.BlockFilterFlags
import com.evrinex.autocad.engine.generated.BlocksCollection
import com.evrinex.autocad.engine.generated.Canvas
import com.evrinex.autocad.engine.generated.LUnits
import com.evrinex.autocad.engine.generated.LayersCollection
import com.evrinex.autocad.engine.generated.ProfileImage
import com.evrinex.autocad.engine.generated.SystemVariablesUIHelper
import com.evrinex.autocad.engine.generated.UserProfile
import com.evrinex.autocad.engine.generated.XrefsCollection
import com.evrinex.autocad.crosscloudfs.acaddm.services.common.AcadServicesException
import com.evrinex.autocad.services.entitlements.model.SubscriptionInfo
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.requestAppUpdateInfo
import app.pricing.SwitchingCollector
import app.engine.query.DocumentQueryCoroutine
import assistant.SwitchedFlow as DerivedFlow
import fp.FlagCollector
import g8.TimeoutConfig as SessionConfig
import g8.StartupInitializer
import app.layers2.LayerListViewModel as LayoutViewModel
import app.palette.DrawingPropertiesViewModel
import app.analytics.DateUtils2
import app.analytics.ValueFlagEvent
import app.session2.StateHolder as EventObserver
import app.actions.PalettesViewModel as BackgroundColorViewModel
import app.actions.DraftingSettingsViewModel as ScaleViewModel
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import app.collect.DispatchLambda as OwnerResultCallback
import app.collect.SyncWorker
import app.canvas.FabricErrorResumerA as AuprecErrorCallback
import app.canvas.BlockInserter
import app.canvas.FabricErrorForwarderA as BlocksErrorCallback
import app.canvas.ColorSelectionHandler as ColorResultCallback
import app.canvas.UnitSwitchCallback as DeferredCompleter
import app.canvas.EngineCallbackLambda as DeferredResultCallback
import app.canvas.FeatureFlags
import app.canvas.LayerChangeWatcher
import app.canvas.FabricErrorResumerB as LayersErrorCallback
import app.canvas.LineWeightLoader
import app.canvas.FabricErrorResumerC as LuprecErrorCallback
import app.canvas.FabricErrorResumerE as ModelBackgroundErrorCallback
import app.canvas.FabricErrorResumerF as PaperBackgroundErrorCallback
import app.canvas.PostStringCoroutine
import app.canvas.ServiceRegistry
import app.canvas.FabricErrorForwarderB as UserInfoErrorCallback
import app.canvas.VariableObserver
import app.canvas.BlockListLoader as WeakResultCallback
import app.canvas.XrefSync
import app.canvas.FabricErrorForwarderC as XrefsErrorCallback
import app.xrefs.ContinuationErrorCallback
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.withContext
import app.commandline.ImageAttachViewModel
import app.cloud2.CloudStorageManager
import app.cloud2.AccountRepository
import app.cloud2.CloudStorageManager as ConnectionService
import app.cloud2.DeleteContinuationCallback
import app.cloud2.ForegroundSyncScheduler as EntitlementsRefresher
import app.cloud2.LocalizedValue as OptionItem
import app.cloud2.SettingValues as OptionsState
import app.cloud2.UpdateAvailableMessage
import app.cloud2.UpdateMode
import app.cloud2.EmptyEventC as UpdateReadyMessage
import app.result.Result.Failure
import app.result.Result.Success
import app.cad.command.UnitSetting as AngularUnit
import app.cad.command.CommandFlag
import app.cad.command.DimStyle2
import app.cad.command.Layout2
import app.cad.command.LengthUnit
import app.cad.command.LineType
import app.cad.command.LineWeight
import app.cad.command.FilesViewModel as LinearUnit
import app.cad.command.MLeaderStyle
import app.cad.command.PolarAngles as NamedValueList
import app.cad.command.NamedValue
import app.cad.command.SysVarKey
import app.cad.command.TextStyle2
import app.cad.command.UserInfo
import app.cad.command.ProfileImage2
import filepicker.FilePickerViewModel
import app.pointer.ActionNode
import app.session5.SessionManager2 as SessionController
import tm.ClientPool
import search.ui.SearchViewModel
import errors.toMessage
import app.settings.flags.FeatureFlag as FeatureSetting
import y.FlagState
import ui.scroll2.SearchResultsLoader

/**
 * Suspend block used for coroutine launches across the app; [offset] selects the job to run and
 * [fs] is the object that job works on.
 */
class BackgroundTask(val fs: Any, val offset: Int) : suspend (CoroutineScope) -> Any? {

    /** The form callers launch it in, with the (unused) completion of a suspend lambda. */
    constructor(fs: Any, completion: kotlin.coroutines.Continuation<*>?, offset: Int) : this(fs, offset)

    /**
     * Returns whatever the chosen branch yields: Unit for branches that only update state, a
     * Result or awaited deferred value for query branches, or null from two early exits in offset
     * 22. If fs is not the type an offset expects, the cast throws ClassCastException before any
     * work is done.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any offset outside 0 to 28, including a negative one, falls to the last branch, which
        // requires fs to be a FlagState.
        return when (offset) {
            // Offset 0 returns the held operation's result unchanged.
            0 -> (fs as OperationHolder).operation.execute()

            1 -> {
                val viewModel = fs as SignInViewModel
                var updateInfo: AppUpdateInfo? = null
                // If fetching update info throws, the exception goes to av.c_2.a.c and updateInfo
                // stays null. The prompt logic is then skipped, but launchTracker and the user
                // property below are still handled.
                try {
                    updateInfo = viewModel.appUpdateManager.requestAppUpdateInfo()
                } catch (e: Exception) {
                    av.c_2.a.c(e)
                }
                if (updateInfo != null) {
                    val updateMode = viewModel.getAppUpdateType()
                    val availability = updateInfo.updateAvailability()
                    // Kotlin's && binds tighter than ||, so a developer-triggered update in
                    // progress qualifies even if the update type is not allowed. A plain available
                    // update also needs isUpdateTypeAllowed to pass.
                    if (availability == UpdateAvailability.UPDATE_AVAILABLE &&
                        updateInfo.isUpdateTypeAllowed(updateMode.appUpdateType) ||
                        availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                    ) {
                        // A flexible update either announces a download that has finished or,
                        // subject to a day throttle, announces that an update exists. An immediate
                        // update is announced every time this branch runs and finds one.
                        if (updateMode == UpdateMode.FLEXIBLE) {
                            if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                                viewModel.navigationEvents.setValue(ValueFlagEvent(UpdateReadyMessage()))
                            } else {
                                val preferences = viewModel.preferenceStorage
                                // The age of the last warning is measured in days against the
                                // UpgradeMessageInterval flag. With the flag at 3, a warning 4
                                // days old passes and one 3 days old does not, because the
                                // comparison is strict.
                                val daysSincePrompt =
                                    DateUtils2.elapsedSince(preferences.lastFlexibleUpdateWarningDate, TimeUnit.DAYS)
                                // Only prompt again once the configured number of days has passed
                                if (daysSincePrompt > (viewModel.featureFlagManager.getValue(FeatureSetting.UpgradeMessageInterval) as Number).toInt()) {
                                    // The new timestamp is saved before the prompt is posted, so
                                    // the next flexible prompt waits a full interval from now. The
                                    // listener is registered so the view model receives install
                                    // state updates from the Play update manager.
                                    viewModel.preferenceStorage.lastFlexibleUpdateWarningDate = System.currentTimeMillis()
                                    viewModel.appUpdateManager.registerListener(viewModel.playUpdateListener)
                                    viewModel.navigationEvents.setValue(ValueFlagEvent(UpdateAvailableMessage(updateMode, updateInfo)))
                                    viewModel.analyticsManager.trackUpdatePrompt(false)
                                }
                            }
                        } else if (updateMode == UpdateMode.IMMEDIATE) {
                            viewModel.navigationEvents.setValue(ValueFlagEvent(UpdateAvailableMessage(updateMode, updateInfo)))
                            viewModel.analyticsManager.trackUpdatePrompt(true)
                        }
                    }
                }
                // Reached after the update check whether it succeeded, failed or found nothing, so
                // launchTracker is completed on each non-throwing path through this branch.
                viewModel.launchTracker.complete()
                viewModel.analyticsManager.setUserProperty("Vulkan", FeatureFlags.enabled, false, false)
                Unit
            }

            2 -> {
                // Offset 2 returns whatever the request's stored call yields for the request's own
                // path.
                val request = fs as DriveRequest
                request.call.invoke(request.path)
            }

            // Offset 3 returns the object created by OneDriveAuthenticator.createApplication for
            // this authenticator.
            3 -> OneDriveAuthenticator.createApplication(fs as OneDriveAuthenticator)

            4 -> {
                // Posts an empty string with CANCEL_PROMPT_FIRST on the main dispatcher. Only a
                // Failure is passed on, and the branch returns Unit either way.
                val result = withContext(Dispatchers.Main) { PostStringCoroutine("", CommandFlag.CANCEL_PROMPT_FIRST).run() }
                if (result is Failure<*>) {
                    av.c_2.a.b("Console execution failed")
                }
                Unit
            }

            // Offset 5 runs the startup loader and discards its result.
            5 -> {
                (fs as StartupInitializer).loader.load()
                Unit
            }

            6 -> {
                val viewModel = fs as LayoutViewModel
                // The query with kind 6 yields the layout list, which is handled on the main
                // dispatcher before control returns here.
                when (val result = withContext(Dispatchers.Main, DocumentQueryCoroutine(2, null, 6))) {
                    is Success<*> -> {
                        val layouts = result.value as List<Layout2>
                        // The layout flagged isCurrent becomes selectedLayer before the full list
                        // is handed on. The !! throws NullPointerException if no layout in a
                        // successful result is current.
                        viewModel.selectedLayer = layouts.find { it.isCurrent }!!
                        viewModel.layers.m(layouts)
                    }
                    is Failure<*> -> av.c_2.a.c(result.error as CanvasException)
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            7 -> {
                val interceptor = fs as AuthInterceptor
                (interceptor.auth as suspend (String) -> Any?).invoke(interceptor.accountId)
            }

            8 -> {
                val viewModel = fs as DrawingPropertiesViewModel
                val registry = viewModel.drawing
                // Runs the offset 15 branch on the main dispatcher with the drawing's
                // blockRepository as its target, so that repository must be a LayerChangeWatcher.
                // The six lists below are loaded one after another. A failed list is passed to
                // av.c_2.a.c and the next query still runs.
                when (val layers = withContext(Dispatchers.Main, BackgroundTask(registry.blockRepository, 15))) {
                    is Success<*> -> viewModel.onLogUpdated(layers.value as ArrayList<Any>)
                    is Failure<*> -> av.c_2.a.c(layers.error as CanvasException)
                    else -> throw NoWhenBranchMatchedException()
                }
                // Line weights are requested in millimetres. Each becomes an option keyed by its
                // unitless name and labelled with its name plus units, so 0.25 might show with its
                // unit while being stored without it.
                when (val lineWeights = withContext(Dispatchers.Main, LineWeightLoader(LengthUnit.MILLIMETERS))) {
                    // The line weight row's list (lineWeights carries the palette's upgrade events).
                    is Success<*> -> viewModel.colorsList.m(
                        (lineWeights.value as List<LineWeight>).map { OptionItem(it.nameUnitless, it.nameWithUnits) }
                    )
                    is Failure<*> -> av.c_2.a.c(lineWeights.error as CanvasException)
                    else -> throw NoWhenBranchMatchedException()
                }
                // Line types, text styles, dimension styles and multileader styles all use the
                // same query, with kinds 7, 15, 3 and 9. Each option uses the style name as both
                // key and label.
                when (val lineTypes = withContext(Dispatchers.Main, DocumentQueryCoroutine(2, null, 7))) {
                    is Success<*> -> viewModel.lineTypes.m(
                        (lineTypes.value as List<LineType>).map { OptionItem(it.name, it.name) }
                    )
                    is Failure<*> -> av.c_2.a.c(lineTypes.error as CanvasException)
                    else -> throw NoWhenBranchMatchedException()
                }
                when (val textStyles = withContext(Dispatchers.Main, DocumentQueryCoroutine(2, null, 15))) {
                    is Success<*> -> viewModel.textStyles.m(
                        (textStyles.value as List<TextStyle2>).map { OptionItem(it.name, it.name) }
                    )
                    is Failure<*> -> av.c_2.a.c(textStyles.error as CanvasException)
                    else -> throw NoWhenBranchMatchedException()
                }
                when (val dimStyles = withContext(Dispatchers.Main, DocumentQueryCoroutine(2, null, 3))) {
                    is Success<*> -> viewModel.dimStyles.m(
                        (dimStyles.value as List<DimStyle2>).map { OptionItem(it.name, it.name) }
                    )
                    is Failure<*> -> av.c_2.a.c(dimStyles.error as CanvasException)
                    else -> throw NoWhenBranchMatchedException()
                }
                when (val leaderStyles = withContext(Dispatchers.Main, DocumentQueryCoroutine(2, null, 9))) {
                    is Success<*> -> viewModel.multiLeaderStyles.m(
                        (leaderStyles.value as List<MLeaderStyle>).map { OptionItem(it.name, it.name) }
                    )
                    is Failure<*> -> av.c_2.a.c(leaderStyles.error as CanvasException)
                    else -> throw NoWhenBranchMatchedException()
                }
                // Called only after all six queries have returned, whether they succeeded or
                // failed, so every option list has been offered its data first.
                viewModel.loadCurrentProperties()
                Unit
            }

            9 -> {
                val observer = fs as EventObserver
                // collect suspends until the events flow ends, so this branch occupies the
                // launching coroutine for as long as events keep arriving.
                observer.events.collect(SwitchingCollector(3, observer))
                Unit
            }

            10 -> {
                val registry = (fs as BackgroundColorViewModel).drawing
                // Each colour request completes one deferred through either its result callback or
                // its error callback, turning the callback API into a suspend point. The model
                // colour is awaited before the paper colour is requested, so the two requests
                // never overlap.
                val modelColor = CompletableDeferred<Any?>()
                Canvas.INSTANCE.getModelBackgroundColor(
                    ColorResultCallback(registry.fallbackColorSource, modelColor, 0),
                    ModelBackgroundErrorCallback(modelColor)
                )
                val modelResult = modelColor.await()
                // A failed model colour is passed on but does not stop the paper colour request
                // below.
                if (modelResult is Failure<*>) {
                    av.c_2.a.c(modelResult.error as CanvasException)
                }
                val paperColor = CompletableDeferred<Any?>()
                Canvas.INSTANCE.getPaperBackgroundColor(
                    ColorResultCallback(registry.fallbackColorSource, paperColor, 1),
                    PaperBackgroundErrorCallback(paperColor)
                )
                val paperResult = paperColor.await()
                if (paperResult is Failure<*>) {
                    av.c_2.a.c(paperResult.error as CanvasException)
                }
                Unit
            }

            11 -> {
                val viewModel = fs as ScaleViewModel
                when (val result = withContext(Dispatchers.Main, DocumentQueryCoroutine(2, null, 14))) {
                    is Success<*> -> {
                        // The current entry is read by selectedIndex before mapping, so an index
                        // outside the list throws from this branch.
                        val scales = result.value as NamedValueList
                        val current = scales.polarAngles[scales.selectedIndex] as NamedValue
                        // Each entry becomes an option keyed by its value and labelled with its
                        // display name. The string form of the selected entry's value marks the
                        // current choice.
                        val options = (scales.polarAngles as List<NamedValue>).map { OptionItem(it.value, it.displayName) }
                        viewModel.lineWeightLive.setValue(OptionsState(options, current.value.toString()))
                    }
                    is Failure<*> -> av.c_2.a.c(result.error as CanvasException)
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            // Offset 12 runs the worker's sync and ignores its return value.
            12 -> {
                (fs as SyncWorker).sync()
                Unit
            }

            13 -> {
                // The engine call completes this deferred through DeferredCompleter on success or
                // UserInfoErrorCallback on error. The branch returns whatever value it receives.
                val completion = CompletableDeferred<Any?>()
                val info = fs as UserInfo
                // The subscription flag is sent to the engine as the text TRUE or FALSE rather
                // than as a Boolean.
                val enabled = if (info.onSubscription) "TRUE" else "FALSE"
                // Only the first and last names come from the profile; the other two profile
                // fields, the second user info field and the last list are sent empty.
                val profile = UserProfile(info.profile.firstName, info.profile.lastName, "", "")
                // Each profile image is copied field by field into the engine's ProfileImage type,
                // keeping the list order.
                val images = (info.profileImages as List<ProfileImage2>).map { ProfileImage(it.size, it.url, it.localPath) }
                Application.INSTANCE.setA360UserInfo(
                    A360UserInfo(info.id, "", info.email, enabled, profile, images, emptyList()),
                    DeferredCompleter(completion, 3),
                    UserInfoErrorCallback(completion)
                )
                completion.await()
            }

            14 -> {
                val blocks = CompletableDeferred<Any?>()
                // Only a WeakReference to the inserter goes to the result callback, not the
                // inserter itself.
                val reference = WeakReference(fs as BlockInserter)
                // Blocks matching the Reserved filter flag are excluded. The branch returns
                // whatever the success or error callback puts into the deferred.
                BlocksCollection.INSTANCE.getBlocksWithExclusion(
                    BlockFilterFlags.Reserved.value,
                    WeakResultCallback(reference, blocks, 0),
                    BlocksErrorCallback(blocks)
                )
                blocks.await()
            }

            15 -> {
                val usage = CompletableDeferred<Any?>()
                // The watcher goes to the success callback, and the branch returns the value that
                // completes usage. Offset 8 reads this result as a Result holding a list.
                LayersCollection.INSTANCE.generateUsageData(
                    OwnerResultCallback(fs as LayerChangeWatcher, 3, usage),
                    LayersErrorCallback(usage)
                )
                usage.await()
            }

            16 -> {
                // Works like offset 6 but returns the current layout wrapped in a new Success
                // instead of updating a view model. A Failure is rebuilt with its error cast to
                // CanvasException, and the !! throws if no layout is current.
                when (val result = withContext(Dispatchers.Main, DocumentQueryCoroutine(2, null, 6))) {
                    is Success<*> -> {
                        val layouts = result.value as List<Layout2>
                        Success(layouts.find { it.isCurrent }!!)
                    }
                    is Failure<*> -> Failure(result.error as CanvasException)
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            17 -> {
                val strings = CompletableDeferred<Any?>()
                // The unit's ordinal picks the engine enum, so reordering AngularUnit's constants
                // changes the mapping. For example, ordinal 2 requests Gradians strings, and an
                // ordinal above 4 throws NoWhenBranchMatchedException.
                val units = when ((fs as AngularUnit).ordinal) {
                    0 -> AUnits.DecimalDegrees
                    1 -> AUnits.DegreesMinutesSeconds
                    2 -> AUnits.Gradians
                    3 -> AUnits.Radians
                    4 -> AUnits.SurveyorsUnits
                    else -> throw NoWhenBranchMatchedException()
                }
                SystemVariablesUIHelper.INSTANCE.getLocalizedAuprecStrings(
                    units,
                    DeferredResultCallback(strings, 13),
                    AuprecErrorCallback(strings)
                )
                strings.await()
            }

            18 -> {
                val strings = CompletableDeferred<Any?>()
                // Same ordinal mapping for LinearUnit. Ordinal 3 asks for Architectural Luprec
                // strings, and the awaited value from either callback is returned.
                val units = when ((fs as LinearUnit).ordinal) {
                    0 -> LUnits.Scientific
                    1 -> LUnits.Decimal
                    2 -> LUnits.Engineering
                    3 -> LUnits.Architectural
                    4 -> LUnits.Fractional
                    else -> throw NoWhenBranchMatchedException()
                }
                SystemVariablesUIHelper.INSTANCE.getLocalizedLuprecStrings(
                    units,
                    DeferredResultCallback(strings, 16),
                    LuprecErrorCallback(strings)
                )
                strings.await()
            }

            19 -> {
                // Uses the same pattern as offset 14: a weak reference to the sync object goes to
                // the result callback, and the branch returns the awaited xref value.
                val reference = WeakReference(fs as XrefSync)
                val xrefs = CompletableDeferred<Any?>()
                XrefsCollection.INSTANCE.getXrefs(WeakResultCallback(reference, xrefs, 1), XrefsErrorCallback(xrefs))
                xrefs.await()
            }

            // Offset 20 refreshes the view model and returns Unit.
            20 -> {
                (fs as ImageAttachViewModel).refresh()
                Unit
            }

            21 -> {
                val service = fs as ConnectionService
                // suspendCoroutine parks this coroutine until one of the two callbacks resumes the
                // continuation, and the branch returns the resumed value. If neither callback ever
                // runs, this branch never returns.
                suspendCoroutine<Any?> { continuation ->
                    service.storage.disconnectAll(
                        DeleteContinuationCallback(continuation, 2) as () -> Unit,
                        ContinuationErrorCallback(continuation, 9)
                    )
                }
            }

            22 -> {
                val refresher = fs as EntitlementsRefresher
                val store = refresher.accountManager
                // Returns null without fetching when session is null or recentFileSource or its
                // get() is null. A non-null referent of another type throws ClassCastException at
                // the cast instead.
                val service = store.session?.recentFileSource?.get() as AccountRepository? ?: return null
                // A null fetch result also makes this branch return null rather than Unit.
                val result = service.fetchSubscriptionStatus() ?: return null
                when (result) {
                    is Success<*> -> {
                        // The store takes the new subscription before the log line and before
                        // refresh runs.
                        store.updateSubscription(result.value as SubscriptionInfo)
                        EntitlementsRefresher.log("BE Status API - Executed (" + refresher.timer + ")")
                        refresher.refresh()
                    }
                    is Failure<*> -> {
                        val error = result.error as Throwable
                        val cause = error.cause
                        // A bad gateway response postpones the next fetch by five minutes
                        if (cause != null && cause is AcadServicesException.HttpException && cause.statusCode == 502) {
                            // retryAt is an absolute time. A failure at t milliseconds schedules
                            // the timer and sets recheckDate to t plus 300000, and other causes
                            // leave both untouched.
                            val currentTimeMillis = System.currentTimeMillis()
                            val retryAt = TimeUnit.MINUTES.toMillis(5L) + currentTimeMillis
                            refresher.scheduleTimer(retryAt)
                            store.recheckDate = retryAt
                        }
                        // Every failure, the 502 case included, reaches logError with the same
                        // message.
                        av.c_2.a.logError(error, "Error fetching user entitlements data")
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            23 -> {
                val viewModel = fs as FilePickerViewModel
                // listItems is called on the current dispatcher. A Failure's error must be an
                // ErrorCode, which is turned into a message and wrapped in an
                // IllegalStateException before being passed on.
                when (val result = viewModel.fileRepository.listItems()) {
                    is Success<*> -> viewModel.items.m(result.value as List<*>)
                    is Failure<*> -> {
                        val errorCode = result.error as ErrorCode
                        val logger = av.c_2.a
                        logger.c(IllegalStateException(errorCode.toMessage()))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            24 -> {
                val node = fs as ActionNode
                // The action receives its own node as argument, and its return value is dropped.
                node.action.invoke(node)
                Unit
            }

            25 -> {
                val session = fs as SessionController
                // The timeout is read once, when the wait starts. Cancelling this job during delay
                // throws CancellationException, so the session is then not ended by this branch.
                delay(SessionConfig.current().timeoutMillis)
                session.logger.d("Inactivity timeout reached, ending session")
                session.endSession()
                Unit
            }

            26 -> {
                val pool = fs as ClientPool
                try {
                    // The !! requires the pool's context to hold a Job, and join suspends until
                    // that job finishes. If this coroutine is cancelled while joining, the finally
                    // block still runs.
                    pool.context[Job]!!.join()
                } finally {
                    // Release every client once the owning job is done, also when it fails
                    for ((_, client) in pool.clients) {
                        // For each client, pending dispatcher calls are cancelled before its
                        // executor is shut down.
                        client.dispatcher.cancelAll()
                        client.executor.value.shutdown()
                    }
                }
                Unit
            }

            27 -> {
                val viewModel = fs as SearchViewModel
                // Query changes are debounced by 600 ms, so several values within that window
                // yield only the last. flatMapLatest drops the loader for an older query when a
                // newer one arrives, and collect keeps this branch suspended while the flow runs.
                DerivedFlow(viewModel.queryFlow.debounce(600L), 2)
                    .flatMapLatest(SearchResultsLoader(viewModel, null))
                    .collect(SwitchingCollector(5, viewModel))
                Unit
            }

            28 -> {
                // Every SysVarKey constant is observed in declaration order, in one call on the
                // main dispatcher. Only a Failure is passed on.
                val keys = SysVarKey.values().toList()
                val result = withContext(Dispatchers.Main) { VariableObserver(keys, 1).observe() }
                if (result is Failure<*>) {
                    av.c_2.a.c(result.error as CanvasException)
                }
                Unit
            }

            else -> {
                // The three ObjectRef holders are given to the collector as mutable slots that
                // outlive any single emission.
                val first = Ref.ObjectRef<Any?>()
                val second = Ref.ObjectRef<Any?>()
                val third = Ref.ObjectRef<Any?>()
                val state = fs as FlagState
                // Shared flow collection never completes normally
                state.changes.flow.collect(FlagCollector(first, second, third, state, 2))
            }
        }
    }
}
