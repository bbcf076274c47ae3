/*
 * Decides which info bar messages enter the shared priority queue, and turns the record chosen for
 * display into the banner settings the UI needs. For a plot type, showMessage first calls
 * removeMessage once for each of the four plot types. It then ignores exact duplicates and
 * replaces a stale record of the same type. Next it stamps the new record with the next creation
 * number and asks the queue to republish its head. dismissMessage takes a type out and switches
 * the queue to publishing on its own, and the constructor builds currentMessageLiveData from the
 * queue's currentMessage.
 */
package app.infobar;

import androidx.lifecycle.d1_2;
import androidx.lifecycle.j0_2;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;

import kotlin.NoWhenBranchMatchedException;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.data.prefs.FeatureFlagStore;

import app.settings.flags.FeatureFlag;
import app.settings.flags.FeatureFlagManager;
import app.cloud2.InfoBarFields;
import app.cloud2.InfoBarStyle;
import app.ui.motion.DispatchLambda;
import app.product.ProductFlags;
import kotlin.jvm.internal.Intrinsics;

public final class InfoBarMessageManager {
    public final FeatureFlagManager featureFlagManager;
    public final j0_2 currentMessageLiveData;
    public final InfoBarPriorityQueue queue;

    /**
     * Kotlin default-argument bridge: mask bit 2 nulls extraInfo and bit 4 nulls
     * additionalMessageString, so mask 6 clears both and mask 0 passes the arguments unchanged;
     * other bits are ignored.
     */
    public static void showMessage$default(InfoBarMessageManager manager, MessageType messageType, String extraInfo, String additionalMessageString, int mask) {
        if ((mask & 2) != 0) {
            extraInfo = null;
        }
        if ((mask & 4) != 0) {
            additionalMessageString = null;
        }
        manager.showMessage(messageType, extraInfo, additionalMessageString);
    }

    /** showMessage with the Kotlin default-argument mask, under the name its Java callers use. */
    public static void showMessage(InfoBarMessageManager manager, MessageType messageType, String extraInfo, String additionalMessageString, int mask) {
        showMessage$default(manager, messageType, extraInfo, additionalMessageString, mask);
    }

    public InfoBarMessageManager(InfoBarPriorityQueue infoBarPriorityQueue, FeatureFlagManager featureFlagManager) {
        Intrinsics.checkNotNullParameter(infoBarPriorityQueue, "infoBarPriorityQueue");
        Intrinsics.checkNotNullParameter(featureFlagManager, "featureFlagManager");
        this.queue = infoBarPriorityQueue;
        this.featureFlagManager = featureFlagManager;
        // Built from the queue's currentMessage together with a DispatchLambda that holds this
        // manager.
        this.currentMessageLiveData = d1_2.j(infoBarPriorityQueue.currentMessage, new DispatchLambda(26, this));
    }

