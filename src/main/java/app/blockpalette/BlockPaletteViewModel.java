/*
 * Backs the block palette by turning requests to add a block into analytics events, UI events and
 * coroutines, and by running block preview generation one request at a time through a queue. The
 * constructor registers the view model with the drawing's block cache listeners and cache store,
 * and starts a NewBlockCommandHandler on the view-model scope. J removes both registrations,
 * passes null to the preview job's e and empties the queue. runOrQueue only stores requests while
 * ready is true; drainPendingBlocks clears ready and feeds queued requests back into runOrQueue,
 * one per call. Adding a block goes ahead only while blockState is a DirectEditMode, and otherwise
 * a toast event gives the reason.
 */
package app.blockpalette;

import android.content.Context;

import androidx.lifecycle.d1_2;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.i1_2;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.k0_2;

import app.analytics.AnalyticsReporter;
import app.analytics.CompanionHolder;
import app.analytics.NetworkMonitor;
import app.analytics.ValueFlagEvent;
import app.cad.command.BaseCommand;
import app.cad.command.BlockCommand;
import app.cad.command.BlockInfo;
import app.cad.command.CommandStatus;
import app.canvas.ServiceRegistry;
import app.cloud2.CoroutinesDispatcherProvider;
import app.cloud2.DirectEditMode;
import app.cloud2.FileEntry;
import app.cloud2.FileType;
import app.cloud2.ResolveUiState;
import app.console.ConsoleListener;
import app.device.DeviceUtils;
import app.request.DispatchLambda;

import bo.c0_2;

import bp.f0_2;
import kotlinx.coroutines.Dispatchers;

import com.evrinex.autocadws.R;
import com.launchdarkly.sdk.android.h0_2;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import kotlin.jvm.functions.Function1;

public final class BlockPaletteViewModel extends i1_2 implements ConsoleListener {

    public static final BlockPaletteCompanion Companion = new BlockPaletteCompanion();
    /**
     * Set when a preview coroutine is launched; while it is set, runOrQueue only appends new
     * requests to the queue.
     */
    public boolean isRunning;

    /**
     * Created on the first launched preview and kept for every later one, which all run in scope.
     */
    public bp.i1_2 job;

    public final AnalyticsReporter analytics;

    public final CoroutinesDispatcherProvider dispatcher;
    /**
     * Starts true; while it is false, runOrQueue ignores requests and drainPendingBlocks does
     * nothing but clear ready.
     */
    public boolean enabled;

    /**
     * FIFO of waiting preview requests; each holds its completion through a WeakReference, so a
     * queued request does not keep its caller's callback reachable.
     */
    public final LinkedList<BlockPreviewRequest> pendingBlocks;
    /**
     * Starts true, so every request is queued rather than run; drainPendingBlocks sets it false,
     * and from then on a request starts at once when nothing is running.
     */
    public boolean ready;

    public final ServiceRegistry drawing;

    public final k0_2 scanEvent;

    public final k0_2 showPaletteEvent;

    public final k0_2 insertBlockEvent;

    public final k0_2 paletteEvent;

    public final NetworkMonitor connectivity;

    public final Context context;

    public final k0_2 toolEndedEvent;

    public final k0_2 loadingEvent;

    public final k0_2 blockStateSource;

    /**
     * onAddBlockRequested checks this value's concrete type; it starts as a ResolveUiState, so
     * until it is replaced, add requests are refused with a toast.
     */
    public FileEntry blockState;

    public final CompanionHolder systemUtils;

    public final k0_2 toastEvent;

    public final k0_2 dismissEvent;

    /**
     * Built once together with job, from the default dispatcher and that job, and reused for later
     * previews.
     */
    public kotlinx.coroutines.CoroutineScope scope;

    public final j0_2 blockStateMapped;

    /** The palette's edit mode; blocks are offered for adding only while it is not locked. */
    public final EditMode editMode = new EditMode();

    public static final class EditMode {
        public boolean isLocked;
    }

    public BlockPaletteViewModel(Context context, AnalyticsReporter analyticsManager, ServiceRegistry drawing, CompanionHolder systemUtils, CoroutinesDispatcherProvider coroutineDispatcher, NetworkMonitor connectivityMonitor) {
        this.context = context;
        this.analytics = analyticsManager;
        this.drawing = drawing;
        this.systemUtils = systemUtils;
        this.dispatcher = coroutineDispatcher;
        this.connectivity = connectivityMonitor;
        this.pendingBlocks = new LinkedList<>();
        this.enabled = true;
        this.ready = true;
        this.insertBlockEvent = new k0_2();
        this.toolEndedEvent = new k0_2();
        this.showPaletteEvent = new k0_2();
        this.scanEvent = new k0_2();
        this.loadingEvent = new k0_2();
        this.toastEvent = new k0_2();
        this.dismissEvent = new k0_2();
        this.blockStateSource = new k0_2();
        this.blockState = new ResolveUiState(FileType.FREE, false, null, 14);
        // Built by d1_2.n from blockStateSource and a DispatchLambda bound to this view model.
        this.blockStateMapped = d1_2.n(this.blockStateSource, new DispatchLambda(10, this));
        this.paletteEvent = new k0_2();
        // J undoes these two registrations, so the two must stay in step.
        drawing.blockCache.listeners.register(this);
        drawing.cacheStore.subscribe(this);
        // Runs NewBlockCommandHandler on the main dispatcher within the view-model scope.
        f0_2.w(ViewModelKt.getViewModelScope(this), coroutineDispatcher.main, 0, new NewBlockCommandHandler(this, null, 0), 2);
    }

