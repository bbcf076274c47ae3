/*
 * Wraps one ConsentCopies under the single serial element "consentCopy".
 * ConsentCopiesRemoteSerializer decodes it through the mask constructor, and the wrapper is
 * compared, hashed and printed by that inner value alone.
 */
package consent.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@up.g_2
public final class ConsentCopiesRemote {
    public static final ConsentCopiesRemoteCompanion Companion = new ConsentCopiesRemoteCompanion();
    public final ConsentCopies consentCopy;

    /**
     * i is the mask built by ConsentCopiesRemoteSerializer.deserialize: 1 when consentCopy was
     * read, 0 otherwise.
     */
    public ConsentCopiesRemote(int i, ConsentCopies consentCopies) {
        // Bit 0 must be set, so decoded input without consentCopy is passed to throwMissingFieldException.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, ConsentCopiesRemoteSerializer.descriptor);
            throw null;
        }
        this.consentCopy = consentCopies;
    }

    /** The serializer of the companion, typed for Kotlin callers. */
    public static KSerializer<ConsentCopiesRemote> serializer() {
        return (KSerializer<ConsentCopiesRemote>) Companion.serializer();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsentCopiesRemote)) {
            return false;
        }
        // Delegates to ConsentCopies.equals, so two wrappers match when all eight inner fields
        // match.
        return Intrinsics.areEqual(this.consentCopy, ((ConsentCopiesRemote) obj).consentCopy);
    }

    @Override
    public final int hashCode() {
        return this.consentCopy.hashCode();
    }

    @Override
    public final String toString() {
        return "ConsentCopiesRemote(consentCopy=" + this.consentCopy + ")";
    }
}
