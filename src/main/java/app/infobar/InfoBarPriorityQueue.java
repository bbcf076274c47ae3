/*
 * Holds the pending info bar records in priority order, together with the record currently
 * published for display. The PriorityQueue uses InfoBarMessageData's ordering, so peek yields the
 * lowest-level, oldest record. InfoBarMessageManager writes the shared state creationCounter and
 * isActive, and isActive decides whether refreshCurrent publishes without being forced.
 */
package app.infobar;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.k0_2;

import java.util.Iterator;
import java.util.PriorityQueue;

import kotlin.jvm.internal.Intrinsics;

public final class InfoBarPriorityQueue {
    public final PriorityQueue<InfoBarMessageData> messages = new PriorityQueue<>();
    public final k0_2 currentMessage = new k0_2();
    public int creationCounter;
    public boolean isActive;

    // Removes the first queued message whose type has the same priority as the given type.
    public final void removeMessage(MessageType messageType) {
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        Iterator<InfoBarMessageData> it = messages.iterator();
        InfoBarMessageData match;
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            if (match.messageType.priority == messageType.priority) {
                break;
            }
        }
        messages.remove(match);
        refreshCurrent(false);
    }

    public final void refreshCurrent(boolean force) {
        if (isActive || force) {
            InfoBarMessageData infoBarMessageData = messages.peek();
            k0_2 liveData = currentMessage;
            // An empty queue peeks null, which clears the current message; an equal value is not
            // set again.
            if (!Intrinsics.areEqual(liveData.e(), infoBarMessageData)) {
                liveData.setValue(infoBarMessageData);
            }
        }
    }
}
