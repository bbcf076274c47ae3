/*
 * Holds one consent entry read through kotlinx.serialization, with value-based equality, hashing
 * and a readable string form. ConsentCopySerializer decodes the elements and records which ones
 * appeared in a bit mask. It passes the values and the mask to the mask constructor, which rejects
 * missing required elements and fills in defaults for absent optional ones. When encoding, the
 * serializer reads the fields directly and skips values that still equal those defaults. The
 * static serializer() and the Companion both return the same serializer instance.
 */
package consent.model;

import com.google.android.gms.internal.play_billing.FileActionsFactory;

import kotlin.jvm.internal.Intrinsics;
import app.checks.StringConcat;

import strings.StringBuilders;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class ConsentCopy {
    /**
     * Gives Kotlin-style access to the serializer. The static serializer() below goes through it
     * and casts the result to the typed KSerializer.
     */
    public static final ConsentCopyCompanion Companion = new ConsentCopyCompanion();
    public final String consentDesc;
    public final String consentId;
    public final String consentName;
    public final String consentText;
    public final boolean display;
    /**
     * enabled and prechecked are the only non-final fields, so they can change after decoding.
     * equals and hashCode read their current values, so a hash taken earlier stops matching once
     * either one changes.
     */
    public boolean enabled;
    public final long order;
    public boolean prechecked;
    public final boolean required;

    /** The serializer of the companion, typed for Kotlin callers. */
    public static kotlinx.serialization.KSerializer<ConsentCopy> serializer() {
        return (kotlinx.serialization.KSerializer<ConsentCopy>) Companion.serializer();
    }

    /**
     * Called by ConsentCopySerializer.deserialize. Bit 1 << n of i says descriptor element n was
     * decoded: 1 consentDesc, 2 consentId, 4 consentName, 8 consentText, 16 display, 32 enabled,
     * 64 order, 128 prechecked, 256 required.
     */
    public ConsentCopy(int i, String consentDesc, String consentId, String consentName, String consentText, boolean display, boolean enabled, long order, boolean prechecked, boolean required) {
        // consentId, consentName, consentText and order must have been read
        if (78 != (i & 78)) {
            // Example: with only consentId, consentName, consentText and order present, i is
            // 2|4|8|64 = 78 and the check passes. If order is absent, i is 14, 14 & 78 is 14, and
            // the missing-field exception is thrown.
            PluginExceptionsKt.throwMissingFieldException(i, 78, ConsentCopySerializer.descriptor);
            // throwMissingFieldException throws, so this line is not reached. It ends the path so
            // the final fields need no assignment on it.
            throw null;
        }
        if ((i & 1) == 0) {
            this.consentDesc = null;
        } else {
            this.consentDesc = consentDesc;
        }
        this.consentId = consentId;
        this.consentName = consentName;
        this.consentText = consentText;
        // An absent display or enabled becomes true here, not the false that the decoder's locals
        // start with.
        if ((i & 16) == 0) {
            this.display = true;
        } else {
            this.display = display;
        }
        if ((i & 32) == 0) {
            this.enabled = true;
        } else {
            this.enabled = enabled;
        }
        this.order = order;
        // An absent prechecked or required becomes false.
        if ((i & 128) == 0) {
            this.prechecked = false;
        } else {
            this.prechecked = prechecked;
        }
        if ((i & 256) == 0) {
            this.required = false;
        } else {
            this.required = required;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsentCopy)) {
            return false;
        }
        ConsentCopy consentCopy = (ConsentCopy) obj;
        // Compares every field, including the mutable ones. Strings are compared null-safely
        // through Intrinsics.areEqual, so two null consentDesc values count as equal.
        if (!Intrinsics.areEqual(this.consentDesc, consentCopy.consentDesc) || !Intrinsics.areEqual(this.consentId, consentCopy.consentId) || !Intrinsics.areEqual(this.consentName, consentCopy.consentName) || !Intrinsics.areEqual(this.consentText, consentCopy.consentText) || this.display != consentCopy.display || this.enabled != consentCopy.enabled || this.order != consentCopy.order || this.prechecked != consentCopy.prechecked || this.required != consentCopy.required) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String consentDesc = this.consentDesc;
        // Combines consentDesc (0 when null), consentId, consentName, consentText, display,
        // enabled, order and prechecked in declaration order, passing 31 to each helper, then adds
        // the hash of required last.
        return Boolean.hashCode(this.required) + StringConcat.hashBoolean(FileActionsFactory.hashLong(this.order, StringConcat.hashBoolean(StringConcat.hashBoolean(FileActionsFactory.hashString(FileActionsFactory.hashString(FileActionsFactory.hashString((consentDesc == null ? 0 : consentDesc.hashCode()) * 31, this.consentId, 31), this.consentName, 31), this.consentText, 31), 31, this.display), 31, this.enabled), 31), 31, this.prechecked);
    }

    @Override
    public final String toString() {
        boolean display = this.display;
        boolean enabled = this.enabled;
        long order = this.order;
        boolean prechecked = this.prechecked;
        boolean required = this.required;
        // Produces ConsentCopy(consentDesc=…, consentId=…, …, required=…) with the fields in
        // declaration order. The text is split across helper calls before the plain appends that
        // follow.
        StringBuilder builder = StringBuilders.startBuilder("ConsentCopy(consentDesc=", this.consentDesc, ", consentId=", this.consentId, ", consentName=");
        StringConcat.appendStrings(builder, this.consentName, ", consentText=", this.consentText, ", display=");
        FileActionsFactory.appendBooleans(builder, display, ", enabled=", enabled, ", order=");
        builder.append(order);
        builder.append(", prechecked=");
        builder.append(prechecked);
        builder.append(", required=");
        builder.append(required);
        builder.append(")");
        return builder.toString();
    }
}
