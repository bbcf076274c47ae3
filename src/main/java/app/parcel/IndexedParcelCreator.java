package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.cad.command.AgentDomain2;
import app.cad.command.DomainIdentifier2;

/**
 * A Parcelable.Creator shared by several types, the index picking the type. Index 29 is
 * AgentDomain2: its display name, then the identifier's own fields, as writeToParcel writes them.
 */
public final class IndexedParcelCreator implements Parcelable.Creator {
    public final int index;

    public IndexedParcelCreator(int index) {
        this.index = index;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.index) {
            case 29:
                // The name is read first, so it is held in a local before the identifier's reads.
                String displayName = parcel.readString();
                return new AgentDomain2(displayName, DomainIdentifier2.CREATOR.createFromParcel(parcel));
            default:
                throw new IllegalArgumentException("No parcelable type for index " + this.index);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.index) {
            case 29:
                return new AgentDomain2[size];
            default:
                throw new IllegalArgumentException("No parcelable type for index " + this.index);
        }
    }
}
