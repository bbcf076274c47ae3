/*
 * Holds a display name paired with a DomainIdentifier2 as an immutable Parcelable value. Its
 * equality, hash and text form all use both fields. writeToParcel sends the name first and then
 * lets the identifier append its own fields, and CREATOR turns that stream back into an object.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.parcel.IndexedParcelCreator;

public final class AgentDomain2 implements Parcelable {
    /**
     * Reading is left to a shared IndexedParcelCreator built with 29. Whatever it does has to read
     * the string and then the identifier, in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AgentDomain2> CREATOR = new IndexedParcelCreator(29);
    public final String displayName;
    public final DomainIdentifier2 identifier;

    public AgentDomain2(String displayName, DomainIdentifier2 identifier) {
        // Both fields are rejected when null, so equals, hashCode and writeToParcel can use them
        // without null checks.
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        this.displayName = displayName;
        this.identifier = identifier;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgentDomain2)) {
            return false;
        }
        AgentDomain2 agentDomain2 = (AgentDomain2) obj;
        return Intrinsics.areEqual(this.displayName, agentDomain2.displayName) && Intrinsics.areEqual(this.identifier, agentDomain2.identifier);
    }

    public final int hashCode() {
        // The name hash is multiplied by 31 and the identifier hash is added. With hashes 2 and 5
        // the result is 67, and int overflow simply wraps.
        return this.identifier.hashCode() + (this.displayName.hashCode() * 31);
    }

    public final String toString() {
        return "AgentDomain(displayName=" + this.displayName + ", identifier=" + this.identifier + ")";
    }

    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.displayName);
        // The identifier writes its fields straight after the name, with no marker between them.
        this.identifier.writeToParcel(out, flags);
    }
}