    public final void showMessage(MessageType messageType, String extraInfo, String additionalMessageString) {
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        // A new plot message replaces any queued plot message.
        if (CollectionsKt.listOf(new MessageType[]{MessageType.PLOT_IN_PROGRESS, MessageType.PLOT_COMPLETED, MessageType.PLOT_FAILED, MessageType.PLOT_NO_NETWORK}).contains(messageType)) {
            // removeMessage matches by priority rather than exact type and removes at most one
            // record per call. Each of these four calls therefore takes out the first queued
            // record sharing that plot type's priority, then refreshes the current message.
            for (MessageType plotType : (List<MessageType>) CollectionsKt.listOf(new MessageType[]{MessageType.PLOT_IN_PROGRESS, MessageType.PLOT_COMPLETED, MessageType.PLOT_FAILED, MessageType.PLOT_NO_NETWORK})) {
                this.queue.removeMessage(plotType);
            }
        }
        InfoBarPriorityQueue infoBarPriorityQueue = this.queue;
        PriorityQueue<InfoBarMessageData> priorityQueue = infoBarPriorityQueue.messages;
        // Exact-duplicate check: a queued record with the same type and equal extraInfo, where two
        // nulls count as equal, makes the call return without touching the queue or the shown
        // message.
        Iterator<InfoBarMessageData> it = priorityQueue.iterator();
        InfoBarMessageData existing;
        while (true) {
            if (!it.hasNext()) {
                existing = null;
                break;
            }
            existing = it.next();
            if (existing.messageType == messageType && Intrinsics.areEqual(existing.extraInfo, extraInfo)) {
                break;
            }
        }
        if (existing != null) {
            return;
        }
        // Looks for one same-type record to replace. The test compares the new extraInfo with the
        // shown message's extraInfo, not with the queued record's: if they differ, the first
        // same-type record met is taken, and if they match, nothing is taken. PriorityQueue
        // iteration is not in priority order, so first here means first in the heap's internal
        // layout. Example: shown T/a, queued T/b, new T/c: a differs from c, so T/b is removed
        // before T/c is added.
        Iterator<InfoBarMessageData> sameTypeIterator = priorityQueue.iterator();
        InfoBarMessageData stale;
        while (true) {
            if (!sameTypeIterator.hasNext()) {
                stale = null;
                break;
            }
            stale = sameTypeIterator.next();
            if (stale.messageType != messageType) {
                continue;
            }
            InfoBarMessageData shown = (InfoBarMessageData) infoBarPriorityQueue.currentMessage.e();
            if (!Intrinsics.areEqual(shown != null ? shown.extraInfo : null, extraInfo)) {
                break;
            }
        }
        // When no record was picked, stale is null and PriorityQueue.remove(null) returns false,
        // leaving the queue unchanged.
        priorityQueue.remove(stale);
        // The counter is bumped before use, so the first record gets order 1 and each later one a
        // larger number, which breaks ties within a priority level by age.
        int order = infoBarPriorityQueue.creationCounter + 1;
        infoBarPriorityQueue.creationCounter = order;
        priorityQueue.add(new InfoBarMessageData(messageType, extraInfo, order, additionalMessageString));
        // Even a forced refresh publishes the queue's head, which can be another record with a
        // lower level than the one just added.
        InfoBarMessageData shownForType = (InfoBarMessageData) infoBarPriorityQueue.currentMessage.e();
        boolean sameType = (shownForType != null ? shownForType.messageType : null) == messageType;
        InfoBarMessageData shownForExtra = (InfoBarMessageData) infoBarPriorityQueue.currentMessage.e();
        boolean sameExtra = Intrinsics.areEqual(shownForExtra != null ? shownForExtra.extraInfo : null, extraInfo);
        int newPriority = messageType.priority.level;
        InfoBarMessageData shownForPriority = (InfoBarMessageData) infoBarPriorityQueue.currentMessage.e();
        // With nothing shown the fallback is Integer.MAX_VALUE, so any new level is <= it and the
        // refresh is forced. Example: shown level 3, new level 1 forces a refresh; new level 5
        // does not, and the head is then published only if the queue is already active.
        int shownPriority = shownForPriority != null && shownForPriority.messageType != null ? shownForPriority.messageType.priority.level : Integer.MAX_VALUE;
        // Force a refresh when the shown message has this type with other extra info, or the new one ranks at least as high.
        infoBarPriorityQueue.refreshCurrent((sameType && !sameExtra) || newPriority <= shownPriority);
    }

    /**
     * When a type is given, removes the first queued record sharing that type's priority, and
     * makes sure the queue publishes. If the queue is already active, removeMessage has already
     * republished the head. Otherwise the first call marks it active, and this refresh and every
     * later change publish without being forced. A null type only performs that activation.
     */
    public final void dismissMessage(MessageType messageType) {
        InfoBarPriorityQueue infoBarPriorityQueue = this.queue;
        if (messageType != null) {
            infoBarPriorityQueue.removeMessage(messageType);
        }
        if (infoBarPriorityQueue.isActive) {
            return;
        }
        infoBarPriorityQueue.isActive = true;
        infoBarPriorityQueue.refreshCurrent(false);
    }

