/*
 * Immutable record of one queued info bar message: its type, optional extra info, the order it was
 * created in and an optional extra text. Its ordering puts lower priority levels first and, within
 * a level, older messages first, so a PriorityQueue of these records hands back the message to
 * show next. Equality and hashing instead cover all four fields.
 */
package app.infobar;

import com.google.android.gms.internal.play_billing.j3_2;

import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class InfoBarMessageData implements Comparable {
    public final String additionalMessageString;
    public final String extraInfo;
    /**
     * Taken from a counter that the queue's owner increments before each add, so later messages
     * get larger numbers.
     */
    public final int messageCreationOrder;
    public final MessageType messageType;

    public InfoBarMessageData(MessageType messageType, String extraInfo, int messageCreationOrder, String additionalMessageString) {
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        this.messageType = messageType;
        this.extraInfo = extraInfo;
        this.messageCreationOrder = messageCreationOrder;
        this.additionalMessageString = additionalMessageString;
    }

    @Override
    public final int compareTo(Object object) {
        InfoBarMessageData other = (InfoBarMessageData) object;
        Intrinsics.checkNotNullParameter(other, "other");
        int priority = this.messageType.priority.level;
        int otherPriority = other.messageType.priority.level;
        // Example: levels 1 and 2 give -1, so the level-1 message sorts ahead; two level-2
        // messages created 3rd and 5th give -2, so the older one comes first.
        return priority != otherPriority ? priority - otherPriority : this.messageCreationOrder - other.messageCreationOrder;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InfoBarMessageData)) {
            return false;
        }
        InfoBarMessageData infoBarMessageData = (InfoBarMessageData) object;
        return messageType == infoBarMessageData.messageType && Intrinsics.areEqual(extraInfo, infoBarMessageData.extraInfo) && messageCreationOrder == infoBarMessageData.messageCreationOrder && Intrinsics.areEqual(additionalMessageString, infoBarMessageData.additionalMessageString);
    }

    @Override
    public final int hashCode() {
        // Null strings count as 0, and the fields are combined in the same set that equals
        // compares.
        int hashCode = messageType.hashCode() * 31;
        String extraInfo = this.extraInfo;
        int withExtra = (hashCode + (extraInfo == null ? 0 : extraInfo.hashCode())) * 31;
        int withOrder = j3_2.u(messageCreationOrder, withExtra, 31);
        String additional = this.additionalMessageString;
        return withOrder + (additional != null ? additional.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringHelpers.appendStringAndChar(new StringBuilder("InfoBarMessageData(messageType=").append(messageType).append(", extraInfo=").append(extraInfo)
                .append(", messageCreationOrder=").append(messageCreationOrder).append(", additionalMessageString="), additionalMessageString, ')');
    }
}
