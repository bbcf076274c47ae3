/*
 * Immutable, parcelable description of one drawing block: its name, numeric id, reference count,
 * description, preview-icon flag and path, and a reserved-name flag. equals, hashCode and toString
 * all cover the same seven fields, so two instances built from the same values are interchangeable
 * as map keys. writeToParcel fixes the wire order that the CREATOR must read back field for field.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;
import strings.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BlockInfo implements Parcelable {

    /**
     * Reading must mirror writeToParcel exactly: long id, name, int refCount, description, int
     * icon flag, icon path, int reserved flag. Reordering on one side only scrambles the fields.
     */
    public static final Parcelable.Creator<BlockInfo> CREATOR = new ParcelFactory(2);

    public final String blockName;

    public final long blockId;

    public final String description;

    public final boolean hasPreviewIcon;

    public final int refCount;

    public final String previewIconPath;

    public final boolean hasReservedName;

    /**
     * Takes the id before refCount, which differs from the field declaration order. The three
     * strings are rejected when null, while the primitives need no check.
     */
    public BlockInfo(String blockName, long blockId, int refCount, String description, boolean hasPreviewIcon, String previewIconPath, boolean hasReservedName) {
        Intrinsics.checkNotNullParameter(blockName, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(previewIconPath, "previewIconPath");
        this.blockId = blockId;
        this.blockName = blockName;
        this.refCount = refCount;
        this.description = description;
        this.hasPreviewIcon = hasPreviewIcon;
        this.previewIconPath = previewIconPath;
        this.hasReservedName = hasReservedName;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockInfo)) {
            return false;
        }
        BlockInfo blockInfo = (BlockInfo) obj;
        if (this.blockId != blockInfo.blockId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.blockName, blockInfo.blockName)) {
            return false;
        }
        if (this.refCount != blockInfo.refCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, blockInfo.description)) {
            return false;
        }
        if (this.hasPreviewIcon != blockInfo.hasPreviewIcon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewIconPath, blockInfo.previewIconPath)) {
            return false;
        }
        if (this.hasReservedName != blockInfo.hasReservedName) {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same seven fields that equals compares, in the same order.
        int nameHash        = com.google.android.gms.internal.play_billing.j3_2.j(Long.hashCode(this.blockId) * 31 , this.blockName , 31);
        int descriptionHash = com.google.android.gms.internal.play_billing.j3_2.j(com.google.android.gms.internal.play_billing.j3_2.u(this.refCount, nameHash, 31), this.description, 31);
        // Booleans contribute 1 for true and 0 for false.
        int previewBit = this.hasPreviewIcon ? 1 : 0;
        int pathHash = com.google.android.gms.internal.play_billing.j3_2.j((descriptionHash + previewBit) * 31, this.previewIconPath, 31);
        int reservedBit = this.hasReservedName ? 1 : 0;
        return pathHash + reservedBit;
    }

    @Override
    public final String toString() {
        // Output starts with "Block(id=" rather than the class name, for example Block(id=7,
        // name=Door, refCount=2, ...).
        StringBuilder sb = new StringBuilder("Block(id=");
        sb.append( this.blockId);
        sb.append(", name=");
        sb.append(this.blockName);
        sb.append(", refCount=");
        sb.append(this.refCount);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", hasPreviewIcon=");
        sb.append(this.hasPreviewIcon);
        sb.append(", previewIconPath=");
        sb.append(this.previewIconPath);
        sb.append(", hasReservedName=");
        return StringUtils.appendBooleanAndChar(sb, this.hasReservedName, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.blockId);
        parcel.writeString(this.blockName);
        parcel.writeInt(this.refCount);
        parcel.writeString(this.description);
        // Booleans travel as the ints 1 or 0, so the reader must turn 1 back into true.
        parcel.writeInt(this.hasPreviewIcon ? 1 : 0);
        parcel.writeString(this.previewIconPath);
        parcel.writeInt(this.hasReservedName ? 1 : 0);
    }
}