    /**
     * Maps a record to its banner settings by the ordinal of its MessageType, so the cases depend
     * on the enum's declaration order: reordering or inserting constants changes which banner each
     * type gets. Each case passes the record, the main text resource, an optional second text
     * resource, a long value, an optional third text resource, a style and an int.
     */
    public final InfoBarFields createBannerConfig(InfoBarMessageData infoBarMessageData) {
        InfoBarFields infoBarFields;
        InfoBarFields result;
        Integer buyNow = Integer.valueOf(R.string.buy_now);
        switch (infoBarMessageData.messageType.ordinal()) {
            case 0:
                result = new InfoBarFields(infoBarMessageData, Integer.valueOf((int) R.string.infobar_locating_xrefs), null, 5000L, null, InfoBarStyle.INFO, 52);
                break;
            case 1:
                result = new InfoBarFields(infoBarMessageData, Integer.valueOf((int) R.string.infobar_resolved_xrefs), null, 5000L, null, InfoBarStyle.SUCCESS, 52);
                break;
            case 2:
                result = new InfoBarFields(infoBarMessageData, Integer.valueOf((int) R.string.infobar_missing_xrefs), null, 7000L, null, InfoBarStyle.WARNING, 52);
                break;
            case 3:
                result = new InfoBarFields(infoBarMessageData, Integer.valueOf((int) R.string.infobar_xref_auto_not_supported), null, 15000L, null, InfoBarStyle.WARNING, 52);
                break;
            case 4:
                result = new InfoBarFields(infoBarMessageData, Integer.valueOf((int) R.string.infobar_missing_fonts), Integer.valueOf((int) R.string.learnMore), 15000L, Integer.valueOf((int) R.string.uploadFonts), InfoBarStyle.WARNING, 32);
                break;
            case 5:
                result = new InfoBarFields(infoBarMessageData, Integer.valueOf((int) R.string.infobar_dxf_editing_blocked), null, 7000L, null, InfoBarStyle.WARNING, 52);
                break;
            case 6:
                result = new InfoBarFields(infoBarMessageData, Integer.valueOf((int) R.string.infobar_drawing_copied), null, 7000L, null, InfoBarStyle.INFO, 52);
                break;
            case 7:
            // Ordinals 7 and 13 share one banner.
            case 13:
                result = new InfoBarFields(infoBarMessageData, Integer.valueOf((int) R.string.infobar_shared_view_only), null, 7000L, null, InfoBarStyle.INFO, 52);
                break;
            case 8:
                result = new InfoBarFields(infoBarMessageData, Integer.valueOf((int) R.string.shareLink_ACC_viewOnlyReason_source), null, -1L, null, InfoBarStyle.INFO, 52);
                break;
            case 9:
                // The text depends on ProductFlags.isFormaDM, read each time a banner is built.
                result = new InfoBarFields(infoBarMessageData, Integer.valueOf(ProductFlags.isFormaDM ? R.string.shareLink_formaDM_viewOnlyReason_noPermission : R.string.shareLink_ACC_viewOnlyReason_noPermission), null, -1L, null, InfoBarStyle.INFO, 52);
                break;
            case 10:
                result = new InfoBarFields(infoBarMessageData, Integer.valueOf((int) R.string.infobar_incompatible_objects), null, 7000L, null, InfoBarStyle.WARNING, 52);
                break;
            case 11:
                result = new InfoBarFields(infoBarMessageData, Integer.valueOf((int) R.string.trace_save_blocked_message), null, 7000L, null, InfoBarStyle.WARNING, 52);
                break;
            case 12:
                result = new InfoBarFields(infoBarMessageData, Integer.valueOf((int) R.string.adskDrivePermissionErrorTitle), Integer.valueOf((int) R.string.learnMore), 7000L, Integer.valueOf((int) R.string.ok), InfoBarStyle.WARNING, 32);
                break;
            case 14:
                result = new InfoBarFields(infoBarMessageData, Integer.valueOf((int) R.string.canvas_file_locked_banner), null, -1L, null, InfoBarStyle.INFO, 52);
                break;
            case 15:
                result = new InfoBarFields(infoBarMessageData, Integer.valueOf((int) R.string.infobar_upgrade_subscription), null, -1L, Integer.valueOf((int) R.string.infobar_upgrade_buy_now), InfoBarStyle.INFO, 36);
                break;
            case 16:
                result = new InfoBarFields(infoBarMessageData, Integer.valueOf((int) R.string.infobar_subscription_benefit), Integer.valueOf((int) R.string.learnMore), 15000L, null, InfoBarStyle.INFO, 48);
                break;
            case 17:
                result = new InfoBarFields(infoBarMessageData, Integer.valueOf((int) R.string.banner_unable_to_verify_subscription_message), null, -1L, null, InfoBarStyle.WARNING, 20);
                break;
            case 18: {
                FeatureFlag flag = FeatureFlag.KNOW_YOUR_OFFERING;
                // The second text is set only when the KNOW_YOUR_OFFERING flag's raw value is
                // true, otherwise it is null; the raw value is cast to Boolean, so the flag must
                // hold a Boolean.
                Integer knowYourOffering = ((Boolean) ((FeatureFlagStore) this.featureFlagManager).getRawValue(flag)).booleanValue() ? Integer.valueOf((int) R.string.infobar_btn_know_your_offering) : null;
                result = new InfoBarFields(infoBarMessageData, Integer.valueOf((int) R.string.file_manager_trial_banner_text), knowYourOffering, -1L, buyNow, InfoBarStyle.INFO, 32);
                break;
            }
            case 19:
                result = new InfoBarFields(infoBarMessageData, Integer.valueOf((int) R.string.infobar_learn_material), Integer.valueOf((int) R.string.infobar_btn_learn_material), -1L, buyNow, InfoBarStyle.INFO, 32);
                break;
            case 20:
                result = new InfoBarFields(infoBarMessageData, Integer.valueOf((int) R.string.plot_pdf_generating), null, -1L, null, InfoBarStyle.INFO, 52);
                break;
            case 21:
                result = new InfoBarFields(infoBarMessageData, Integer.valueOf((int) R.string.plot_pdf_ready), null, -1L, Integer.valueOf((int) R.string.share_or_save_to_device), InfoBarStyle.SUCCESS, 36);
                break;
            case 22:
                infoBarFields = new InfoBarFields(infoBarMessageData, Integer.valueOf((int) R.string.plot_pdf_failed_to_generate), null, -1L, null, InfoBarStyle.ERROR, 52);
                result = infoBarFields;
                break;
            case 23:
                result = new InfoBarFields(infoBarMessageData, Integer.valueOf((int) R.string.plot_error_no_internet), null, 7000L, Integer.valueOf((int) R.string.btnSettings), InfoBarStyle.WARNING, 36);
                break;
            case 24:
                result = new InfoBarFields(infoBarMessageData, Integer.valueOf((int) R.string.shareLink_ACC_markupAvailable), null, -1L, Integer.valueOf((int) R.string.shareLink_ACC_markupSendURL), InfoBarStyle.INFO, 36);
                break;
            case 25:
                infoBarFields = new InfoBarFields(infoBarMessageData, Integer.valueOf((int) R.string.shareLink_ACC_markupTraceOpenFailed_title), null, -1L, null, InfoBarStyle.WARNING, 52);
                result = infoBarFields;
                break;
            default:
                // Reached for any ordinal above 25, so a new MessageType constant needs its own
                // case here.
                throw new NoWhenBranchMatchedException();
        }
        return result;
    }
}