    /** Queues the request while not ready or while a preview is running; otherwise starts generating it. */
    public final void runOrQueue(BlockInfo blockInfo, Function1 completion) {
        // While the palette is disabled the request is dropped: the completion is neither stored
        // nor called.
        if (this.enabled) {
            // While ready is still true nothing runs, and the request waits for
            // drainPendingBlocks.
            if (this.ready) {
                LinkedList<BlockPreviewRequest> linkedList = this.pendingBlocks;
                linkedList.add(new BlockPreviewRequest(blockInfo, new WeakReference<>(completion)));
                return;
            }
            // Only one preview runs at a time. Example: A is running when B arrives, so the queue
            // becomes [B].
            if (this.isRunning) {
                LinkedList<BlockPreviewRequest> linkedList2 = this.pendingBlocks;
                linkedList2.add(new BlockPreviewRequest(blockInfo, new WeakReference<>(completion)));
                return;
            }
            this.isRunning = true;
            // The job and scope are made once, so J can reach every preview through this single
            // job.
            if (this.job == null) {
                bp.i1_2 newJob = f0_2.d();
                this.job = newJob;
                this.scope = f0_2.c(h0_2.P(Dispatchers.getDefault(), newJob));
            }
            // The generator gets the queue only through a weak reference, but gets the completion
            // as a strong reference.
            WeakReference<LinkedList<BlockPreviewRequest>> queueRef = new WeakReference<>(this.pendingBlocks);
            kotlinx.coroutines.CoroutineScope currentScope = this.scope;
            if (currentScope != null) {
                f0_2.w(currentScope, this.dispatcher.main, 0, new BlockPreviewGenerator(this, blockInfo, completion, queueRef, null), 2);
            }
        }
    }

    public final void onAddBlockRequested(BlockInfo block, boolean searched, String gestureType, PreviewCompletionCallback previewCompletionCallback) {
        FileEntry state = this.blockState;
        // Only a DirectEditMode state permits inserting. The click is logged with whether the
        // block came from search and which gesture was used, and then the insertion coroutine
        // receives the callback.
        if (state instanceof DirectEditMode) {
            AnalyticsReporter analyticsReporter = this.analytics;
            ao.j eventParam = new ao.j("Unit", "Click");
            ao.j eventParam2 = new ao.j("Component", "Canvas Palette");
            ao.j eventParam3 = new ao.j("Component Type", "Blocks");
            ao.j eventParam4 = new ao.j("Component Name", "Choose Block");
            String str = searched ? "True" : "False";
            AnalyticsReporter.reportSystemEvent(analyticsReporter, R.string.event_key_user_action_canvas_palette, c0_2.F(eventParam, eventParam2, eventParam3, eventParam4, new ao.j("IS Searched", str), new ao.j("Gesture Type", gestureType)));
            // The insert event is posted only on tablets; on other devices only the coroutine
            // below runs.
            if (DeviceUtils.isTablet(this.context)) {
                this.insertBlockEvent.m(new ValueFlagEvent(Boolean.TRUE));
            }
            f0_2.w(ViewModelKt.getViewModelScope(this), this.dispatcher.main, 0, new TraceSuspendLambda(this, block, previewCompletionCallback, null), 2);
            return;
        }
        FileEntry currentState = this.blockState;
        // Refusal path: the message is view-only unless the state is a ResolveUiState with
        // permissionDenied set, and the callback, if given, receives FALSE.
        int messageRes = R.string.blockViewOnly;
        if (currentState instanceof ResolveUiState) {
            if (((ResolveUiState) currentState).permissionDenied) {
                messageRes = R.string.BL_NoEditPermissions;
            }
        }
        this.toastEvent.m(new ValueFlagEvent(Integer.valueOf(messageRes)));
        if (previewCompletionCallback != null) {
            previewCompletionCallback.invoke(Boolean.FALSE);
        }
    }

    @Override // app.console.ConsoleListener
    public final void onToolEvent(CommandStatus event, BaseCommand tool) {
        // Only the end of a BlockCommand is forwarded; other tools and statuses are ignored.
        if ((tool instanceof BlockCommand) && event == CommandStatus.ENDED) {
            this.toolEndedEvent.j(new ValueFlagEvent(Boolean.TRUE));
        }
    }

    /** Starts the next queued request; drops the whole queue once a request's completion has been collected. */
    public final boolean drainPendingBlocks() {
        // Clearing ready first lets the runOrQueue call below start the request. If a preview is
        // already running, the polled request goes back to the tail instead.
        this.ready = false;
        if (this.enabled) {
            LinkedList<BlockPreviewRequest> linkedList = this.pendingBlocks;
            BlockPreviewRequest request = linkedList.poll();
            if (request != null) {
                Function1 completion = (Function1) request.completionRef.get();
                if (completion != null) {
                    runOrQueue(request.block, completion);
                }
                // A collected completion means its caller is gone, so the rest of the queue is
                // discarded. Example: queue [A collected, B] gives an empty queue and a return of
                // false.
                if (completion == null) {
                    linkedList.clear();
                    return false;
                }
            }
        }
        // Also true when the palette is disabled or the queue was empty.
        return true;
    }

    @Override // androidx.lifecycle.i1_2
    public final void J() {
        this.drawing.blockCache.listeners.unregister(this);
        // The cache store entry is taken out of its pendingEvents directly.
        this.drawing.cacheStore.pendingEvents.remove(this);
        // The shared preview job, if one was created, gets e(null), and then the queued requests
        // are dropped.
        bp.i1_2 currentJob = this.job;
        if (currentJob != null) {
            currentJob.e(null);
        }
        this.pendingBlocks.clear();
    }
}
