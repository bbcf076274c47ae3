/*
 * Packs many unrelated suspend tasks into one callable object: the case number fixed at
 * construction picks a private method, which casts the stored receiver and argument to the types
 * it needs and runs. Some cases build further instances of this class to reach other cases. Case 0
 * runs case 6 and case 1 runs case 12, each on the main dispatcher, then branch on the Success or
 * Failure that comes back. Engine calls that report through callbacks are bridged by a
 * CompletableDeferred that the callback objects complete and the method awaits. Many methods
 * return Unit, while those backed by engine, command or storage calls hand back the awaited
 * Outcome or a Success/Failure.
 */
package app.canvas.tasks

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.ProduceStateScope
import app.cad.canvas.CanvasViewModel
import io.ktor.util.InternalAPI
import androidx.core.os.bundleOf
import app.cloud.ui.CloudSourcesViewModel as CloudFiles
import app.cloud2.CloudStorageManager as CloudStorageClient
import cloud.DisconnectCallback
import app.cloud2.NavigateUpEvent
import app.cloud2.ArgsEvent as ImportDestination
import app.cloud2.ValueEvent as InvalidNameDestination
import app.cloud2.MeasurementLogger as StorageQuery
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocad.cadcanvas.view.CanvasFragment
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import com.evrinex.autocad.engine.generated.CommandLine
import com.evrinex.autocad.engine.generated.SystemVariableCollection
import com.evrinex.autocad.engine.generated.TraceCollection
import com.evrinex.autocad.engine.generated.XrefsCollection
import com.evrinex.autocad.services.settings.model.UserSettings
import com.evrinex.autocadws.R
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel
import app.cad.command.UnitSetting as AngleUnit
import app.cad.command.AttachImageCommand
import app.cad.command.CommandFlag as CancelMode
import com.launchdarkly.sdk.android.x_2 as EngineCommand
import app.cad.command.FetchParentCoroutine as InsertionUnit
import app.cad.command.Layout2 as LayoutData
import app.cad.command.FilesViewModel as LinearUnit
import app.cad.command.SetVariableCommand
import app.cad.command.DefaultCommand
import app.cad.command.SysVarKey as SystemVariable
import app.cad.command.XrefEntry
import common.Event
import app.analytics.FileNameValidator
import app.canvas.CommandSession as CommandExecutor
import app.canvas.CommandSession as CommandRunner
import engine.DwgXrefErrorCallback
import engine.ImageXrefErrorCallback
import engine.LispErrorCallback
import engine.LispResultCallback
import engine.ResultCallback
import app.canvas.SystemVariableSync as SystemVariableService
import app.canvas.TraceManager as TraceService
import app.canvas.TraceToggleHandler
import engine.TraceToggleErrorCallback
import engine.VariablesErrorCallback
import app.filebrowser.ErrorType as NameError
import app.filebrowser.PreviewMode
import flags.EngineState
import home.CloudStateCallback
import app.cloud.ui.CloudSourcesViewModel as HomeViewModel
import app.cloud.ui.ExternalDrawingData as ImportRequest
import app.commandline.ImageAttachViewModel
import app.cloud.ui.CloudSourcesViewModel as ImportViewModel
import io.ktor.client.engine.ClientEngineClosedException
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.request.HttpRequestData
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import loading.LoadingMessage as LoaderText
import com.evrinex.autocadws.ui.canvas.palettes.trace.fetchPrimaryTraces
import app.canvas.ServiceRegistry as MarkupService
import markupimport.MarkupImportBlock
import filepicker.FilePickerViewModel
import filepicker.loadItems
import preferences.PreferencesCache
import preferences.toPreferences
import app.result.Result.Failure
import app.result.Outcome
import app.result.Result.Success
import app.ui3.queryDisplayName
import variables.VariablesCallback
import app.xrefs.ContinuationErrorCallback
import app.xrefs.XrefViewModel
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

