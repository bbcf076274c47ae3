/*
 * Value object describing an info bar: message data, a message text id, optional button texts, an
 * auto-dismiss duration, cancelability and a style. The constructor takes a defaults mask that can
 * null out either button text and alone decides cancelability. After that the fields never change.
 * equals, hashCode and toString all cover the same seven fields, so instances built from the same
 * values compare equal and hash alike.
 */
package app.cloud2;

import app.infobar.InfoBarMessageData;
import com.google.android.gms.internal.play_billing.j3_2;
import kotlin.jvm.internal.Intrinsics;

public final class InfoBarFields {
    public static final InfoBarFieldsCompanion Companion = new InfoBarFieldsCompanion();
    public final InfoBarMessageData infoBarMessageData;
    public final int messageText;
    public final Integer negativeButtonText;
    public final long autoDismissDuration;
    public final Integer positiveButtonText;
    public final boolean cancelable;
    public final InfoBarStyle infoBarType;

    public InfoBarFields(final InfoBarMessageData infoBarMessageData,
                         final int messageText,
                         final Integer negativeButtonText,
                         final long autoDismissDuration,
                         final Integer positiveButtonText,
                         final InfoBarStyle infoBarType,
                         final int defaultsMask) {
        Intrinsics.checkNotNullParameter(infoBarMessageData, "infoBarMessageData");
        // bits of defaultsMask select the default values
        final Integer negative = (defaultsMask & 4) != 0 ? null : negativeButtonText;
        final Integer positive = (defaultsMask & 0x10) != 0 ? null : positiveButtonText;
        // Cancelability has no parameter of its own: mask 0x20 gives true, and any mask without
        // that bit gives false.
        final boolean cancelable = (defaultsMask & 0x20) != 0;

        this.infoBarMessageData = infoBarMessageData;
        this.messageText = messageText;
        this.negativeButtonText = negative;
        this.autoDismissDuration = autoDismissDuration;
        this.positiveButtonText = positive;
        this.cancelable = cancelable;
        // infoBarType has no null check, but hashCode dereferences it, so it must be non-null
        // before hashing.
        this.infoBarType = infoBarType;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InfoBarFields)) {
            return false;
        } else {
            final InfoBarFields fields = (InfoBarFields)other;
            if (!Intrinsics.areEqual(this.infoBarMessageData, fields.infoBarMessageData)) {
                return false;
            } else if (this.messageText != fields.messageText) {
                return false;
            } else if (!Intrinsics.areEqual(this.negativeButtonText, fields.negativeButtonText)) {
                return false;
            } else if (this.autoDismissDuration != fields.autoDismissDuration) {
                return false;
            } else if (!Intrinsics.areEqual(this.positiveButtonText, fields.positiveButtonText)) {
                return false;
            } else if (this.cancelable != fields.cancelable) {
                return false;
            } else {
                // The style is compared with ==, by reference.
                return this.infoBarType == fields.infoBarType;
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash is built field by field in the order equals uses, multiplying by 31 between
        // steps. Null buttons add 0, and cancelable adds 1 or 0.
        int hash = this.infoBarMessageData.hashCode() * 31;
        hash = j3_2.u(this.messageText, hash, 31);
        final Integer negative = this.negativeButtonText;
        hash = (hash + (negative == null ? 0 : negative.hashCode())) * 31;
        hash = j3_2.k(this.autoDismissDuration, hash, 31);
        final Integer positive = this.positiveButtonText;
        hash = (hash + (positive != null ? positive.hashCode() : 0)) * 31;
        hash = (hash + (this.cancelable ? 1 : 0)) * 31;
        return this.infoBarType.hashCode() + hash;
    }

    @Override
    public String toString() {
        // The printed label is CanvasInfoBarFields, not the class name.
        return "CanvasInfoBarFields(infoBarMessageData=" + this.infoBarMessageData + ", messageText=" + this.messageText + ", negativeButtonText=" + this.negativeButtonText + ", autoDismissDuration=" + this.autoDismissDuration + ", positiveButtonText=" + this.positiveButtonText + ", cancelable=" + this.cancelable + ", infoBarType=" + this.infoBarType + ')';
    }


}
