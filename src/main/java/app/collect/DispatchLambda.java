/*
 * Implements one Function1 whose behavior is chosen by an integer kind fixed at construction, so a
 * single class serves many unrelated one-argument callbacks. Each instance stores a receiver and a
 * capture object. invoke casts the incoming argument and both stored objects to the types its
 * branch expects, so the kind must match the objects passed to the constructor. The branches cover
 * engine events (block and layer collections, command status, progress), completing deferreds and
 * resuming continuations, cloud downloads and offline state, file-browser and sign-in UI updates,
 * HTTP header building, and effect-scope disposal objects. Most branches return the shared
 * ao.a0_2.a object; kind 8 returns a Boolean, and kind 27, kind 28 and the default branch return
 * objects built for the effect scope.
 */
package app.collect;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.pm.verify.domain.DomainVerificationManager;
import android.content.pm.verify.domain.DomainVerificationUserState;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.h0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bp.f0_2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.engine.generated.AllLayers;
import com.evrinex.autocad.engine.generated.Block;
import com.evrinex.autocad.engine.generated.BlocksCollectionChangedEventArgs;
import com.evrinex.autocad.engine.generated.CommandFinishedStatus;
import com.evrinex.autocad.engine.generated.Layer;
import com.evrinex.autocad.engine.generated.ProgressBeginEventArgs;
import com.evrinex.autocad.services.auth.AcadAuth;
import com.evrinex.autocad.services.auth.model.AcadSignInOptions;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.data.CloudInfoData;
import com.evrinex.autocadws.ui.RootActivity;
import com.evrinex.autocadws.ui.canvas.tools.ToolbarView;
import com.evrinex.autocadws.ui.login.AuthCompletionActivity;
import com.evrinex.autocadws.utilities.FabView;
import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.engine.query.a1_2;


import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import app.canvas.tasks.CoroutineBlock;

import app.canvas.SystemVariableSync;
import app.canvas.EventChannelHolder;
import app.canvas.LayerChangeWatcher;
import app.canvas.BlockInserter;

import app.xrefs.XrefsPaletteCompanion;
import app.xrefs.XrefsPaletteFragment;
import app.xrefs.XrefViewModel;
import app.xrefs.StorageResultCallback;
import app.xrefs.XrefActionType;

import kotlin.NoWhenBranchMatchedException;

import app.commandline.ModeTool;
import app.commandline.CommandLineViewModel;
import app.commandline.DisplayedTools;

import app.cloud2.EmptyEventC;
import app.cloud2.BrowserErrorAction;
import app.cloud2.SignInAction;
import app.cloud2.ItemsAction;
import app.cloud2.XrefOpenAction;
import app.cloud2.UrlAction;
import app.cloud2.DialogAction;
import app.cloud2.EmptyAction;
import app.cloud2.SignInCompleted;
import app.cloud2.NavigateBackEvent;
import app.cloud2.RetryEvent;
import app.cloud2.NumberSink;
import app.cloud2.FalseSupplier;
import app.cloud2.OfflineState2;
import app.cloud2.FileNotifier;
import app.cloud2.UpdateAvailableMessage;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import app.cloud2.CloudStorageManager;
import app.cloud2.OfflineFileManager;

import androidx.compose.runtime.DisposableEffectScope;
import app.drawing.open.m1_2;
import app.drawing.open.q1_2;

import app.cad.command.XrefEntry;
import app.cad.command.BaseCommand;
import app.cad.command.BlockInfo;
import app.cad.command.CommandStatus;
import app.cad.command.CommandCompletion;

import app.ui.binding.ItemInfoContentBinding;

import app.filebrowser.DrawableResultListener;
import app.filebrowser.ItemInfoFragment;
import app.filebrowser.FileListAdapter;
import app.filebrowser.FolderFragment;
import app.filebrowser.FolderFragmentFactory;
import app.filebrowser.OfflineStateSwitchMap;

import app.cloud.ui.IntroFragment;
import app.cloud.ui.StartClickListener;
import app.cloud.ui.SubscriptionClickListener;

import x.s0_2;
import x.t0_2;

import app.analytics.ValueFlagEvent;
import app.analytics.GridSpacingDecoration;
import app.analytics.AnalyticsReporter;

import app.lists.ListHelpers;
import app.common.UiHelpers;
import app.utils.CommonUtils;

import app.dispatch2.EventDispatchLambda;

import app.ui.compose.ListLambda;

import app.progress.ProgressEventLambda;

import app.result.Result.Success;

import app.featureflags.LaunchDarklyFlags;

import app.settings.flags.FeatureFlag;

import app.auth.ManualAuthState;

import app.signin.LoginFragment;
import app.signin.SignInErrorDialog;
import app.signin.SignInViewModel;
import app.signin.UnsupportedBrowserDialog;

import app.main.FileManagerFragment;
import app.main.UpgradeDialogFragment;


import app.delegate.EngineBridge;
import app.delegate.RequestLock;

import app.tasks.TaskResultListener;