/** Suspend blocks picked by [caseId]; each works on the captured [receiver] and [argument]. */
class CoroutineBlock(
    val caseId: Int,
    val receiver: Any? = null,
    val argument: Any? = null,
) : suspend (CoroutineScope) -> Any? {
    /** The form its callers build it in: receiver, argument, the caller's continuation (unused), case. */
    constructor(receiver: Any?, argument: Any?, continuation: Continuation<*>?, caseId: Int) : this(caseId, receiver, argument)

    /**
     * Delegates to run, so calling the object as a function and calling run(scope) directly go
     * through the same dispatch.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = run(scope)

    /**
     * Each case casts receiver and argument to fixed types, so building an instance with a case
     * number and objects of other types fails here with a cast exception. The scope is read only
     * by case 16. Any case number outside 0..28, negatives included, falls through to the else
     * branch and runs removeRecent.
     */
    suspend fun run(scope: Any?): Any? =
        when (caseId) {
            0 -> importMarkup(receiver as TraceViewModel, argument as LayoutData)

            1 -> showSelectedTraces(receiver as TraceViewModel, argument as String)

            2 -> loadPreferences(argument as PreferencesCache)

            3 -> setAlpha(receiver as Animatable<Float, *>, argument as AnimationSpec<Float>)

            4 -> evaluateLisp(receiver as String, argument as Set<Nothing>)

            5 -> handleSysVar(receiver as CommandRunner, argument as EngineCommand)

            6 -> resolveAndRun(receiver as MarkupService, argument as String)
            7 -> runCommandFlow(argument as MarkupService)

            8 -> collectVariables(receiver as List<SystemVariable>, argument as SystemVariableService)

            9 -> setUnitsAUnits(receiver as SystemVariableService, argument as AngleUnit)

            10 -> setUnitsInsUnits(receiver as SystemVariableService, argument as InsertionUnit)

            11 -> setUnitsLUnits(receiver as SystemVariableService, argument as LinearUnit)
            12 -> toggleTraceSheet(receiver as String, argument as TraceService)

            13 -> resolveXrefType(receiver as XrefEntry, argument as String)

            14 -> detachXref(receiver as XrefViewModel, argument as XrefEntry)

            15 -> attachImage(receiver as ImageAttachViewModel, argument as String)

            16 -> delayedEvaluate(argument as m0.p_2, scope as CoroutineScope)

            17 -> setMapScale(receiver as c0.u_2, argument as AnimationSpec<Float>)

            18 -> disconnectCloud(receiver as CloudStorageClient, argument as String)

            // Opens the item through the CloudFiles instance and yields Unit whatever openFile
            // returns.
            19 -> {
                val k = receiver as CloudFiles
                val item = argument as CloudStorageItem
                k.openFile(item)
                Unit
            }
            20 -> runEngine(receiver as Flow<*>, argument as ProduceStateScope<Any?>)

            21 -> validateSettings(receiver as Ref.ObjectRef<*>, argument as z6.g_2)

            22 -> loadFileArgs(receiver as Bundle?, argument as FilePickerViewModel)

            23 -> awaitCanvasView(receiver as CanvasFragment, argument as View)

            24 -> awaitClient(receiver as HttpClientEngine, argument as HttpRequestData)

            25 -> createFromUri(receiver as ImportRequest, argument as HomeViewModel)

            26 -> checkLoginNeeded(receiver as String, argument as HomeViewModel)

            27 -> updateSettings(receiver as HomeViewModel, argument as UserSettings)

            28 -> refreshCloudState(receiver as HomeViewModel, argument as CloudStateCallback)

            else -> removeRecent(receiver as ImportViewModel, argument as Uri)
        }

    /**
     * Shows an importing message, imports the layout through case 6, then either loads the primary
     * traces or reports the error and clears the message.
     */
    private suspend fun importMarkup(
        vm: TraceViewModel,
        item: LayoutData,
    ): Any? {
        val progressMessage = vm.loadingMessage
        progressMessage.postValue(LoaderText(R.string.importing_markup, null))
        val markupService = vm.drawing
        val path = item.name
        // The layout name is the path handed to case 6; the result must be a Success or a Failure,
        // and anything else reaches the else branch and throws.
        val c = withContext(Dispatchers.Main) { CoroutineBlock(6, markupService, path).run(this) }
        when (c) {
            is Success<*> -> fetchPrimaryTraces(vm)

            is Failure<*> -> {
                // The error is cast to CanvasException before being passed on, so a Failure
                // carrying another type throws here instead.
                av.c_2.a.c(c.error as CanvasException)
                // Posting null clears the loading message, so the progress indicator stops after a
                // failed import.
                progressMessage.postValue(null)
            }

            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    private suspend fun showSelectedTraces(
        vm: TraceViewModel,
        name: String,
    ): Any? {
        // The drawing's viewports become the TraceService argument of case 12, which toggles the
        // named trace sheet through the engine.
        val traceService = vm.drawing.viewports
        val c = withContext(Dispatchers.Main) { CoroutineBlock(12, name, traceService).run(this) }
        when (c) {
            is Success<*> -> vm.traces.postValue(c.value as List<*>)

            is Failure<*> -> {
                av.c_2.a.c(c.error as CanvasException)
                // Along with the error report, the user gets the general error string wrapped in a
                // one-shot Event.
                vm.errorMessage.postValue(Event(Integer(R.string.AD_GeneralError)))
            }

            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    private suspend fun loadPreferences(k: PreferencesCache): Any? {
        val data = k.dataStore.data
        // first() suspends until the DataStore emits its current preferences, then stops
        // collecting, so only one snapshot is loaded into the cache.
        val preferences = data.first()
        k.update(preferences.toPreferences())
        return Unit
    }

    private suspend fun setAlpha(
        c: Animatable<Float, *>,
        x0: AnimationSpec<Float>,
    ): Any? {
        // Animates to fully opaque using the given spec, suspending until the animation ends or is
        // cancelled.
        c.animateTo(1f, x0)
        return Unit
    }

    private suspend fun evaluateLisp(
        expr: String,
        set: Set<Nothing>,
    ): Any? {
        // Either callback completes this deferred with an Outcome, and await suspends until the
        // engine answers.
        val q = CompletableDeferred<Outcome<*, *>>()
        // The whole expression is written to the log before it is sent to the engine.
        av.c_2.a.e("CommandLine: Evaluating Lisp expression: >>> $expr")
        CommandLine.INSTANCE.evaluateLisp(expr, set, LispResultCallback(q, 4), LispErrorCallback(q))
        return q.await()
    }

    private suspend fun handleSysVar(
        p: CommandRunner,
        cmd: EngineCommand,
    ): Any? = p.launchCoroutine(cmd)

    private suspend fun resolveAndRun(
        i: MarkupService,
        s: String,
    ): Any? {
        // When the engine is not running there is no prompt to cancel, so the import goes straight
        // to the case 21 block on the main dispatcher.
        if (!EngineState.running.get()) {
            return withContext(Dispatchers.Main, MarkupImportBlock(i, s, null, 21))
        }
        val e2 = i.cacheStore as CommandExecutor
        // With the engine running, the prompt is cancelled first; a failure stops here and is
        // returned as a new Failure<Unit> with the same error, and the import never starts.
        when (val c = e2.cancelPrompt()) {
            is Failure<*> -> return Failure<Unit>(c.error as CanvasException)

            is Success<*> -> {
                return withContext(Dispatchers.Main, MarkupImportBlock(i, s, null, 21))
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Steps run in a fixed order: reset the state to the default command, start a session, run the
     * default command's request with the cancel-prompt-first flag, then refresh the prompt. The
     * first failure ends the sequence and returns its error as Failure<Unit>.
     */
    private suspend fun runCommandFlow(i: MarkupService): Any? {
        val e1 = i.cacheStore as CommandExecutor
        e1.setState(DefaultCommand.INSTANCE)
        when (val c = e1.startSession()) {
            is Failure<*> -> return Failure<Unit>(c.error as CanvasException)

            is Success<*> -> {}

            else -> throw NoWhenBranchMatchedException()
        }
        when (val c = e1.runWithFlags(DefaultCommand.INSTANCE.toRequest(), CancelMode.CANCEL_PROMPT_FIRST)) {
            is Failure<*> -> return Failure<Unit>(c.error as CanvasException)

            is Success<*> -> {}

            else -> throw NoWhenBranchMatchedException()
        }
        // cacheStore is read again here rather than reusing e1, so the prompt refresh goes to
        // whatever object the service holds once the command has run.
        val e3 = i.cacheStore as CommandExecutor
        return when (val c = e3.refreshPrompt()) {
            is Success<*> -> Success(Unit)

            is Failure<*> -> Failure<Unit>(c.error as CanvasException)

            else -> throw NoWhenBranchMatchedException()
        }
    }

    private suspend fun collectVariables(
        list: List<SystemVariable>,
        b: SystemVariableService,
    ): Any? {
        // Names keep the order of the input list; an empty list still reaches getVariables with an
        // empty name list.
        val names = ArrayList<String>(list.size)
        list.forEach { names.add(it.variableName) }
        val q = CompletableDeferred<Outcome<*, *>>()
        // The callback gets the service and completes q with the engine's answer; the awaited
        // Outcome is the return value.
        SystemVariableCollection.INSTANCE.getVariables(names, VariablesCallback(b, 5, q), VariablesErrorCallback(q))
        return q.await()
    }

    /**
     * The unit's value goes out as text through the owner's command launcher, so a unit whose
     * value is 3 sets AUNITS to "3".
     */
    private suspend fun setUnitsAUnits(
        b: SystemVariableService,
        a: AngleUnit,
    ) = b.owner.launchCoroutine(SetVariableCommand(a.value.toString(), SystemVariable.AUNITS))

    /**
     * Same path as setUnitsAUnits, but the value is written to INSUNITS.
     */
    private suspend fun setUnitsInsUnits(
        b: SystemVariableService,
        a: InsertionUnit,
    ) = b.owner.launchCoroutine(SetVariableCommand(a.value.toString(), SystemVariable.INSUNITS))

    /**
     * Same path as setUnitsAUnits, but the value is written to LUNITS.
     */
    private suspend fun setUnitsLUnits(
        b: SystemVariableService,
        a: LinearUnit,
    ) = b.owner.launchCoroutine(SetVariableCommand(a.value.toString(), SystemVariable.LUNITS))

    private suspend fun toggleTraceSheet(
        name: String,
        r: TraceService,
    ): Any? {
        val q = CompletableDeferred<Outcome<*, *>>()
        // The toggle handler or the error callback completes q, and the awaited Outcome becomes
        // the result of case 12.
        TraceCollection.INSTANCE.toggleTraceSheetVisibility(name, TraceToggleHandler(q, null), TraceToggleErrorCallback(q))
        return q.await()
    }

    private suspend fun resolveXrefType(
        x: XrefEntry,
        name: String,
    ): Any? {
        val q = CompletableDeferred<Outcome<*, *>>()
        // Ordinal 0 is a drawing reference, ordinal 1 an image reference.
        when (x.xrefType.ordinal) {
            // Drawing references are resolved by id under the new name, with a result callback
            // that completes q.
            0 ->
                XrefsCollection.INSTANCE.resolveDwgXref(x.id, name, ResultCallback(q, 15), DwgXrefErrorCallback(q))

            // Image references take the image-specific resolve call, and the callbacks complete
            // the same deferred.
            1 ->
                XrefsCollection.INSTANCE.resolveImageXref(x.id, name, ResultCallback(q, 16), ImageXrefErrorCallback(q))
        }
        return q.await()
    }

    private suspend fun detachXref(
        k: XrefViewModel,
        x: XrefEntry,
    ): Any? {
        try {
            // The detach event is tracked before the detach itself, so it is recorded even when
            // detaching then throws.
            k.analytics.trackEvent("Xref Detach", LinkedHashMap(), false)
            k.resolver.detachXref(k.drawingLocal, x)
            return Unit
        } catch (e: Exception) {
            k.statusMessage.value = Event(R.string.AD_GeneralError)
            av.c_2.a.logError(e, "Failed to detach xref ${x.displayName}")
        }
        return Unit
    }

    private suspend fun attachImage(
        k: ImageAttachViewModel,
        path: String,
    ): Any? {
        // Waits 500 ms before hiding the loading indicator and issuing the image insert.
        delay(500L)
        k.loading.postValue(Event(false))
        av.c_2.a.e("Execute -IMAGE command to attach image")
        val c = k.insertImage(path)
        // Only a Failure is acted on: its error is reported and a general error event is posted.
        // Any other result needs no further step here.
        if (c is Failure<*>) {
            av.c_2.a.c(c.error as CanvasException)
            k.errorMessage.postValue(Event(R.string.AD_GeneralError))
        }
        return Unit
    }

    private suspend fun delayedEvaluate(
        p: m0.p_2,
        scope: CoroutineScope,
    ): Any? {
        // Collects p.k0.a with a collector built from p, the number 4 and the scope, so this call
        // suspends for as long as that flow keeps emitting.
        p.k0.a.collect(ep.t_2(p, 4, scope))
    }

    private suspend fun setMapScale(
        u: c0.u_2,
        i: AnimationSpec<Float>,
    ): Any? {
        (u.c as Animatable<Float, *>).animateTo(0f, i)
        // The value held in u.c is animated to 0f with the given spec before Unit is returned.
        return Unit
    }

    private suspend fun disconnectCloud(
        k: CloudStorageClient,
        s: String,
    ): Any? =
        suspendCoroutine { continuation ->
            k.storage.disconnect(s, DisconnectCallback(continuation, 1), ContinuationErrorCallback(continuation, 8))
        }

    private suspend fun runEngine(
        k: Flow<*>,
        g1: ProduceStateScope<Any?>,
    ): Any? {
        // Every emitted value is written into the produced state, and the call returns only when
        // the flow completes, so the state keeps the last value seen.
        k.collect { g1.value = it }
        return Unit
    }

    private suspend fun validateSettings(
        w: Ref.ObjectRef<*>,
        g: z6.g_2,
    ): Any? = (w.element as v6.e_2).b(g)

    private suspend fun loadFileArgs(
        k: Bundle?,
        q: FilePickerViewModel,
    ): Any? {
        // Without arguments the picker keeps its current mode, title and folder.
        if (k == null) {
            return Unit
        }
        val file = k.getParcelable<CloudStorageItem>("FILE_EXTRA")
        // PREVIEW_MODE_EXTRA must be present, because a missing entry throws at the !!; FILE_EXTRA
        // may be absent.
        val presentationMode = k.getParcelable<Parcelable>("PREVIEW_MODE_EXTRA")!! as PreviewMode
        q.previewMode = presentationMode
        q.isFolderPicker.m(presentationMode == PreviewMode.FOLDER_PICKER)
        q.title.m(
            when (q.previewMode.ordinal) {
                0 -> null
                1 -> R.string.file_picker_choose_destination_folder
                2 -> R.string.file_picker_choose_reference_file
                3 -> R.string.file_picker_choose_destination_file
                else -> throw NoWhenBranchMatchedException()
            },
        )
        // With no file given, the picker starts at the root and sends a navigate-up event instead
        // of opening a folder.
        if (file == null) {
            q.showingRoot = true
            q.folderEvents.m(Event(NavigateUpEvent()))
            return Unit
        }
        // Otherwise the picker opens in the folder that holds the given file, looked up through
        // the repository's data source.
        when (val c = q.fileRepository.dataSource.fetchParentItem(file)) {
            is Failure<*> -> {
                val s = c.error as ErrorCode
                // The storage error's message is reported wrapped in an IllegalStateException; the
                // folder state stays unchanged.
                av.c_2.a.c(IllegalStateException(s.message))
            }

            is Success<*> -> {
                val ai = c.value as CloudStorageItem?
                if (ai != null) {
                    q.currentFolder = ai
                    q.folderStack.add(ai)
                    q.sourcesEvents.m(Event(ai))
                    q.loadItems()
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    private suspend fun awaitCanvasView(
        k: CanvasFragment,
        view: View,
    ): Any? {
        (k.viewModel.value as CanvasViewModel).loadingState.collect { loading ->
            view.findViewById<View>(R.id.canvasCover).visibility = if (loading == true) View.VISIBLE else View.GONE
        }
    }

    @OptIn(InternalAPI::class)
    private suspend fun awaitClient(
        engine: HttpClientEngine,
        data: HttpRequestData,
    ): Any? {
        // An engine with no Job, or whose Job is no longer active, is treated as closed, and the
        // request fails with ClientEngineClosedException instead of executing.
        val job = engine.coroutineContext[Job]
        if (job?.isActive != true) {
            throw ClientEngineClosedException()
        }
        return engine.execute(data)
    }

    private suspend fun createFromUri(
        k: ImportRequest,
        viewModel: HomeViewModel,
    ): Any? {
        val uri = k.uri
        // The display name is read from the URI. The name check below runs only when both the name
        // and the parent are known, and otherwise the import goes ahead unchecked.
        val name = queryDisplayName(uri, viewModel.context) as String?
        val parent = k.parent
        if (name != null && parent != null) {
            val reason =
                when (FileNameValidator.validate(name, parent.providerType).ordinal) {
                    2 -> NameError.FILENAME_TOO_LONG
                    3 -> NameError.FILENAME_INVALID_CHARS
                    4 -> NameError.FILENAME_CONTAINS_EMOJIS
                    else -> null
                }
            if (reason != null) {
                // A rejected name posts the invalid-name destination with its reason and ends the
                // import.
                viewModel.events.postValue(Event(InvalidNameDestination(reason)))
                return Unit
            }
        }
        // The bundle carries the URI, the parent (which may be null here), the trigger and the
        // force-copy flag under their extra keys.
        val bundle =
            bundleOf(
                Pair("URI_EXTRA", uri),
                Pair("PARENT_EXTRA", k.parent),
                Pair("TRIGGER_EXTRA", k.trigger),
                Pair("FORCE_COPY_EXTRA", k.forceCopy),
            )
        viewModel.events.postValue(Event(ImportDestination(bundle)))
        return Unit
    }

    private suspend fun checkLoginNeeded(
        s: String,
        viewModel: HomeViewModel,
    ): Any? {
        // Names in SOURCE_SCREEN_NAMES never trigger a reload.
        if (!HomeViewModel.SOURCE_SCREEN_NAMES.contains(s)) viewModel.refreshSources()
        return Unit
    }

    private suspend fun updateSettings(
        viewModel: HomeViewModel,
        settings: UserSettings,
    ): Any? {
        val settingsRepository = viewModel.userSettingsManager
        // The new settings are written through the view model's settings manager.
        settingsRepository.update(settings)
        return Unit
    }

    private suspend fun refreshCloudState(
        viewModel: HomeViewModel,
        q: CloudStateCallback,
    ): Any? {
        val storageClient = viewModel.fileRepository.dataSource
        // Runs the case 2 storage query on the IO dispatcher and waits for its Success or Failure.
        when (val c = withContext(Dispatchers.IO, StorageQuery(storageClient, null, 2) as suspend CoroutineScope.() -> Any?)) {
            is Success<*> -> {
                // The callback gets true only when the returned array holds items, so an empty
                // array gives false.
                q.invoke((c.value as Array<CloudStorageItem>).isNotEmpty())
            }

            is Failure<*> -> {
                // A failed query still reports true to the callback.
                q.invoke(true)
            }

            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    private suspend fun removeRecent(
        k: ImportViewModel,
        uri: Uri,
    ): Any? {
        val cloudFiles = k.recentFileManager
        // Looks the URI up among stored items; a hit is added to the recents again and tracked
        // under its mapping name with its uid as recent_item_id.
        when (val c = cloudFiles.getItemByUri(uri)) {
            is Success<*> -> {
                val cs = c.value as CloudStorageItem
                cloudFiles.addRecentItem(cs)
                val s = cs.uid.toString()
                val map = mapOf(Pair("recent_item_id", s))
                k.analyticsManager.trackEvent(cs.mappingName, map)
            }

            is Failure<*> -> {
                val s = (c.error as ErrorCode).message
                // A failed lookup is only logged; a null message is logged as the text "null".
                av.c_2.a.e(s.toString())
            }

            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
