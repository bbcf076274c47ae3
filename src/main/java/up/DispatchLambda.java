/*
 * Zero-argument function whose classId picks one of thirty behaviours to apply to target. Many
 * cases serve lazy view-model lookups: some return a fragment or a fragment's parent, and cases 3,
 * 8, 10, 13, 15 and 17 invoke another DispatchLambda held in target and cast its result to
 * ViewModelStoreOwner, so instances are chained. Other cases build the sealed LispResponseItem
 * descriptor, report analytics, run a change-notification pass or flush tracked node changes. Any
 * throwable is rethrown as it is.
 */
package up;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evrinex.autocadws.R;

import app.pricing.BannerType;

import app.analytics.AnalyticsReporter;
import app.analytics.ValueFlagEvent;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.descriptors.SerialDescriptor;

import app.cloud2.EmptyEventH;

import app.cloud.ui.SourcesFragment;
import app.cloud.ui.CloudSourcesViewModel;
import app.cloud.ui.DisconnectDialogFragment;
import app.cloud.ui.IntroFragment;
import app.cloud.ui.SourceInfoFragment;
import app.cloud.ui.SwitchGoogleAccountDialog;
import app.cloud.ui.CloudSourceFragment;

import app.settings2.LocalFilesDialog;
import app.settings2.SettingsViewModelFactoryProvider;

import app.settings.flags.FragmentLambda;

import app.drawing.DrawingViewModel;
import app.drawing.FragmentLazyProvider;

import app.events.BannerAction;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlinx.serialization.descriptors.PolymorphicKind;

public final class DispatchLambda extends Lambda implements Function0 {
    /**
     * Selects the branch; any value other than 0 to 28 falls to the default branch.
     */
    public final int classId;
    /**
     * The type of target depends on classId; a mismatch fails with ClassCastException at the cast
     * in that branch.
     */
    public final Object target;

