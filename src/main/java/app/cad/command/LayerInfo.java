/*
 * Snapshot of one drawing layer in final fields: an id, name, color, description, eleven state
 * flags and four style strings. Values come in only through the constructor, which rejects null
 * for the color and every string field, so later methods use them without null checks. equals,
 * hashCode and toString all walk the fields in declaration order. writeToParcel flattens them in
 * that same order for the platform's Parcel, so the object can pass between components.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class LayerInfo implements Parcelable {
    /**
     * Rebuilding from a Parcel goes through a shared creator chosen by this argument; reading must
     * follow writeToParcel's order exactly, since Parcel data carries no field names.
     */
    public static final Parcelable.Creator<LayerInfo> CREATOR = new ParcelFactory(17);
    /**
     * Numeric id; it is the first field compared in equals and the seed of hashCode.
     */
    public final long id;
    public final String name;
    public final AcadColor color;
    public final String description;
    /**
     * The eleven flags are independent values; nothing in this class checks them against each
     * other, so combinations such as isCurrent true with canBeCurrent false are kept as given.
     */
    public final boolean isCurrent;
    public final boolean canBeCurrent;
    public final boolean isDeletable;
    public final boolean isDependent;
    public final boolean isFrozen;
    public final boolean isInUse;
    public final boolean isLocked;
    public final boolean isOff;
    public final boolean isPlottable;
    public final boolean isReconciled;
    public final boolean isRenamable;
    public final String linetype;
    public final String lineWeight;
    public final String material;
    public final String plotStyle;

    /**
     * Takes every field by position; the eleven boolean parameters sit side by side in a fixed
     * order, so swapping two of them still compiles but yields a different layer. Only id and the
     * flags escape the null checks below.
     */
    public LayerInfo(long id, String name, AcadColor color, String description, boolean isCurrent, boolean canBeCurrent, boolean isDeletable, boolean isDependent, boolean isFrozen, boolean isInUse, boolean isLocked, boolean isOff, boolean isPlottable, boolean isReconciled, boolean isRenamable, String linetype, String lineWeight, String material, String plotStyle) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(linetype, "linetype");
        Intrinsics.checkNotNullParameter(lineWeight, "lineWeight");
        Intrinsics.checkNotNullParameter(material, "material");
        Intrinsics.checkNotNullParameter(plotStyle, "plotStyle");
        this.id = id;
        this.name = name;
        this.color = color;
        this.description = description;
        this.isCurrent = isCurrent;
        this.canBeCurrent = canBeCurrent;
        this.isDeletable = isDeletable;
        this.isDependent = isDependent;
        this.isFrozen = isFrozen;
        this.isInUse = isInUse;
        this.isLocked = isLocked;
        this.isOff = isOff;
        this.isPlottable = isPlottable;
        this.isReconciled = isReconciled;
        this.isRenamable = isRenamable;
        this.linetype = linetype;
        this.lineWeight = lineWeight;
        this.material = material;
        this.plotStyle = plotStyle;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Value equality over all nineteen fields. Checks run from id through plotStyle and stop at
     * the first difference, so two layers with the same id but different names are unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayerInfo)) {
            return false;
        }
        LayerInfo layerInfo = (LayerInfo) obj;
        if (this.id != layerInfo.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, layerInfo.name)) {
            return false;
        }
        // Color equality rests on the color type's own equals.
        if (!Intrinsics.areEqual(this.color, layerInfo.color)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, layerInfo.description)) {
            return false;
        }
        if (this.isCurrent != layerInfo.isCurrent) {
            return false;
        }
        if (this.canBeCurrent != layerInfo.canBeCurrent) {
            return false;
        }
        if (this.isDeletable != layerInfo.isDeletable) {
            return false;
        }
        if (this.isDependent != layerInfo.isDependent) {
            return false;
        }
        if (this.isFrozen != layerInfo.isFrozen) {
            return false;
        }
        if (this.isInUse != layerInfo.isInUse) {
            return false;
        }
        if (this.isLocked != layerInfo.isLocked) {
            return false;
        }
        if (this.isOff != layerInfo.isOff) {
            return false;
        }
        if (this.isPlottable != layerInfo.isPlottable) {
            return false;
        }
        if (this.isReconciled != layerInfo.isReconciled) {
            return false;
        }
        if (this.isRenamable != layerInfo.isRenamable) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linetype, layerInfo.linetype)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lineWeight, layerInfo.lineWeight)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.material, layerInfo.material)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plotStyle, layerInfo.plotStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean fields count as 1 or 0, and each running sum is multiplied by 31 before the next
        // field joins; plotStyle's hash is added last, outside the nested calls. Every field mixed
        // in here must also be compared in equals, or layers that equals treats as equal could
        // hash differently.
        return this.plotStyle.hashCode() + com.google.android.gms.internal.play_billing.j3_2.j(com.google.android.gms.internal.play_billing.j3_2.j(com.google.android.gms.internal.play_billing.j3_2.j(((this.isRenamable ? 1 : 0) + (((this.isReconciled ? 1 : 0) + (((this.isPlottable ? 1 : 0) + (((this.isOff ? 1 : 0) + (((this.isLocked ? 1 : 0) + (((this.isInUse ? 1 : 0) + (((this.isFrozen ? 1 : 0) + (((this.isDependent ? 1 : 0) + (((this.isDeletable ? 1 : 0) + (((this.canBeCurrent ? 1 : 0) + (((this.isCurrent ? 1 : 0) + com.google.android.gms.internal.play_billing.j3_2.j((this.color.hashCode() + com.google.android.gms.internal.play_billing.j3_2.j(Long.hashCode(this.id) * 31, this.name, 31)) * 31, this.description, 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31, this.linetype, 31), this.lineWeight, 31), this.material, 31);
    }

    @Override
    public final String toString() {
        // The printed label is Layer rather than the class name, followed by every field in
        // declaration order.
        StringBuilder sb = new StringBuilder("Layer(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", isCurrent=");
        sb.append(this.isCurrent);
        sb.append(", canBeCurrent=");
        sb.append(this.canBeCurrent);
        sb.append(", isDeletable=");
        sb.append(this.isDeletable);
        sb.append(", isDependent=");
        sb.append(this.isDependent);
        sb.append(", isFrozen=");
        sb.append(this.isFrozen);
        sb.append(", isInUse=");
        sb.append(this.isInUse);
        sb.append(", isLocked=");
        sb.append(this.isLocked);
        sb.append(", isOff=");
        sb.append(this.isOff);
        sb.append(", isPlottable=");
        sb.append(this.isPlottable);
        sb.append(", isReconciled=");
        sb.append(this.isReconciled);
        sb.append(", isRenamable=");
        sb.append(this.isRenamable);
        sb.append(", linetype=");
        sb.append(this.linetype);
        sb.append(", lineWeight=");
        sb.append(this.lineWeight);
        sb.append(", material=");
        sb.append(this.material);
        sb.append(", plotStyle=");
        return StringHelpers.appendStringAndChar(sb, this.plotStyle, ')');
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Write order is id, name, color, description, the eleven flags, then the four style
        // strings; a reader must take them back in exactly this sequence.
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        // The color is written as a nested Parcelable with the same flags argument, so its type
        // must itself be Parcelable.
        parcel.writeParcelable(this.color, i);
        parcel.writeString(this.description);
        // Each flag goes out as its own int, 1 for true and 0 for false.
        parcel.writeInt(this.isCurrent ? 1 : 0);
        parcel.writeInt(this.canBeCurrent ? 1 : 0);
        parcel.writeInt(this.isDeletable ? 1 : 0);
        parcel.writeInt(this.isDependent ? 1 : 0);
        parcel.writeInt(this.isFrozen ? 1 : 0);
        parcel.writeInt(this.isInUse ? 1 : 0);
        parcel.writeInt(this.isLocked ? 1 : 0);
        parcel.writeInt(this.isOff ? 1 : 0);
        parcel.writeInt(this.isPlottable ? 1 : 0);
        parcel.writeInt(this.isReconciled ? 1 : 0);
        parcel.writeInt(this.isRenamable ? 1 : 0);
        parcel.writeString(this.linetype);
        parcel.writeString(this.lineWeight);
        parcel.writeString(this.material);
        parcel.writeString(this.plotStyle);
    }
}