import app.console.ConsoleListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Merged single-argument lambda; {@code kind} selects which body {@link #invoke(Object)} runs.
 */
public final class DispatchLambda extends Lambda implements Function1 {

    /**
     * Selects the branch of invoke. Values 0 to 28 each have their own case; any other value,
     * including a negative one, runs the default branch.
     */
    public final int kind;
    /**
     * First stored object. Its type depends on kind: a WeakReference in kinds 1 and 4, a fragment,
     * view model or view elsewhere. invoke casts it without checking, so a mismatch only fails
     * with ClassCastException when the lambda is called.
     */
    public final Object receiver;
    /**
     * Second stored object, cast per branch like receiver. Kinds 16 and 20 and the Bundle in kind
     * 23 accept null here; most other branches dereference it directly and would throw on null.
     */
    public final Object capture;

    /**
     * The parameter order is receiver, kind, capture, which differs from the field order; swapping
     * receiver and capture at a call site still compiles but fails at invoke. super(1) declares
     * arity one for the Function1 contract.
     */
    public DispatchLambda(Object receiver, int kind, Object capture) {
        super(1);
        this.kind = kind;
        this.receiver = receiver;
        this.capture = capture;
    }

    @Override
    public final Object invoke(final Object obj) {
        // Every case reads its own argument type from obj, so the caller must pass the type that
        // matches kind; a wrong type fails on the first cast inside the case.
        switch (this.kind) {
            case 0: {
                // Kind 0 reports a finished fetch to the listener held in owner.k, choosing
                // success or failure by fetchResult.isSuccessful().
                FetchResult fetchResult = (FetchResult) obj;
                f4_2 owner = (f4_2) this.receiver;
                RequestLock lock = (RequestLock) owner.e;
                GetItemTask task = (GetItemTask) this.capture;
                // The listener is called while owner.e is held, which serializes these reports
                // with any other code that locks the same object. The listener therefore runs
                // inside the lock.
                synchronized (lock) {
                    if (fetchResult.isSuccessful()) {
                        ((TaskResultListener) owner.k).onTaskSucceeded(task, fetchResult);
                    } else {
                        ((TaskResultListener) owner.k).onTaskFailed(task);
                    }
                }
                return ao.a0_2.a;
            }
            case 1: {
                // Kind 1 merges a block-collection change event into the block list of the weakly
                // held inserter, then publishes the full list and the newly added entries.
                BlocksCollectionChangedEventArgs args = (BlocksCollectionChangedEventArgs) obj;
                Intrinsics.checkNotNullParameter(args, "args");
                Reference blockDefsInfo = (WeakReference) this.receiver;
                BlockInserter blockInserter = (BlockInserter) blockDefsInfo.get();
                ArrayList blocks;
                ArrayList currentBlocks;
                // If the inserter has been collected or its blocks list is null, blocks stays null
                // and the whole update is skipped, including both dispatches.
                if (blockInserter != null && (currentBlocks = blockInserter.blocks) != null) {
                    blocks = bo.m_2.U0(currentBlocks);
                } else {
                    blocks = null;
                }
                if (blocks != null) {
                    BlockInserter inserter = (BlockInserter) this.capture;
                    ArrayList addedBlocks = new ArrayList();
                    // Added blocks with reserved names are filtered out here, so they never become
                    // BlockInfo entries in the list.
                    for (Object item : (Iterable) args.getItemsAdded()) {
                        if (!((Block) item).getHasReservedName()) {
                            addedBlocks.add(item);
                        }
                    }
                    ArrayList newBlockInfos = new ArrayList(bo.o_2.q0(addedBlocks, 10));
                    for (Object item : addedBlocks) {
                        Block block = (Block) item;
                        Intrinsics.checkNotNullParameter(block, "fabricBlock");
                        newBlockInfos.add(new BlockInfo(block.getName(), block.getId(), block.getRefCount(), block.getDescription(), block.getHasPreviewIcon(), block.getPreviewIconPath(), block.getHasReservedName()));
                    }
                    // Additions are appended before removeAll runs. The removal predicate is an
                    // EventDispatchLambda built from the same args, so it also sees the entries
                    // appended just above.
                    blocks.addAll(newBlockInfos);
                    kotlin.collections.CollectionsKt.removeAll(blocks, new EventDispatchLambda(13, args));
                    // Changed and reset blocks are handled together and reserved names are skipped
                    // again. A block whose name became reserved in this event keeps its old entry.
                    ArrayList changedBlocks = bo.m_2.K0((Collection) args.getItemsChanged(), (Iterable) args.getItemsReset());
                    ArrayList updatedBlocks = new ArrayList();
                    for (Object item : changedBlocks) {
                        if (!((Block) item).getHasReservedName()) {
                            updatedBlocks.add(item);
                        }
                    }
                    // For each updated block a linear scan finds the first entry with the same
                    // blockId. A found entry is replaced at its index; a missing one is appended.
                    // Example: list [id 4, id 9]; changed id 9 replaces index 1, and changed id 12
                    // is appended, giving three entries. The cost is the updated count times the
                    // list size.
                    for (Object item : updatedBlocks) {
                        Block block = (Block) item;
                        Iterator iterator = blocks.iterator();
                        Object match;
                        do {
                            if (!iterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = iterator.next();
                        } while (((BlockInfo) match).blockId != block.getId());
                        BlockInfo blockInfo = (BlockInfo) match;
                        if (blockInfo != null) {
                            int index = blocks.indexOf(blockInfo);
                            Intrinsics.checkNotNullParameter(block, "fabricBlock");
                            blocks.set(index, new BlockInfo(block.getName(), block.getId(), block.getRefCount(), block.getDescription(), block.getHasPreviewIcon(), block.getPreviewIconPath(), block.getHasReservedName()));
                        } else {
                            Intrinsics.checkNotNullParameter(block, "fabricBlock");
                            blocks.add(new BlockInfo(block.getName(), block.getId(), block.getRefCount(), block.getDescription(), block.getHasPreviewIcon(), block.getPreviewIconPath(), block.getHasReservedName()));
                        }
                    }
                    // The weak reference is read again. If the inserter was collected during the
                    // merge, the list is not stored and the full-list event is not sent.
                    BlockInserter blockInserter2 = (BlockInserter) blockDefsInfo.get();
                    if (blockInserter2 != null) {
                        blockInserter2.blocks = blocks;
                    }
                    BlockInserter blockInserter3 = (BlockInserter) blockDefsInfo.get();
                    if (blockInserter3 != null) {
                        app.events.EventQueue events = blockInserter3.getCache();
                        if (events != null) {
                            events.dispatch(new ListLambda(1, blocks));
                        }
                    }
                    // The new-block event goes to the captured inserter, which is held strongly.
                    // It is sent only when at least one non-reserved block was added; changed
                    // blocks appear only in the full-list event above.
                    if (newBlockInfos.size() > 0) {
                        inserter.getCache().dispatch(new ListLambda(2, newBlockInfos));
                    }
                }
                return ao.a0_2.a;
            }
            case 2: {
                ConsoleListener dispatch = (ConsoleListener) obj;
                // Kind 2 maps the engine's finished status one to one onto CommandStatus and
                // reports it together with the captured command.
                Intrinsics.checkNotNullParameter(dispatch, "$this$dispatch");
                CommandStatus.Companion statusMapper = CommandStatus.Companion;
                CommandFinishedStatus status = (CommandFinishedStatus) this.receiver;
                statusMapper.getClass();
                Intrinsics.checkNotNullParameter(status, "status");
                CommandStatus commandStatus;
                switch (status) {
                    case Default:
                        commandStatus = CommandStatus.DEFAULT;
                        break;
                    case Ended:
                        commandStatus = CommandStatus.ENDED;
                        break;
                    case Cancelled:
                        commandStatus = CommandStatus.CANCELLED;
                        break;
                    case Failed:
                        commandStatus = CommandStatus.FAILED;
                        break;
                    case Vetoed:
                        commandStatus = CommandStatus.VETOED;
                        break;
                    // Any status outside the five listed throws NoWhenBranchMatchedException, so
                    // onToolEvent is never reached for it.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                dispatch.onToolEvent(commandStatus, (BaseCommand) this.capture);
                return ao.a0_2.a;
            }
            case 3: {
                // Kind 3 converts every engine layer to a list item, stores the list on the
                // watcher and completes the captured deferred with it.
                AllLayers allLayers = (AllLayers) obj;
                Intrinsics.checkNotNullParameter(allLayers, "allLayers");
                LayerChangeWatcher layerChangeWatcher = (LayerChangeWatcher) this.receiver;
                Iterable<Layer> layers = (Iterable) allLayers.getLayers();
                ArrayList layerList = new ArrayList(bo.o_2.q0(layers, 10));
                for (Layer layer : layers) {
                    // A layer is flagged current when its id equals allLayers.getCurrent(). With
                    // ids 3, 5 and 8 and current 5, only the second item is flagged; if no id
                    // matches, no item is.
                    layerList.add(app.layers.LayerMapper.toLayerItem(layer, layer.getId() == allLayers.getCurrent()));
                }
                // The watcher's list is assigned before the deferred completes, so code resumed by
                // the deferred already sees the watcher updated.
                layerChangeWatcher.layerHandlers = layerList;
                ((kotlinx.coroutines.CompletableDeferred) this.capture).complete(new Success(layerList));
                return ao.a0_2.a;
            }
            case 4: {
                // Kind 4 forwards a progress value to the weakly held holder's channel. If the
                // holder was collected or its channel is null, the value is dropped.
                // ProgressEventLambda receives the value, the captured begin args and 2.
                int intValue = ((Number) obj).intValue();
                EventChannelHolder eventChannelHolder = (EventChannelHolder) ((WeakReference) this.receiver).get();
                if (eventChannelHolder != null) {
                    app.events.EventQueue channel = eventChannelHolder.channel;
                    if (channel != null) {
                        ProgressBeginEventArgs event = (ProgressBeginEventArgs) this.capture;
                        channel.dispatch(new ProgressEventLambda(intValue, event, 2));
                    }
                }
                return ao.a0_2.a;
            }
            case 5: {
                // Kind 5 converts the reported variables through SystemVariableSync and completes
                // the captured deferred with the converted list.
                List varsList = (List) obj;
                Intrinsics.checkNotNullParameter(varsList, "varsList");
                ArrayList variables = SystemVariableSync.toObservedVariables((SystemVariableSync) this.receiver, varsList);
                ((kotlinx.coroutines.CompletableDeferred) this.capture).complete(new Success(variables));
                return ao.a0_2.a;
            }
            case 6: {
                // Kind 6 handles a palette action for the captured screen. Both handled ordinals
                // cast it to XrefOpenAction, so any other screen type throws there; ordinals other
                // than 0 and 1 do nothing.
                XrefActionType action = (XrefActionType) obj;
                DialogAction screen = (DialogAction) this.capture;
                XrefsPaletteFragment paletteFragment = (XrefsPaletteFragment) this.receiver;
                Intrinsics.checkNotNullParameter(action, "action");
                switch (action.ordinal()) {
                    case 0: {
                        XrefsPaletteCompanion companion = XrefsPaletteFragment.Companion;
                        XrefViewModel viewModel = paletteFragment.getViewModel();
                        XrefOpenAction openAction = (XrefOpenAction) screen;
                        CloudStorageItem currentDrawing = openAction.drawing;
                        XrefEntry xref = openAction.xref;
                        Intrinsics.checkNotNullParameter(currentDrawing, "currentDrawing");
                        Intrinsics.checkNotNullParameter(xref, "xref");
                        // When pendingState.writable is true, neither action runs; only the
                        // matching error string resource is posted to statusMessage as a
                        // ValueFlagEvent.
                        if (viewModel.pendingState.writable) {
                            h0_2 statusMessage = viewModel.statusMessage;
                            Integer message = R.string.xref_resolve_error_trace_open;
                            statusMessage.m(new ValueFlagEvent(message));
                        } else {
                            h0_2 commandResult = viewModel.commandResult;
                            // The extension filter is the text after the last dot of the display
                            // name. For example, "site.dwg" gives ["dwg"] and "a.b.dxf" gives
                            // ["dxf"]; a name without a dot gives a single empty string. The
                            // trailing 9 is passed to ItemsAction unchanged.
                            List extensions = ListHelpers.singletonListOf(kotlin.text.StringsKt.substringAfterLast(xref.displayName, '.', ""));
                            ItemsAction itemsAction = new ItemsAction(null, currentDrawing, extensions, 9);
                            commandResult.m(new ValueFlagEvent(itemsAction));
                        }
                        break;
                    }
                    case 1: {
                        XrefsPaletteCompanion companion = XrefsPaletteFragment.Companion;
                        XrefViewModel viewModel = paletteFragment.getViewModel();
                        XrefEntry xref = ((XrefOpenAction) screen).xref;
                        Intrinsics.checkNotNullParameter(xref, "xref");
                        if (viewModel.pendingState.writable) {
                            h0_2 statusMessage = viewModel.statusMessage;
                            Integer message = R.string.xref_detach_error_trace_open;
                            statusMessage.m(new ValueFlagEvent(message));
                        } else {
                            // A CoroutineBlock built from the view model and the xref is handed to
                            // f0_2.w together with the view model's scope.
                            f0_2.w(ViewModelKt.getViewModelScope(viewModel), null, 0, (kotlin.jvm.functions.Function2) new CoroutineBlock(viewModel, xref, null, 14), 3);
                        }
                        break;
                    }
                }
                return ao.a0_2.a;
            }
            case 7: {
                // Kind 7: a ModeTool command refreshes the toolbar first. Every command, mode tool
                // or not, is then activated on the captured view model.
                BaseCommand command = (BaseCommand) obj;
                Intrinsics.checkNotNullParameter(command, "it");
                if (command instanceof ModeTool) {
                    ToolbarView toolbarView = (ToolbarView) this.receiver;
                    int flags = ToolbarView.INITIAL_FLAGS;
                    toolbarView.updateTools();
                }
                ((CommandLineViewModel) this.capture).activateTool(command);
                return ao.a0_2.a;
            }
            case 8: {
                // Kind 8 returns a Boolean, and a null argument fails on unboxing. When not
                // enabled the result is false. With a tool active, the result is true unless the
                // completion is NOT_COMPLETABLE, which also needs visible input and a highlighted
                // tool. With no tool active, the result is true exactly when input is visible.
                // Example: enabled, tool active, NOT_COMPLETABLE, input visible, no highlighted
                // tool gives false.
                boolean enabled = (Boolean) obj;
                CommandLineViewModel viewModel = (CommandLineViewModel) this.receiver;
                boolean result = false;
                if (enabled) {
                    boolean toolActive = viewModel.isToolActive();
                    h0_2 inputVisible = viewModel.inputVisible;
                    if (toolActive) {
                        if ((CommandCompletion) this.capture == CommandCompletion.NOT_COMPLETABLE) {
                            if (Intrinsics.areEqual(inputVisible.e(), Boolean.TRUE)) {
                                DisplayedTools displayedTools = (DisplayedTools) viewModel.displayedTools.e();
                                if ((displayedTools != null ? displayedTools.highlightedTool : null) != null) {
                                    result = true;
                                }
                            }
                        } else {
                            result = true;
                        }
                    } else if (Intrinsics.areEqual(inputVisible.e(), Boolean.TRUE)) {
                        result = true;
                    }
                }
                return result;
            }
            case 9: {
                // Kind 9 starts a download of the given version. Both StorageResultCallback
                // objects wrap the same captured continuation and differ only by 12 versus 13.
                // This branch returns without resuming the continuation itself.
                CloudStorageVersion version = (CloudStorageVersion) obj;
                Intrinsics.checkNotNullParameter(version, "version");
                CloudStorage cloudStorage = ((CloudStorageManager) this.receiver).storage;
                NumberSink doubleSink = NumberSink.DOUBLE_SINK;
                FalseSupplier falseSupplier = FalseSupplier.FALSE_SUPPLIER_FIRST;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) this.capture;
                StorageResultCallback storageResultCallback = new StorageResultCallback(continuation, 12);
                StorageResultCallback storageResultCallback2 = new StorageResultCallback(continuation, 13);
                cloudStorage.downloadVersion(version, doubleSink, falseSupplier, storageResultCallback, storageResultCallback2);
                version.getLocalPath();
                return ao.a0_2.a;
            }
            case 10: {
                // Kind 10 only null-checks the argument. The continuation is resumed with Success
                // of the captured item, not with the item passed in.
                Intrinsics.checkNotNullParameter((CloudStorageItem) obj, "it");
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) this.receiver;
                CloudStorageItem item = (CloudStorageItem) this.capture;
                continuation.resumeWith(new Success(item));
                return ao.a0_2.a;
            }
            case 11: {
                // Kind 11 runs for any error code: it clears the file info's relative path and
                // still completes the deferred with Success. The awaiting caller therefore gets a
                // Success result in this case too.
                Intrinsics.checkNotNullParameter((ErrorCode) obj, "it");
                CloudInfoData fileInfo = (CloudInfoData) this.receiver;
                fileInfo.setRelativePath("");
                ((kotlinx.coroutines.CompletableDeferred) this.capture).complete(new Success(fileInfo));
                return ao.a0_2.a;
            }
            case 12: {
                // Kind 12 posts the progress to mainHandler through a FileNotifier. The
                // notification runs on that handler's thread after this call returns, not on the
                // caller's thread.
                double progress = ((Number) obj).doubleValue();
                OfflineFileManager offlineFileManager = (OfflineFileManager) this.receiver;
                Handler mainHandler = offlineFileManager.mainHandler;
                CloudStorageItem item = (CloudStorageItem) this.capture;
                mainHandler.post(new FileNotifier(offlineFileManager, item, progress));
                return ao.a0_2.a;
            }
            case 13: {
                // Kind 13 ignores the cause. Under lock e it removes the captured awaiter from
                // list n, and when that leaves n empty it sets q to 0. Example: with two awaiters,
                // removing one leaves q unchanged; removing the last sets it to 0.
                Throwable cause = (Throwable) obj;
                n0.g_2 frameClock = (n0.g_2) this.receiver;
                Object lock = frameClock.e;
                n0.f_2 awaiter = (n0.f_2) this.capture;
                synchronized (lock) {
                    frameClock.n.remove(awaiter);
                    if (frameClock.n.isEmpty()) {
                        frameClock.q.set(0);
                    }
                }
                return ao.a0_2.a;
            }
            case 14: {
                // Kind 14 ignores the cause and removes the captured object from holder.a under
                // lock d. Removing an object that is not in the list changes nothing.
                Throwable cause = (Throwable) obj;
                m4_2 holder = (m4_2) this.receiver;
                Object lock = holder.d;
                bp.k_2 continuation = (bp.k_2) this.capture;
                synchronized (lock) {
                    ((ArrayList) holder.a).remove(continuation);
                }
                return ao.a0_2.a;
            }
            case 15: {
                Throwable cause = (Throwable) obj;
                q1_2 recomposer = (q1_2) this.receiver;
                Object lock = recomposer.b;
                Throwable closeCause = (Throwable) this.capture;
                synchronized (lock) {
                    // With no close cause the stored cause is null, whatever the incoming cause
                    // is. A CancellationException cause is dropped. Any other cause is passed
                    // together with closeCause to addSuppressed.
                    if (closeCause != null) {
                        if (cause != null) {
                            if (cause instanceof CancellationException) {
                                cause = null;
                            }
                            if (cause != null) {
                                kotlin.ExceptionsKt.addSuppressed(closeCause, cause);
                            }
                        }
                    } else {
                        closeCause = null;
                    }
                    // d and the ShutDown change on r are made while b is held, so code that takes
                    // the same lock sees both updates together. r.i receives a null first
                    // argument.
                    recomposer.d = closeCause;
                    a1_2 state = recomposer.r;
                    m1_2 shutDown = m1_2.ShutDown;
                    state.getClass();
                    state.i(null, shutDown);
                }
                return ao.a0_2.a;
            }
            case 16: {
                ((n0.s_2) this.receiver).w(obj);
                // Kind 16 always passes the argument to the receiver's w first; the optional
                // callback in capture is called afterwards with the same value and is skipped when
                // null.
                u.a0_2 callback = (u.a0_2) this.capture;
                if (callback != null) {
                    callback.a(obj);
                }
                return ao.a0_2.a;
            }
            case 17: {
                // Kind 17 only checks that the string is non-null. The captured flag is passed to
                // cacheFlagValue, not the value received here.
                String value = (String) obj;
                Intrinsics.checkNotNullParameter(value, "it");
                ((LaunchDarklyFlags) this.receiver).cacheFlagValue((FeatureFlag) this.capture);
                return ao.a0_2.a;
            }
            case 18: {
                // Kind 18: a value of 1 selects grid mode; any other value, including null,
                // selects list mode for the header, icon, decorations and layout manager.
                Integer layoutDisplay = (Integer) obj;
                FolderFragment folderFragment = (FolderFragment) this.receiver;
                FolderFragmentFactory folderFragmentFactory = FolderFragment.Companion;
                View headerView = folderFragment.getBinding().header.appBar;
                int color;
                if (layoutDisplay == null || layoutDisplay.intValue() != 1) {
                    Context context = folderFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    color = UiHelpers.resolveColor(R.attr.surface_100, context);
                } else {
                    Context context = folderFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    color = UiHelpers.resolveColor(R.attr.surface_250, context);
                }
                // The header uses surface_250 in grid mode and surface_100 otherwise. The menu
                // icon shows the mode not in use: grid_view while listing, list_view while in grid
                // mode.
                headerView.setBackgroundColor(color);
                ((MenuItem) this.capture).setIcon((layoutDisplay == null || layoutDisplay.intValue() != 1) ? R.drawable.grid_view : R.drawable.list_view);
                LinearLayoutManager layoutManager;
                // Decorations are swapped so only the one for the current mode is attached. Each
                // lateinit field throws if read before it is initialized.
                if (layoutDisplay == null || layoutDisplay.intValue() != 1) {
                    folderFragment.requireContext();
                    layoutManager = new LinearLayoutManager(folderFragment.requireContext(), 1, false);
                    RecyclerView recyclerView = folderFragment.getBinding().filesList;
                    GridSpacingDecoration gridDivider = folderFragment.gridDivider;
                    if (gridDivider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gridDivider");
                        throw null;
                    }
                    recyclerView.removeItemDecoration(gridDivider);
                    RecyclerView recyclerView2 = folderFragment.getBinding().filesList;
                    androidx.recyclerview.widget.DividerItemDecoration listDivider = folderFragment.listDivider;
                    if (listDivider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listDivider");
                        throw null;
                    }
                    recyclerView2.addItemDecoration(listDivider);
                } else {
                    folderFragment.requireContext();
                    // Grid mode uses the fragment's spanCount as the number of columns.
                    int spanCount = folderFragment.spanCount;
                    layoutManager = new GridLayoutManager(folderFragment.requireContext(), spanCount);
                    RecyclerView recyclerView = folderFragment.getBinding().filesList;
                    androidx.recyclerview.widget.DividerItemDecoration listDivider = folderFragment.listDivider;
                    if (listDivider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listDivider");
                        throw null;
                    }
                    recyclerView.removeItemDecoration(listDivider);
                    RecyclerView recyclerView2 = folderFragment.getBinding().filesList;
                    GridSpacingDecoration gridDivider = folderFragment.gridDivider;
                    if (gridDivider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gridDivider");
                        throw null;
                    }
                    recyclerView2.addItemDecoration(gridDivider);
                }
                // The scroll position is read from the current manager before the new one is
                // installed. GridLayoutManager extends LinearLayoutManager, so both modes report
                // their first visible item; any other manager type keeps the stored position.
                // Example: item 14 first visible in the list is then scrolled to in the grid.
                RecyclerView.LayoutManager currentLayoutManager = folderFragment.getBinding().filesList.getLayoutManager();
                LinearLayoutManager linearLayoutManager;
                if (currentLayoutManager instanceof LinearLayoutManager) {
                    linearLayoutManager = (LinearLayoutManager) currentLayoutManager;
                } else {
                    linearLayoutManager = null;
                }
                folderFragment.scrollPosition = linearLayoutManager != null ? linearLayoutManager.findFirstVisibleItemPosition() : folderFragment.scrollPosition;
                FileListAdapter fileListAdapter = folderFragment.filesAdapter;
                if (fileListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filesAdapter");
                    throw null;
                }
                // viewType needs a non-null value. A null argument throws here, after the header,
                // icon and decorations have already been switched.
                Intrinsics.checkNotNull(layoutDisplay);
                // The adapter's view type is set before the new layout manager is attached, so
                // items laid out by the swap use the new type.
                fileListAdapter.viewType = layoutDisplay;
                folderFragment.getBinding().filesList.setLayoutManager(layoutManager);
                folderFragment.getBinding().filesList.scrollToPosition(folderFragment.scrollPosition);
                return ao.a0_2.a;
            }
            case 19: {
                // Kind 19: a null state maps to -1, which matches no case, so the label is left
                // untouched. OfflineStateSwitchMap turns the enum ordinal into the values 1 to 3
                // used below.
                OfflineState2 offlineState = (OfflineState2) obj;
                Fragment fragment = (ItemInfoFragment) this.capture;
                ItemInfoContentBinding binding = (ItemInfoContentBinding) this.receiver;
                TextView offlineText = binding.availableOffline;
                switch (offlineState == null ? -1 : OfflineStateSwitchMap.$SwitchMap$app$cloud2$OfflineState2[offlineState.ordinal()]) {
                    case 1:
                        offlineText.setText(fragment.getString(R.string.yes));
                        offlineText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.small_available_offline_vector, 0, 0, 0);
                        break;
                    case 2:
                        // The preparing state is applied only when the left compound drawable is
                        // not already an f7.t_2, so repeated preparing states keep the current
                        // text and drawable. The animation is loaded from a raw resource and
                        // handed to a DrawableResultListener holding the binding.
                        if (!(offlineText.getCompoundDrawables()[0] instanceof f7.t_2)) {
                            offlineText.setText(fragment.getString(R.string.item_actions_preparing_for_offline));
                            com.airbnb.lottie.LottieCompositionFactory.fromRawRes(fragment.requireContext(), R.raw.download_animation).addListener(new DrawableResultListener(binding, 0));
                        }
                        break;
                    case 3:
                        offlineText.setText(fragment.getString(R.string.no));
                        offlineText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.small_unavailable_offline_vector, 0, 0, 0);
                        break;
                }
                return ao.a0_2.a;
            }
            case 20: {
                // Kind 20 stores a null text as an empty string in newHint.d. The hint is applied
                // to the field only while it has focus; otherwise only the stored value changes.
                String str = (String) obj;
                TextInputEditText editText = (TextInputEditText) this.capture;
                app.checks.w_2 newHint = (app.checks.w_2) this.receiver;
                newHint.d = str == null ? "" : str;
                if (editText != null && editText.hasFocus()) {
                    editText.setHint((CharSequence) newHint.d);
                }
                return ao.a0_2.a;
            }
            case 21: {
                // Kind 21 shows a non-null error on the layout and disables the view at capture's
                // q.i. A null error clears the message and enables that view again.
                String error = (String) obj;
                ((TextInputLayout) this.receiver).setError(error);
                ((i.g_2) this.capture).q.i.setEnabled(error == null);
                return ao.a0_2.a;
            }
            case 22: {
                // Kind 22 adds the receiver's headers first and then the content's own headers.
                // appendAll adds values rather than replacing them, so a name present in both
                // sources ends up with values from both.
                io.ktor.http.HeadersBuilder buildHeaders = (io.ktor.http.HeadersBuilder) obj;
                Intrinsics.checkNotNullParameter(buildHeaders, "$this$buildHeaders");
                buildHeaders.appendAll((io.ktor.http.Headers) this.receiver);
                buildHeaders.appendAll(((io.ktor.http.content.OutgoingContent) this.capture).getHeaders());
                return ao.a0_2.a;
            }
            case 23: {
                // Kind 23 routes a screen event to navigation, sign-in, dialogs or updates. Event
                // types not tested below are ignored.
                DialogAction screen = (DialogAction) obj;
                RootActivity rootActivity = (RootActivity) this.receiver;
                Intrinsics.checkNotNullParameter(screen, "screen");
                if (screen instanceof NavigateBackEvent) {
                    FragmentManager supportFragmentManager = rootActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    // The login screen is placed in rootContent under the tag ROOT through the
                    // transaction object.
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                    transaction.k();
                    transaction.g(R.id.rootContent, new LoginFragment(), "ROOT", 1);
                    transaction.f();
                    // The loading flag is cleared only when the captured Bundle is present and the
                    // manual auth state is Progress or Processing.
                    if ((Bundle) this.capture != null && (rootActivity.getAcadAuth().getManualAuthState() == ManualAuthState.Progress
                            || rootActivity.getAcadAuth().getManualAuthState() == ManualAuthState.Processing)) {
                        rootActivity.getViewModel().isLoading().setValue(Boolean.FALSE);
                    }
                } else if (screen instanceof SignInAction) {
                    AcadSignInOptions signInOptions = ((SignInAction) screen).signInOptions;
                    RootActivity.Companion rootActivityCompanion = RootActivity.Companion;
                    // On API 31 and above, domain verification state is read only to report
                    // unapproved hosts. If the lookup throws, the exception is logged through
                    // av.c_2.a.c and the report is skipped, but sign-in still proceeds.
                    if (Build.VERSION.SDK_INT >= 31) {
                        SignInViewModel viewModel = rootActivity.getViewModel();
                        DomainVerificationUserState verificationUserState;
                        try {
                            verificationUserState = rootActivity.getSystemService(DomainVerificationManager.class)
                                    .getDomainVerificationUserState(rootActivity.getPackageName());
                        } catch (PackageManager.NameNotFoundException e) {
                            av.c_2.a.c(e);
                            verificationUserState = null;
                        } catch (Exception e) {
                            av.c_2.a.c(e);
                            verificationUserState = null;
                        }
                        Map<String, Integer> hostsToStateMap = null;
                        if (verificationUserState != null) {
                            hostsToStateMap = verificationUserState.getHostToStateMap();
                        }
                        if (hostsToStateMap != null) {
                            LinkedHashMap unapprovedHosts = new LinkedHashMap();
                            for (Map.Entry<String, Integer> entry : hostsToStateMap.entrySet()) {
                                // Entries whose state value equals 0 are collected. The analytics
                                // event is sent only when at least one such host exists, carrying
                                // the list of host names.
                                if (((Number) entry.getValue()).intValue() == 0) {
                                    unapprovedHosts.put(entry.getKey(), entry.getValue());
                                }
                            }
                            Set hostNames = unapprovedHosts.keySet();
                            if (hostNames != null) {
                                List hostList = bo.m_2.T0((Iterable) hostNames);
                                if (!((Collection) hostList).isEmpty()) {
                                    AnalyticsReporter analyticsReporter = viewModel.analyticsManager;
                                    analyticsReporter.getClass();
                                    analyticsReporter.trackEvent("Hosts Not Approved", bo.c0_2.E(new ao.j("Unapproved Hosts", hostList)), true);
                                }
                            }
                        }
                    }
                    // mutabilityFlag is nonzero only on API 31 and above. It is combined with the
                    // same fixed flag for both PendingIntents below.
                    int mutabilityFlag = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
                    Intent intent = new Intent(rootActivity, AuthCompletionActivity.class);
                    intent.setAction("com.evrinex.autocadws.ui.login.AUTH_COMPLETE");
                    // The complete and cancel intents target AuthCompletionActivity with different
                    // actions and request codes 6011 and 6012, so they stay separate
                    // PendingIntents. Both are passed to signIn with the package manager.
                    PendingIntent completeIntent = PendingIntent.getActivity(rootActivity, 6011, intent, mutabilityFlag | 134217728);
                    Intent intent2 = new Intent(rootActivity, AuthCompletionActivity.class);
                    intent2.setAction("com.evrinex.autocadws.ui.login.AUTH_CANCEL");
                    PendingIntent cancelIntent = PendingIntent.getActivity(rootActivity, 6012, intent2, mutabilityFlag | 134217728);
                    AcadAuth acadAuth = rootActivity.getAcadAuth();
                    PackageManager packageManager = rootActivity.getPackageManager();
                    Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
                    Intrinsics.checkNotNull(completeIntent);
                    Intrinsics.checkNotNull(cancelIntent);
                    acadAuth.signIn(signInOptions, packageManager, completeIntent, cancelIntent);
                } else if (screen instanceof UrlAction) {
                    UiHelpers.openUrl(rootActivity, ((UrlAction) screen).url);
                } else if (screen instanceof EmptyAction) {
                    new SignInErrorDialog().show(rootActivity.getSupportFragmentManager(), "SignInErrorDialog");
                } else if (screen instanceof BrowserErrorAction) {
                    new UnsupportedBrowserDialog().show(rootActivity.getSupportFragmentManager(), "BrowserErrorDialog");
                } else if (screen instanceof SignInCompleted) {
                    // SignInCompleted puts a new FileManagerFragment into rootContent under the
                    // tag ROOT, calling j and then m on the transaction before committing.
                    FragmentManager supportFragmentManager = rootActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                    FileManagerFragment fileManagerFragment = new FileManagerFragment();
                    transaction.k();
                    transaction.j(R.id.rootContent, fileManagerFragment, "ROOT");
                    transaction.m(fileManagerFragment);
                    transaction.f();
                } else if (screen instanceof UpdateAvailableMessage) {
                    UpdateAvailableMessage toolState = (UpdateAvailableMessage) screen;
                    AppUpdateInfo updateManager = toolState.payload;
                    AppUpdateOptions updateOptions = AppUpdateOptions.defaultOptions(toolState.owner.getAppUpdateType());
                    // The update manager marks the info as used before launching, so a second
                    // update event cannot start the update flow twice.
                    try {
                        // The update flow is started with request code 0. A SendIntentException is
                        // a checked exception and is rethrown unchanged through rethrow, so it
                        // propagates out of invoke.
                        rootActivity.getViewModel().getAppUpdateManager().startUpdateFlowForResult(updateManager, rootActivity, updateOptions, 0);
                    } catch (IntentSender.SendIntentException e) {
                        DispatchLambda.<RuntimeException>rethrow(e);
                    }
                } else if (screen instanceof EmptyEventC) {
                    androidx.fragment.app.DialogFragment upgradeDialog = new UpgradeDialogFragment();
                    FragmentManager supportFragmentManager = rootActivity.getSupportFragmentManager();
                    upgradeDialog.show(supportFragmentManager, "UppUpdateReadyDialog");
                } else if (screen instanceof RetryEvent) {
                    // RetryEvent finishes the activity without any further navigation.
                    rootActivity.finish();
                }
                return ao.a0_2.a;
            }
            case 24: {
                // Kind 24: a null argument throws at checkNotNull. True gives one line, the
                // new-drawing text, full opacity and a StartClickListener. False gives two lines,
                // the subscription-only text, 0.4 alpha and a SubscriptionClickListener that also
                // holds the fab.
                Boolean shouldStartFile = (Boolean) obj;
                IntroFragment introFragment = (IntroFragment) this.receiver;
                IntroFragment.Companion introFragmentCompanion = IntroFragment.Companion;
                TextView textView = introFragment.getBinding().newDrawingLabel;
                View newDrawFab = (View) this.capture;
                Intrinsics.checkNotNull(shouldStartFile);
                if (shouldStartFile) {
                    textView.setLines(1);
                    textView.setText(introFragment.requireContext().getString(R.string.fm_fab_new_drawing));
                    textView.setAlpha(1.0f);
                    textView.setOnClickListener(new StartClickListener(introFragment, 2));
                } else {
                    textView.setLines(2);
                    textView.setText(introFragment.requireContext().getString(R.string.fm_fab_new_drawing_subscription_only));
                    textView.setAlpha(0.4f);
                    textView.setOnClickListener(new SubscriptionClickListener(newDrawFab, 0, introFragment));
                }
                return ao.a0_2.a;
            }
            case 25: {
                // Kind 25 uses the argument as the message resource id for a snackbar on the
                // receiver view, passing the captured fab; 22 is forwarded unchanged.
                int intValue = ((Number) obj).intValue();
                CommonUtils.showSnackbarSimple((View) this.receiver, intValue, null, (FabView) this.capture, 22);
                return ao.a0_2.a;
            }
            case 26: {
                // Kind 26 ignores the cause. The request log text is trimmed and appended to
                // callLogger.b with a newline, then a() is called. The captured StringBuilder
                // itself is not cleared.
                Throwable cause = (Throwable) obj;
                wm.d_2 callLogger = (wm.d_2) this.receiver;
                String requestLog = ((StringBuilder) this.capture).toString();
                Intrinsics.checkNotNullExpressionValue(requestLog, "requestLog.toString()");
                callLogger.b.append(StringsKt.trim(requestLog).toString()).append('\n');
                callLogger.a();
                return ao.a0_2.a;
            }
            case 27: {
                // Kind 27 ignores the effect scope. It hands an m0.u_2 built from the captured
                // state to f0_2.w with the receiver scope, then returns a new s0_2 as the result.
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                gp.e_2 coroutineScope = (gp.e_2) this.receiver;
                t0_2 state = (t0_2) this.capture;
                f0_2.w(coroutineScope, null, 4, new m0.u_2(state, null), 1);
                return new s0_2();
            }
            case 28: {
                // Kind 28 adds the child to owner.j immediately and returns a b0.u0_2 that holds
                // the owner, 3 and the child.
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                t0_2 owner = (t0_2) this.receiver;
                t0_2 child = (t0_2) this.capture;
                owner.j.add(child);
                return new b0.u0_2(owner, 3, child);
            }
            default: {
                // The default branch builds the same b0.u0_2 shape with 4, but adds nothing to any
                // list. Any kind outside 0 to 28 ends here and casts its argument to
                // DisposableEffectScope.
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                t0_2 owner = (t0_2) this.receiver;
                x.o0_2 child = (x.o0_2) this.capture;
                return new b0.u0_2(owner, 4, child);
            }
        }
    }

    /** Rethrows a checked exception unchanged from a method that cannot declare it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable throwable) throws T {
        // T is erased, so this cast checks nothing at runtime and the original exception is thrown
        // as is. At the call site T is inferred as RuntimeException, so the caller does not have
        // to declare the checked type.
        throw (T) throwable;
    }
}
