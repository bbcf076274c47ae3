/*
 * Packs twenty-nine two-argument callbacks, plus a default, into one Function2 class. The kind
 * chosen at construction picks one branch of invoke, and receiver is the single captured object
 * that branch casts and uses. The branches re-invoke Compose content, align layouts, copy and
 * filter HTTP headers, check a flow's emission context, hand snapshot changes to the recomposer
 * and observers, run fragment and view-model actions, and fold modifiers. The two arguments are
 * cast per branch, so a lambda must only be called with the argument types its kind expects. Most
 * branches return Unit; the others return an offset, a count, a Boolean or a Modifier.
 */
package app.dispatch;

import android.content.res.Configuration;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsReporter;
import app.analytics.ValueFlagEvent;

import app.ui2.AppBarComponents;

import search.ui.BrowseFragment;

import app.main.CanvasScreenHandler;

import channels.ChangeChannel;

import app.cloud2.ExtendedCloudItem;
import app.cloud2.XrefOpenAction;

import collections.CollectionBuilders;
import collections.CollectionJoiner;
import collections.JsonElements;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums;
import com.evrinex.autocadws.ui.canvas.tools.ToolbarView;

import app.cad.command.BaseCommand;
import app.cad.command.OsnapMode;
import app.cad.command.XrefEntry;

import content.ScreenContent;

import context.ContextElement;
import context.ContextKey;

import coroutines.ContinuationFactory;
import coroutines.Job;
import coroutines.JobKey;
import kotlin.coroutines.Continuation;

import app.darwin.survey.DarwinFragment;
import app.darwin.survey.OnboardingItem;
import app.darwin.survey.TrialOnBoardingViewModel;

import app.device.DeviceUtils;

import app.actions.DraftingSettingsViewModel;
import app.actions.SettingsPaletteFactory;
import app.actions.SysVarListFragment;
import app.actions.TraceActionContinuation;

import app.drawing.EditorFragment;

import engine.HeaderRules;

import app.filebrowser.FolderFragment;
import app.filebrowser.LockInfoDialogFactory;

import app.settings.flags.FeatureFlagsFragment;
import app.settings.flags.FragmentLambda;

import flow.SafeCollector;

import app.functions.LambdaFunction;

import graphics.DrawCanvas;
import graphics.LayerScope;

import http.HttpHeaders;
import http.RequestBuilder;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;

import up.DispatchLambda;

import androidx.compose.ui.graphics.layer.GraphicsLayer;

import logging.Logger3;

import material.ComposableContent;

import node.LayoutNode;
import node.NodeCoordinator;
import node.NodeOwners;
import node.ObserverCallbacks;
import node.SnapshotObserver;

import onboarding.OnboardingScreens;

import options.OptionBinding;

import platform.ComposeView;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import registry.BindingRegistry;

import app.request.ValueHolder;


import runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;
import runtime.Recomposer;
import runtime.RecomposerState;

import scatter.ScatterSet;

import scopes.ScopeCoroutine;

import screens.SerializerFactory;

import scroll.ScrollByAction;
import scroll.ScrollingNode;

import sets.ScatterSetView;

import snapshots.ChangeObserver;
import snapshots.Snapshot;
import snapshots.TrackedState;

import app.cloud.ui.SourcesFragment;

import transport.RequestHeaders;

import ui.ComposedModifier;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierElement;
import androidx.compose.ui.ComposedModifierKt;
import ui.PlacementAlignment;

import androidx.compose.ui.unit.LayoutDirection;
import unit.PackedOffset;
import unit.PackedSize;

import views.ViewBindings;

import app.window.CompactSize;
import app.window.ExpandedSize;
import app.window.MediumSize;
import app.window.WindowSize;

import app.xrefs.XrefViewModel;
import app.xrefs.XrefsPaletteCompanion;
import app.xrefs.XrefsPaletteFragment;

/**
 * The receiver is not validated at construction; a receiver of the wrong type only shows up as a
 * ClassCastException when invoke runs the branch for that kind.
 */