    @Override
    public final Object invoke() {
        try {
            switch (this.classId) {
                case 0:
                    // Target must be an f_2. The descriptor has SEALED kind, and its elements come
                    // from DescriptorBuilderLambda selector 1, which supplies the "type" and
                    // "value" elements.
                    return SerialDescriptorsKt.buildSerialDescriptor("com.evrinex.autocad.cadcanvas.lisp.LispJsonParser.LispResponseItem", PolymorphicKind.SEALED.INSTANCE, new SerialDescriptor[0], new DescriptorBuilderLambda((f_2) this.target, 1));
                case 1:
                    return (Fragment) this.target;
                case 2:
                    // Unwraps one level without invoking it: target is another DispatchLambda
                    // whose own target is returned as a Fragment.
                    return (Fragment) ((DispatchLambda) this.target).target;
                case 3:
                    return (ViewModelStoreOwner) ((DispatchLambda) this.target).invoke();
                case 4:
                    LocalFilesDialog localFilesDialog = (LocalFilesDialog) this.target;
                    // requireParentFragment throws when the dialog has no parent fragment, so this
                    // lookup only works once the dialog is attached under one.
                    Fragment localFilesParent = localFilesDialog.requireParentFragment();
                    Intrinsics.checkNotNullExpressionValue(localFilesParent, "requireParentFragment(...)");
                    return localFilesParent;
                case 5:
                    return (ViewModelStoreOwner) ((SettingsViewModelFactoryProvider) this.target).invoke();
                case 6:
                    // Passes the holder and its value n to the Compose Saver in field d. A null n
                    // is treated as not yet initialized and rejected.
                    w0.a_2 lazyHolder = (w0.a_2) this.target;
                    androidx.compose.runtime.saveable.Saver lazyFactory = lazyHolder.d;
                    Object heldValue = lazyHolder.n;
                    if (heldValue != null) {
                        return lazyFactory.save(lazyHolder, heldValue);
                    }
                    throw new IllegalArgumentException("Value should be initialized");
                case 7:
                    // Compares state.k0 with the count k read through placeable.p(); when they
                    // match, nothing changes.
                    w1.u_2 state = ((w1.n0_2) this.target).a();
                    y1.e0_2 placeable = state.d;
                    int size = ((p0.a_2) placeable.p()).d.k;
                    if (state.k0 != size) {
                        // Sets flag d on every value in state.q. Then, unless placeable.s0.d is
                        // already set, it calls y1.e0_2.R(placeable, false, 7).
                        Iterator it = state.q.entrySet().iterator();
                        while (it.hasNext()) {
                            ((w1.m_2) ((Map.Entry) it.next()).getValue()).d = true;
                        }
                        if (!placeable.s0.d) {
                            y1.e0_2.R(placeable, false, 7);
                        }
                    }
                    return Unit.INSTANCE;
                case 8:
                    return (ViewModelStoreOwner) ((DispatchLambda) this.target).invoke();
                case 9:
                    SourcesFragment cloudSourcesFragment = (SourcesFragment) this.target;
                    Fragment cloudSourcesParent = cloudSourcesFragment.requireParentFragment();
                    Intrinsics.checkNotNullExpressionValue(cloudSourcesParent, "requireParentFragment(...)");
                    return cloudSourcesParent;
                case 10:
                    return (ViewModelStoreOwner) ((DispatchLambda) this.target).invoke();
                case 11:
                    DisconnectDialogFragment disconnectDialogFragment = (DisconnectDialogFragment) this.target;
                    Fragment disconnectDialogParent = disconnectDialogFragment.requireParentFragment();
                    Intrinsics.checkNotNullExpressionValue(disconnectDialogParent, "requireParentFragment(...)");
                    return disconnectDialogParent;
                case 12:
                    IntroFragment introFragment = (IntroFragment) this.target;
                    // Reports the BUY_NOW click and the pro-banner upgrade with its source label
                    // before launching login for the NEW_DRAWING banner.
                    CloudSourcesViewModel viewModel = introFragment.getViewModel();
                    AnalyticsReporter analyticsReporter = viewModel.analyticsManager;
                    analyticsReporter.reportClick(BannerAction.BUY_NOW, null);
                    analyticsReporter.reportProBannerUpgrade("Create New File - Intro Screen");
                    viewModel.launchLogin(BannerType.NEW_DRAWING, null);
                    return Unit.INSTANCE;
                case 13:
                    return (ViewModelStoreOwner) ((DispatchLambda) this.target).invoke();
                case 14:
                    CloudSourceFragment cloudSourceFragment = (CloudSourceFragment) this.target;
                    Fragment cloudSourceParent = cloudSourceFragment.requireParentFragment();
                    Intrinsics.checkNotNullExpressionValue(cloudSourceParent, "requireParentFragment(...)");
                    return cloudSourceParent;
                case 15:
                    return (ViewModelStoreOwner) ((DispatchLambda) this.target).invoke();
                case 16:
                    SourceInfoFragment sourceInfoFragment = (SourceInfoFragment) this.target;
                    Fragment sourceInfoParent = sourceInfoFragment.requireParentFragment();
                    Intrinsics.checkNotNullExpressionValue(sourceInfoParent, "requireParentFragment(...)");
                    return sourceInfoParent;
                case 17:
                    return (ViewModelStoreOwner) ((DispatchLambda) this.target).invoke();
                case 18:
                    SwitchGoogleAccountDialog switchGoogleAccountDialog = (SwitchGoogleAccountDialog) this.target;
                    Fragment switchAccountParent = switchGoogleAccountDialog.requireParentFragment();
                    Intrinsics.checkNotNullExpressionValue(switchAccountParent, "requireParentFragment(...)");
                    return switchAccountParent;
                case 19:
                    wp.g_2 serializerContext = (wp.g_2) this.target;
                    // Computes the descriptor hash from serializerContext together with its array
                    // k.
                    return PluginGeneratedSerialDescriptorKt.hashCodeImpl(serializerContext, serializerContext.k);
                case 20:
                    x0.u_2 changeNotifier = (x0.u_2) this.target;
                    do {
                        // The monitor on f lets one thread at a time through. Because Java
                        // monitors are reentrant, flag c is what makes a nested call on the same
                        // thread skip the pass instead of running it again.
                        synchronized (changeNotifier.f) {
                            if (!changeNotifier.c) {
                                changeNotifier.c = true;
                                try {
                                    p0.d_2 scopeMaps = changeNotifier.f;
                                    // Each element of f carries an action function and a slot
                                    // group; the action is applied to each occupied slot of that
                                    // group, and group.b() runs once the group has been scanned.
                                    int scopeCount = scopeMaps.k;
                                    if (scopeCount > 0) {
                                        Object[] scopeItems = scopeMaps.d;
                                        int scopeIndex = 0;
                                        do {
                                            x0.t_2 installListener = (x0.t_2) scopeItems[scopeIndex];
                                            u.a0_2 group = installListener.g;
                                            Function1 action = installListener.a;
                                            Object[] slots = group.b;
                                            long[] controls = group.a;
                                            // Every long in controls packs eight one-byte slot
                                            // markers. lastGroup is the index of the last word
                                            // scanned, and when controls has fewer than two words
                                            // it is negative and nothing is visited.
                                            int lastGroup = controls.length - 2;
                                            if (lastGroup >= 0) {
                                                int groupIndex = 0;
                                                while (true) {
                                                    long control = controls[groupIndex];
                                                    // Visit each occupied slot marked in this control word
                                                    if ((~control << 7 & control & 0x8080808080808080L) != -9187201950435737472L) {
                                                        // The last group scans 7 slots and every earlier
                                                        // group scans 8. For example, with controls of
                                                        // length 3, lastGroup is 1: group 0 gives 8 - (~(-1)
                                                        // >>> 31) = 8 - 0 = 8, while group 1 gives 8 - (~0
                                                        // >>> 31) = 8 - 1 = 7.
                                                        int slotCount = 8 - (~(groupIndex - lastGroup) >>> 31);
                                                        for (int slot = 0; slot < slotCount; slot++) {
                                                            // A marker byte below 128 marks a slot to visit. Its
                                                            // slot index is groupIndex * 8 + slot, and shifting
                                                            // right by 8 brings the next byte down.
                                                            if ((control & 0xffL) < 128L) {
                                                                action.invoke(slots[(groupIndex << 3) + slot]);
                                                            }
                                                            control >>= 8;
                                                        }
                                                        // Only the last group has a partial count, so this
                                                        // leaves the scan after it.
                                                        if (slotCount != 8) {
                                                            break;
                                                        }
                                                    }
                                                    if (groupIndex == lastGroup) {
                                                        break;
                                                    }
                                                    groupIndex++;
                                                }
                                            }
                                            group.b();
                                        } while (++scopeIndex < scopeCount);
                                    }
                                    changeNotifier.c = false;
                                } catch (Throwable th) {
                                    changeNotifier.c = false;
                                    throw th;
                                }
                            }
                        }
                    } while (x0.u_2.a((x0.u_2) this.target));
                    return Unit.INSTANCE;
                case 21:
                    x1.d_2 changeTracker = (x1.d_2) this.target;
                    p0.d_2 chunkList = changeTracker.c;
                    p0.d_2 chunkList2 = changeTracker.b;
                    p0.d_2 chunkList3 = changeTracker.e;
                    // Flag f is cleared before any node is processed.
                    changeTracker.f = false;
                    HashSet hashSet = new HashSet();
                    p0.d_2 chunkList4 = changeTracker.d;
                    int nodeCount = chunkList4.k;
                    if (nodeCount > 0) {
                        Object[] nodes = chunkList4.d;
                        int nodeIndex = 0;
                        do {
                            y1.e0_2 layoutNode = (y1.e0_2) nodes[nodeIndex];
                            // Lists d and e are read in step by index, so e must hold at least as
                            // many entries as d.
                            x1.h_2 trackedValue = (x1.h_2) chunkList3.d[nodeIndex];
                            z0.l_2 trackedState = (z0.l_2) layoutNode.r0.f;
                            // Only nodes whose Z flag is set are passed to x1.d_2.b, which
                            // receives the shared hash set for results.
                            if (trackedState.Z) {
                                x1.d_2.b(trackedState, trackedValue, hashSet);
                            }
                        } while (++nodeIndex < nodeCount);
                    }
                    // Both paired lists are emptied through i() after the pass, and b and c are
                    // handled the same way below.
                    chunkList4.i();
                    chunkList3.i();
                    int modifierCount = chunkList2.k;
                    if (modifierCount > 0) {
                        Object[] modifiers = chunkList2.d;
                        int modifierIndex = 0;
                        do {
                            z0.l_2 modifierNode = (y1.c_2) modifiers[modifierIndex];
                            x1.h_2 trackedValue2 = (x1.h_2) chunkList.d[modifierIndex];
                            if (modifierNode.Z) {
                                x1.d_2.b(modifierNode, trackedValue2, hashSet);
                            }
                        } while (++modifierIndex < modifierCount);
                    }
                    chunkList2.i();
                    chunkList.i();
                    // HashSet drops duplicates, so each collected node gets z0() once. The calls
                    // come in hash order, not in collection order.
                    Iterator changedIterator = hashSet.iterator();
                    while (changedIterator.hasNext()) {
                        ((y1.c_2) changedIterator.next()).z0();
                    }
                    return Unit.INSTANCE;
                case 22:
                    ((FragmentLambda) this.target).invoke();
                    return Unit.INSTANCE;
                case 23:
                    return (ViewModelStoreOwner) ((FragmentLambda) this.target).invoke();
                case 24:
                    // Cases 24 to 28 all delegate to a FragmentLazyProvider and differ only in the
                    // provider instance they hold.
                    return (ViewModelStoreOwner) ((FragmentLazyProvider) this.target).invoke();
                case 25:
                    return (ViewModelStoreOwner) ((FragmentLazyProvider) this.target).invoke();
                case 26:
                    return (ViewModelStoreOwner) ((FragmentLazyProvider) this.target).invoke();
                case 27:
                    return (ViewModelStoreOwner) ((FragmentLazyProvider) this.target).invoke();
                case 28:
                    return (ViewModelStoreOwner) ((FragmentLazyProvider) this.target).invoke();
                default:
                    DrawingViewModel drawingViewModel = (DrawingViewModel) this.target;
                    AnalyticsReporter analyticsReporter2 = drawingViewModel.analyticsManager;
                    // getClass() throws NullPointerException if analyticsManager is null, before
                    // the static report call runs.
                    analyticsReporter2.getClass();
                    AnalyticsReporter.reportSystemEvent(analyticsReporter2, R.string.event_key_snackbar_upload_a_font_button_click, null);
                    // The snackbar click is reported first, and then a ValueFlagEvent wrapping
                    // EmptyEventH is posted to errorLive.
                    drawingViewModel.errorLive.setValue(new ValueFlagEvent(new EmptyEventH()));
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Lets checked throwables leave invoke without being wrapped; the throw keeps the
            // compiler satisfied that this path ends.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so thrown propagates with its own type. The
     * RuntimeException return type exists only so callers can write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public DispatchLambda(int classId, Object target) {
        // Arity 0 matches Function0.
        super(0);
        this.classId = classId;
        this.target = target;
    }
}
