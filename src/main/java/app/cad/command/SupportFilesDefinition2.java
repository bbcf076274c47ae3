/*
 * Holds in final fields a staging flag, two token records, a provider domain, a list of support
 * file locations, a provider id and a list of relative paths. Equality compares all seven fields
 * by value, and hashCode folds them in the same order. writeToParcel writes them in declaration
 * order, with the nested records inline and the two lists as counted sequences, so a reader must
 * follow the same layout.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SupportFilesDefinition2 implements Parcelable {
    public static final Parcelable.Creator<SupportFilesDefinition2> CREATOR = new ModelCreator(22);
    public final boolean isStaging;
    public final AgentTokenInfo providerToken;
    public final AgentDomain2 providerDomain;
    public final AgentTokenInfo oxygenToken;
    /**
     * Typed as Object, but the constructor only accepts a List. writeToParcel casts it back to
     * List and each element to SupportFileLocation2, so any other element type throws
     * ClassCastException when parcelled.
     */
    public final Object supportFileLocations;
    public final String providerId;
    /**
     * Written with writeStringList, so its elements must be strings.
     */
    public final List hostDrawingsRelativePath;

    public SupportFilesDefinition2(boolean isStaging, AgentTokenInfo providerToken, AgentDomain2 providerDomain, AgentTokenInfo oxygenToken, List supportFileLocations, String providerId, List hostDrawingsRelativePath) {
        Intrinsics.checkNotNullParameter(providerToken, "providerToken");
        Intrinsics.checkNotNullParameter(providerDomain, "providerDomain");
        Intrinsics.checkNotNullParameter(oxygenToken, "oxygenToken");
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        Intrinsics.checkNotNullParameter(hostDrawingsRelativePath, "hostDrawingsRelativePath");
        this.isStaging = isStaging;
        this.providerToken = providerToken;
        this.providerDomain = providerDomain;
        this.oxygenToken = oxygenToken;
        this.supportFileLocations = supportFileLocations;
        this.providerId = providerId;
        this.hostDrawingsRelativePath = hostDrawingsRelativePath;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SupportFilesDefinition2) {
            SupportFilesDefinition2 supportFilesDefinition = (SupportFilesDefinition2) obj;
            // Both lists use list equality, which is element by element and order-sensitive.
            if (this.isStaging == supportFilesDefinition.isStaging && Intrinsics.areEqual(this.providerToken, supportFilesDefinition.providerToken) && Intrinsics.areEqual(this.providerDomain, supportFilesDefinition.providerDomain) && Intrinsics.areEqual(this.oxygenToken, supportFilesDefinition.oxygenToken) && this.supportFileLocations.equals(supportFilesDefinition.supportFileLocations) && Intrinsics.areEqual(this.providerId, supportFilesDefinition.providerId) && Intrinsics.areEqual(this.hostDrawingsRelativePath, supportFilesDefinition.hostDrawingsRelativePath)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the flag as 1 or 0 and multiplies the running value by 31 before adding each
        // following hash; the relative path list's hash is added last, outside the nested call.
        return this.hostDrawingsRelativePath.hashCode() + com.google.android.gms.internal.play_billing.j3_2.j((this.supportFileLocations.hashCode() + ((this.oxygenToken.hashCode() + ((this.providerDomain.hashCode() + ((this.providerToken.hashCode() + ((this.isStaging ? 1 : 0) * 31)) * 31)) * 31)) * 31)) * 31, this.providerId, 31);
    }

    @Override
    public final String toString() {
        return "SupportFilesDefinition(isStaging=" + this.isStaging + ", providerToken=" + this.providerToken + ", providerDomain=" + this.providerDomain + ", oxygenToken=" + this.oxygenToken + ", supportFileLocations=" + this.supportFileLocations + ", providerId=" + this.providerId + ", hostDrawingsRelativePath=" + this.hostDrawingsRelativePath + ')';
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.isStaging ? 1 : 0);
        // Token and domain records write themselves inline, with no class name, so a reader must
        // know their types at this fixed position.
        this.providerToken.writeToParcel(parcel, i);
        this.providerDomain.writeToParcel(parcel, i);
        this.oxygenToken.writeToParcel(parcel, i);
        Object locations = this.supportFileLocations;
        // The location count goes first so a reader knows how many records follow; an empty list
        // writes 0 and no records.
        parcel.writeInt(((List) locations).size());
        Iterator it = ((List) locations).iterator();
        while (it.hasNext()) {
            ((SupportFileLocation2) it.next()).writeToParcel(parcel, i);
        }
        parcel.writeString(this.providerId);
        parcel.writeStringList(this.hostDrawingsRelativePath);
    }
}