public final class BranchingLambda extends Lambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 through 28 have their own case, and any other value,
     * negative ones included, falls to the modifier-folding default.
     */
    public final int kind;
    /**
     * Captured object for the branch, whose required type differs per kind: for example a
     * Recomposer for kind 11, a BranchingLambda for kind 15 and a Composer for the default.
     */
    public final Object receiver;

    /**
     * Declares arity 2 to the Lambda base, matching invoke(Object, Object).
     */
    public BranchingLambda(int kind, Object receiver) {
        super(2);
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        // Shared scratch result. Case 3 stores the job where its parent walk stops, and case 11
        // stores the awaiter to resume; both rely on it starting as null.
        Object found = null;
        switch (this.kind) {
            case 0: {
                // Re-invokes Box with the captured modifier. The second argument is unboxed, but
                // its value is not passed on; updateChangedFlags(1) is passed instead.
                Composer composer = (Composer) firstArg;
                ((Number) secondArg).intValue();
                androidx.compose.foundation.layout.BoxKt.Box((Modifier) this.receiver, composer, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                // Passes 0L as the first packed argument and the unwrapped size as the second to
                // align, then wraps the packed result in a PackedOffset.
                long position = ((PackedSize) firstArg).packed;
                LayoutDirection layoutDirection = (LayoutDirection) secondArg;
                long result = ((PlacementAlignment) this.receiver).align(0L, position, layoutDirection);
                return new PackedOffset(result);
            }
            case 2: {
                String name = (String) firstArg;
                List multiSelectionSet = (List) secondArg;
                // Both arguments are null-checked first, so a null key or list throws before
                // anything is appended to the builder's headers.
                Intrinsics.checkNotNullParameter(name, "key");
                Intrinsics.checkNotNullParameter(multiSelectionSet, "values");
                ((RequestBuilder) this.receiver).headers.appendAll(name, (Iterable) multiSelectionSet);
                return Unit.INSTANCE;
            }
            case 3: {
                // index is a count passed in. The branch returns it advanced by one when element
                // matches the collector's context, or Integer.MIN_VALUE when a non-job element
                // differs.
                int index = ((Number) firstArg).intValue();
                ContextElement element = (ContextElement) secondArg;
                ContextKey key = element.getKey();
                // Fetches the element that the collector's stored context holds under the same
                // key, so the two can be compared by identity.
                ContextElement expectedParent = ((SafeCollector) this.receiver).collectContext.get(key);
                // Job elements are compared by ancestry rather than identity, because the emitting
                // job may be a ScopeCoroutine nested below the expected one.
                if (key == JobKey.KEY) {
                    Job expected = (Job) expectedParent;
                    // Walks up the job hierarchy, skipping scope coroutines.
                    for (Job current = (Job) element; current != null; current = current.getParent()) {
                        // Stops at the first job that is either the expected one or not a
                        // ScopeCoroutine; if the chain of parents ends first, found stays null.
                        // Example: an emitting scope job S1 whose parent is the expected job E
                        // stops at E and passes.
                        if (current == expected || !(current instanceof ScopeCoroutine)) {
                            found = current;
                            break;
                        }
                    }
                    // Reaching a different non-scope job, or running out of parents while expected
                    // is non-null, throws an error that names both jobs.
                    if (found != expected) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + found + ", expected child of " + expected + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A null expected job passes only when found is also null, and in that case
                    // the count is returned unchanged instead of advanced.
                    return expected != null ? index + 1 : index;
                }
                // Other keys must hold the very same instance. A mismatch returns
                // Integer.MIN_VALUE rather than throwing.
                return element != expectedParent ? Integer.MIN_VALUE : index + 1;
            }
            case 4: {
                // Same pattern as kind 0: the captured content is rendered with
                // updateChangedFlags(1), and the second argument's value is dropped.
                Composer composer2 = (Composer) firstArg;
                ((Number) secondArg).intValue();
                ((ComposableContent) this.receiver).content(ComposeHelpers.updateChangedFlags(1), composer2);
                return Unit.INSTANCE;
            }
            case 5: {
                // The first argument is the new on/off state and the second is the snap mode being
                // toggled.
                boolean enabled = ((Boolean) firstArg).booleanValue();
                OsnapMode snapMode = (OsnapMode) secondArg;
                Intrinsics.checkNotNullParameter(snapMode, "item");
                SysVarListFragment fragment = (SysVarListFragment) this.receiver;
                SysVarListFragment.Companion factory = SysVarListFragment.Companion;
                DraftingSettingsViewModel viewModel = fragment.getViewModel();
                // The setting change runs in a coroutine on the view model's IO dispatcher, so
                // invoke does not wait for it. The analytics report below is sent regardless of
                // how that coroutine ends.
                ContinuationFactory.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.coroutinesDispatcher.io, 0, new TraceActionContinuation(viewModel, snapMode, enabled, null, 1), 2);
                AnalyticsReporter analytics = viewModel.analyticsManager;
                // The State value comes from string resources: the on label when enabled, the off
                // label otherwise.
                String stateLabel = analytics.context.getString(enabled ? R.string.event_key_value_on : R.string.event_key_value_off);
                LinkedHashMap analyticsData = JsonElements.linkedMapOf(new Pair("State", stateLabel));
                int actionLabelId;
                // Picks the analytics action label by the mode's ordinal. Ordinals 0 to 15 map one
                // to one, and any other ordinal throws NoWhenBranchMatchedException after the IO
                // job was already launched. Example: ordinal 2 with enabled false reports the
                // midpoint label with State set to the off string.
                switch (snapMode.ordinal()) {
                    case 0:
                        actionLabelId = R.string.event_key_user_action_none_snap_mode;
                        break;
                    case 1:
                        actionLabelId = R.string.event_key_user_action_endpoint_snap_mode;
                        break;
                    case 2:
                        actionLabelId = R.string.event_key_user_action_midpoint_snap_mode;
                        break;
                    case 3:
                        actionLabelId = R.string.event_key_user_action_center_snap_mode;
                        break;
                    case 4:
                        actionLabelId = R.string.event_key_user_action_node_snap_mode;
                        break;
                    case 5:
                        actionLabelId = R.string.event_key_user_action_quadrant_snap_mode;
                        break;
                    case 6:
                        actionLabelId = R.string.event_key_user_action_insertion_snap_mode;
                        break;
                    case 7:
                        actionLabelId = R.string.event_key_user_action_intersection_snap_mode;
                        break;
                    case 8:
                        actionLabelId = R.string.event_key_user_action_perpendicular_snap_mode;
                        break;
                    case 9:
                        actionLabelId = R.string.event_key_user_action_tangent_snap_mode;
                        break;
                    case 10:
                        actionLabelId = R.string.event_key_user_action_nearest_snap_mode;
                        break;
                    case 11:
                        actionLabelId = R.string.event_key_user_action_geometric_center_mode;
                        break;
                    case 12:
                        actionLabelId = R.string.event_key_user_action_apparent_intersection_snap_mode;
                        break;
                    case 13:
                        actionLabelId = R.string.event_key_user_action_extension_snap_mode;
                        break;
                    case 14:
                        actionLabelId = R.string.event_key_user_action_parallel_snap_mode;
                        break;
                    case 15:
                        actionLabelId = R.string.event_key_user_action_object_snap;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Reported as a click on a toggle in the drawing settings component, with the
                // single-entry State map attached.
                analytics.reportUserAction(AnalyticsEnums.component.drawingSettings, actionLabelId, AnalyticsEnums.UIObject.toggle, AnalyticsEnums.gestures.click, analyticsData);
                return Unit.INSTANCE;
            }
            case 6: {
                String name2 = (String) firstArg;
                List multiSelectionSet2 = (List) secondArg;
                // Null-checks name and values, then hands both to the captured holder's f method
                // unchanged.
                Intrinsics.checkNotNullParameter(name2, "name");
                Intrinsics.checkNotNullParameter(multiSelectionSet2, "values");
                ((ValueHolder) this.receiver).f(name2, (Iterable) multiSelectionSet2);
                return Unit.INSTANCE;
            }
            case 7: {
                int errorCode = ((Number) firstArg).intValue();
                String errorMessage = (String) secondArg;
                Intrinsics.checkNotNullParameter(errorMessage, "message");
                StringBuilder sb = new StringBuilder();
                String commandId = (String) this.receiver;
                // The command id appears at both ends of the fixed phrase. Example: id "cmd", code
                // 5 and message "busy" give "cmd failed to deactivate with deactivation command:
                // cmd - 5:busy".
                sb.append(commandId).append(" failed to deactivate with deactivation command: ").append(commandId).append(" - ");
                sb.append(errorCode);
                sb.append(':');
                sb.append(errorMessage);
                String logMessage = sb.toString();
                // Logged with an empty argument array, so the message is passed exactly as built.
                Object[] args = new Object[0];
                Logger3.INSTANCE.log(logMessage, args);
                return Unit.INSTANCE;
            }
            case 8: {
                XrefEntry xref = (XrefEntry) firstArg;
                boolean success = ((Boolean) secondArg).booleanValue();
                Intrinsics.checkNotNullParameter(xref, "clickedXref");
                XrefsPaletteFragment fragment2 = (XrefsPaletteFragment) this.receiver;
                XrefsPaletteCompanion companion = XrefsPaletteFragment.Companion;
                XrefViewModel viewModel2 = fragment2.getViewModel();
                // The clicked xref is stored unconditionally. The open event is posted only when a
                // selected item exists, and it carries the flag from the second argument.
                viewModel2.selectedRef = xref;
                CloudStorageItem itemId = viewModel2.selectedItem;
                if (itemId != null) {
                    viewModel2.commandResult.setValue(new ValueFlagEvent(new XrefOpenAction(itemId, xref, success)));
                }
                return Unit.INSTANCE;
            }
            case 9: {
                List list = (List) firstArg;
                BaseCommand command = (BaseCommand) secondArg;
                // The list is used only for the null check and the command is ignored; the branch
                // just resets the toolbar's tool list.
                Intrinsics.checkNotNullParameter(list, "<anonymous parameter 0>");
                ToolbarView toolbar = (ToolbarView) this.receiver;
                // The tools view is looked up again before each of the two calls, and each call is
                // skipped when the lookup returns null.
                RecyclerView tools = ToolbarView.toolsOf(toolbar);
                if (tools != null) {
                    tools.scrollToPosition(0);
                }
                RecyclerView tools2 = ToolbarView.toolsOf(toolbar);
                if (tools2 != null) {
                    tools2.scrollBy(0, 0);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                // Both versions must be non-null. Only the renamed version is passed to
                // resumeWith, so the captured continuation resumes with it as its value.
                Intrinsics.checkNotNullParameter((CloudStorageVersion) firstArg, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter((CloudStorageVersion) secondArg, "renamedVersion");
                ((kotlin.coroutines.Continuation) this.receiver).resumeWith(secondArg);
                return Unit.INSTANCE;
            }
            case 11: {
                // Snapshot-apply handling for the recomposer. The second argument is cast but not
                // used.
                Set changedScopesMap = (Set) firstArg;
                Snapshot changedObjects = (Snapshot) secondArg;
                Recomposer recomposer = (Recomposer) this.receiver;
                // Invalidations and the awaiter are handled under the recomposer's lock. When the
                // state compares below Idle, both steps are skipped, found stays null and nothing
                // is resumed.
                synchronized (recomposer.lock) {
                    if (((RecomposerState) recomposer.state.getValue()).compareTo(RecomposerState.Idle) >= 0) {
                        ScatterSet changedObjects2 = recomposer.invalidations;
                        // A ScatterSetView is read through its backing element and metadata arrays
                        // directly instead of through an iterator.
                        if (changedScopesMap instanceof ScatterSetView) {
                            ScatterSet changedScopesMap2 = ((ScatterSetView) changedScopesMap).backing;
                            Object[] objArr = changedScopesMap2.elements;
                            long[] jArr = changedScopesMap2.metadata;
                            // Groups are scanned up to index metadata.length - 2. A metadata array
                            // with fewer than two entries gives a negative bound, and no scan
                            // happens.
                            int length = jArr.length - 2;
                            // Scans the packed control bytes for occupied slots.
                            if (length >= 0) {
                                int i = 0;
                                while (true) {
                                    long j = jArr[i];
                                    // When the group word fails this mask test, its slots are
                                    // walked one by one; when it passes, the whole group is
                                    // skipped.
                                    if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                        // Every group gets 8 slots except the last. For i ==
                                        // length the shift yields 1, so 7 slots are read; for i <
                                        // length it yields 0, so 8 are read. Example: length 2 and
                                        // i 2 give 8 - 1 = 7.
                                        int i2 = 8 - ((~(i - length)) >>> 31);
                                        for (int i3 = 0; i3 < i2; i3++) {
                                            // Each slot is the low byte of the word, and the word
                                            // is shifted down by 8 after every slot. A byte below
                                            // 128 marks an element at index group*8 + slot.
                                            if ((255 & j) < 128) {
                                                int i4 = (i << 3) + i3;
                                                Object changedObject = objArr[i4];
                                                // A TrackedState is kept only if isReadIn(1) is
                                                // true; any other object is always added to the
                                                // invalidations.
                                                if (!(changedObject instanceof TrackedState) || ((TrackedState) changedObject).isReadIn(1)) {
                                                    changedObjects2.add(changedObject);
                                                }
                                            }
                                            j >>= 8;
                                        }
                                        // A group with fewer than 8 slots is the last one, so the
                                        // scan ends there.
                                        if (i2 != 8) {
                                            break;
                                        }
                                    }
                                    if (i == length) {
                                        break;
                                    }
                                    i++;
                                }
                            }
                        } else {
                            Iterator it = changedScopesMap.iterator();
                            while (it.hasNext()) {
                                Object changedObject2 = it.next();
                                if (!(changedObject2 instanceof TrackedState) || ((TrackedState) changedObject2).isReadIn(1)) {
                                    changedObjects2.add(changedObject2);
                                }
                            }
                        }
                        // The awaiter is taken only while the lock is held and the state check has
                        // passed.
                        found = recomposer.nextAwaiter();
                    }
                }
                Continuation continuation = (Continuation) found;
                // The awaiter is resumed after the synchronized block has been left, so resumption
                // does not run with the recomposer's lock held.
                if (continuation != null) {
                    Unit unit = Unit.INSTANCE;
                    continuation.resumeWith(unit);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                // Sends the whole changed set to the channel at most once, as soon as one element
                // qualifies: any object that is not a TrackedState, or a TrackedState with
                // isReadIn(4). Example: in a set of two TrackedStates where only the second is
                // read in 4, one send happens on reaching the second.
                Set changedScopesMap3 = (Set) firstArg;
                Snapshot changedObjects3 = (Snapshot) secondArg;
                if (changedScopesMap3 instanceof ScatterSetView) {
                    ScatterSet changedScopesMap4 = ((ScatterSetView) changedScopesMap3).backing;
                    Object[] objArr2 = changedScopesMap4.elements;
                    long[] jArr2 = changedScopesMap4.metadata;
                    int length2 = jArr2.length - 2;
                    if (length2 >= 0) {
                        int i5 = 0;
                        while (true) {
                            long j2 = jArr2[i5];
                            if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != -9187201950435737472L) {
                                int i6 = 8 - ((~(i5 - length2)) >>> 31);
                                for (int i7 = 0; i7 < i6; i7++) {
                                    if ((255 & j2) < 128) {
                                        int i8 = (i5 << 3) + i7;
                                        Object set2 = objArr2[i8];
                                        // The first qualifying slot sends and returns, so later
                                        // slots are never examined.
                                        if (!(set2 instanceof TrackedState) || ((TrackedState) set2).isReadIn(4)) {
                                            ((ChangeChannel) this.receiver).trySend(changedScopesMap3);
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    j2 >>= 8;
                                }
                                if (i6 != 8) {
                                    break;
                                }
                            }
                            if (i5 == length2) {
                                break;
                            }
                            i5++;
                        }
                    }
                    // No qualifying element was found, so nothing is sent.
                    return Unit.INSTANCE;
                }
                Iterable iterable = (Iterable) changedScopesMap3;
                // An empty collection returns without creating an iterator.
                if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                    return Unit.INSTANCE;
                }
                Iterator it2 = iterable.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        Object element = it2.next();
                        // A TrackedState that does not qualify continues the scan. The first
                        // qualifying element breaks out to the single trySend below, and
                        // exhausting the iterator returns without sending.
                        if (element instanceof TrackedState && !((TrackedState) element).isReadIn(4)) {
                            continue;
                        }
                        break;
                    }
                    return Unit.INSTANCE;
                }
                ((ChangeChannel) this.receiver).trySend(changedScopesMap3);
                return Unit.INSTANCE;
            }
            case 13: {
                Object key = firstArg;
                boolean valueOfKey = ((Boolean) secondArg).booleanValue();
                // For each registered binding, the owner's state under key is compared with
                // Boolean.TRUE, so a missing state and false both count as not set.
                Iterator<OptionBinding> it3 = ((Set<OptionBinding>) ((BindingRegistry) this.receiver).bindings).iterator();
                while (it3.hasNext()) {
                    OptionBinding set4 = it3.next();
                    boolean contains = Intrinsics.areEqual(set4.owner.states.get(key), Boolean.TRUE);
                    // The enabled value is the exclusive-or of the new value and the current
                    // state. Example: new value true with the state already true gives false; true
                    // with no state gives true.
                    set4.owner.setEnabled(key, valueOfKey != contains);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                ExtendedCloudItem item = (ExtendedCloudItem) firstArg;
                Intrinsics.checkNotNullParameter(item, "item");
                Intrinsics.checkNotNullParameter((View) secondArg, "<anonymous parameter 1>");
                // Shows the lock info dialog for the item's cloud storage item on the fragment's
                // child manager, under the fixed tag. The view argument is only null-checked.
                // Kinds 17 and 20 do the same for other fragment types.
                LockInfoDialogFactory.newInstance(item.cloudStorageItem).show(((FolderFragment) this.receiver).getChildFragmentManager(), "LockInfoDialog");
                return Unit.INSTANCE;
            }
            case 15: {
                String key2 = (String) firstArg;
                List set5 = (List) secondArg;
                BranchingLambda headerSink = (BranchingLambda) this.receiver;
                Intrinsics.checkNotNullParameter(key2, "key");
                Intrinsics.checkNotNullParameter(set5, "values");
                List reserved = HttpHeaders.reserved;
                // Content-Length and Content-Type are dropped entirely. The comparison is
                // case-sensitive, so other casings of these names pass through.
                if (!"Content-Length".equals(key2) && !"Content-Type".equals(key2)) {
                    // Headers listed in perValueHeaders are forwarded once per value; all other
                    // headers are joined into a single value.
                    if (HeaderRules.perValueHeaders.contains(key2)) {
                        for (Object value : set5) {
                            // Each value is cast to String, so a non-string element throws
                            // ClassCastException partway through forwarding.
                            headerSink.invoke(key2, (String) value);
                        }
                    } else {
                        // Cookie values are joined with a semicolon and a space, and others with a
                        // comma. Example: Cookie [a=1, b=2] becomes "a=1; b=2", and an unlisted
                        // X-Tag [x, y] becomes "x,y".
                        String sep = "Cookie".equals(key2) ? "; " : ",";
                        headerSink.invoke(key2, CollectionJoiner.joinToString((Iterable) set5, sep, null, null, null, 62));
                    }
                }
                return Unit.INSTANCE;
            }
            case 16: {
                String key3 = (String) firstArg;
                String value2 = (String) secondArg;
                Intrinsics.checkNotNullParameter(key3, "key");
                Intrinsics.checkNotNullParameter(value2, "value");
                List reserved2 = HttpHeaders.reserved;
                // Only Content-Length is filtered here, and case-sensitively; every other pair is
                // added to the captured headers.
                if (!key3.equals("Content-Length")) {
                    ((RequestHeaders) this.receiver).addHeader(key3, value2);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                ExtendedCloudItem item2 = (ExtendedCloudItem) firstArg;
                Intrinsics.checkNotNullParameter(item2, "item");
                Intrinsics.checkNotNullParameter((View) secondArg, "<anonymous parameter 1>");
                LockInfoDialogFactory.newInstance(item2.cloudStorageItem).show(((BrowseFragment) this.receiver).getChildFragmentManager(), "LockInfoDialog");
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer3 = (Composer) firstArg;
                ((Number) secondArg).intValue();
                ((ScreenContent) this.receiver).content(ComposeHelpers.updateChangedFlags(1), composer3);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer4 = (Composer) firstArg;
                ((Number) secondArg).intValue();
                app.common.NumberField.renderLinkText((CanvasScreenHandler) this.receiver, composer4, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 20: {
                ExtendedCloudItem item3 = (ExtendedCloudItem) firstArg;
                Intrinsics.checkNotNullParameter(item3, "item");
                Intrinsics.checkNotNullParameter((View) secondArg, "<anonymous parameter 1>");
                LockInfoDialogFactory.newInstance(item3.cloudStorageItem).show(((SourcesFragment) this.receiver).getChildFragmentManager(), "LockInfoDialog");
                return Unit.INSTANCE;
            }
            case 21: {
                Set changedScopesMap5 = (Set) firstArg;
                Snapshot changedObjects4 = (Snapshot) secondArg;
                // The second argument is cast but not used; only the changed set is merged.
                ChangeObserver scopesLock = (ChangeObserver) this.receiver;
                AtomicReference atomicRef = scopesLock.pendingChanges;
                // Merges the new change set into the pending ones without locking.
                while (true) {
                    // The pending value holds null, a single Set or a List of sets, and the new
                    // set is combined into whichever shape is present. Example: null becomes the
                    // set itself, one set becomes a two-element list, and a list gets the set
                    // appended.
                    Object current = atomicRef.get();
                    Collection aggregate;
                    if (current == null) {
                        aggregate = (Collection) changedScopesMap5;
                    } else if (current instanceof Set) {
                        aggregate = (Collection) CollectionBuilders.listOf(new Set[]{(Set) current, changedScopesMap5});
                    } else {
                        if (!(current instanceof List)) {
                            // Any other stored value is reported through runtimeError as an
                            // unexpected notification.
                            ComposeHelpers.runtimeError("Unexpected notification");
                            throw null;
                        }
                        aggregate = CollectionJoiner.plus((Collection) current, (Iterable) ViewBindings.listOf(changedScopesMap5));
                    }
                    do {
                        // On success, the scheduler is invoked only when trySchedule returns true;
                        // otherwise the merged value stays in the reference and nothing is
                        // scheduled from this call.
                        if (atomicRef.compareAndSet(current, aggregate)) {
                            if (ChangeObserver.trySchedule(scopesLock)) {
                                ((Function1) scopesLock.scheduler).invoke(new DispatchLambda(20, scopesLock));
                            }
                            return Unit.INSTANCE;
                        }
                    } while (atomicRef.get() == current);
                }
            }
            case 22: {
                Composer composer5 = (Composer) firstArg;
                // When the changed-flags test and getSkipping both hold, the rest of the group is
                // skipped and nothing is emitted.
                if ((((Number) secondArg).intValue() & 11) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    String title = SerializerFactory.stringResource(R.string.settings_screen_feature_flag_title, composer5);
                    FragmentLambda flagsLambda = (FragmentLambda) this.receiver;
                    // The back callback is remembered in the composition. It is rebuilt only when
                    // flagsLambda changed or nothing has been remembered yet, so recompositions
                    // reuse the same instance.
                    boolean changed = composer5.changed(flagsLambda);
                    Object obj = composer5.rememberedValue();
                    if (changed || obj == Composer.Companion.getEmpty()) {
                        obj = new DispatchLambda(22, flagsLambda);
                        composer5.updateRememberedValue(obj);
                    }
                    AppBarComponents.TopAppBar(null, title, 0.0f, false, (Function0) obj, null, composer5, 0, 45);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer flagsComposer = (Composer) firstArg;
                int i10 = ((Number) secondArg).intValue();
                FeatureFlagsFragment flagsFragment = (FeatureFlagsFragment) this.receiver;
                if ((i10 & 11) == 2 && flagsComposer.getSkipping()) {
                    flagsComposer.skipToGroupEnd();
                } else {
                    // A new FragmentLambda is created on every composition that is not skipped,
                    // and it is passed together with the fragment's view model.
                    SerializerFactory.featureFlagsScreen((app.settings.flags.FeatureFlagsViewModel) flagsFragment.viewModel.getValue(), new FragmentLambda(flagsFragment, 0), flagsComposer, 8);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                FragmentManager fragmentManager = (FragmentManager) firstArg;
                Fragment f = (Fragment) secondArg;
                // Only the fragment's tag is used: it is reported to the editor view model as the
                // finished pending request. A fragment without a tag reports null.
                Intrinsics.checkNotNullParameter(fragmentManager, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(f, "f");
                EditorFragment fragment3 = (EditorFragment) this.receiver;
                fragment3.getEditorViewModel().onPendingRequestFinished(f.getTag());
                return Unit.INSTANCE;
            }
            case 25: {
                DrawCanvas offset = (DrawCanvas) firstArg;
                GraphicsLayer layerBlock = (GraphicsLayer) secondArg;
                NodeCoordinator coordinator = (NodeCoordinator) this.receiver;
                LayoutNode layoutNode = coordinator.layoutNode;
                // Runs only for an attached node. Reads are observed through the owner's snapshot
                // observer while a LambdaFunction built from the coordinator, canvas and layer
                // runs, and drawSkipped records whether this pass ran it.
                if (layoutNode.isAttached()) {
                    SnapshotObserver snapshotObserver = ((ComposeView) NodeOwners.requireOwner(layoutNode)).getSnapshotObserver();
                    LayerScope layerScope = NodeCoordinator.sharedLayerScope;
                    snapshotObserver.observeReads(coordinator, ObserverCallbacks.layerDrawObserver, (kotlin.jvm.functions.Function0) new LambdaFunction(coordinator, offset, layerBlock, 8));
                    coordinator.drawSkipped = false;
                } else {
                    coordinator.drawSkipped = true;
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer6 = (Composer) firstArg;
                if ((((Number) secondArg).intValue() & 11) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    composer6.startReplaceableGroup(-2028828310);
                    Configuration configuration = (Configuration) composer6.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
                    // The window class follows the width in dp alone: below 700 is compact, 700 to
                    // 839 is medium, and 840 and above is expanded. Example: a width of 720 gives
                    // MediumSize; the height is stored but does not affect the class.
                    int actualWidth = configuration.screenWidthDp;
                    int dpHeight = configuration.screenHeightDp;
                    WindowSize windowSize = new WindowSize(actualWidth, dpHeight, actualWidth < 700 ? CompactSize.instance : actualWidth < 840 ? MediumSize.instance : ExpandedSize.instance);
                    composer6.endReplaceableGroup();
                    OnboardingScreens.trialOnBoarding((TrialOnBoardingViewModel) ((DarwinFragment) this.receiver).viewModel.getValue(), windowSize, composer6, 8);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer7 = (Composer) firstArg;
                ((Number) secondArg).intValue();
                // Renders the captured item like kinds 0 and 4, but passes 9 to
                // updateChangedFlags.
                OnboardingScreens.onboardingItem((OnboardingItem) this.receiver, composer7, ComposeHelpers.updateChangedFlags(9));
                return Unit.INSTANCE;
            }
            case 28: {
                float x = ((Number) firstArg).floatValue();
                float y = ((Number) secondArg).floatValue();
                ScrollingNode state2 = (ScrollingNode) this.receiver;
                // The scroll is launched on the node's coroutine scope and is not awaited, so TRUE
                // is returned without waiting for the scroll.
                ContinuationFactory.launch(state2.getCoroutineScope(), null, 0, new ScrollByAction(state2, x, y, null), 3);
                return Boolean.TRUE;
            }
            default: {
                // Fold step over modifier elements: accumulated is the chain so far, and the
                // element is appended to it with then.
                Modifier accumulated = (Modifier) firstArg;
                Modifier element2 = (ModifierElement) secondArg;
                Composer composer8 = (Composer) this.receiver;
                // A ComposedModifier is expanded first. Its factory is called with the Modifier
                // companion, the captured composer and 0, and the result is materialized against
                // the same composer. Other elements are appended as they are.
                if (element2 instanceof ComposedModifier) {
                    Lambda kFunction3 = ((ComposedModifier) element2).factory;
                    // Checks that the factory is a three-argument function before the cast, so a
                    // wrong arity fails here.
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(kFunction3, 3);
                    element2 = ComposedModifierKt.materializeModifier(composer8, (Modifier) ((Function3) kFunction3).invoke(ModifierCompanion.INSTANCE, composer8, 0));
                }
                return accumulated.then(element2);
            }
        }
    }

    // The middle argument is not used; every lambda of this class takes two arguments.
    public BranchingLambda(Object receiver, int arity, int kind) {
        super(2);
        this.kind = kind;
        this.receiver = receiver;
    }
}
