/*
 * Describes one external reference of a drawing: its id, name and paths, the local file, a status,
 * its dependency type, an optional size and an optional parent entry. The constructor derives
 * three flags from the type, status and found path once. writeToParcel streams the stored fields
 * and writes the parent inline and recursively, so a whole ancestor chain travels in one parcel.
 * parent and xrefSize are the only mutable fields, and both take part in equals and hashCode.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class XrefEntry implements Parcelable {

    /**
     * Changing this after the entry is stored in a hash-based collection changes its hash, because
     * hashCode includes the parent.
     */
    public XrefEntry parent;
    public final EndpointType status;
    public final DependencyType xrefType;
    /**
     * These flags are set once in the constructor and are not written to the parcel, so they
     * depend only on the constructor arguments.
     */
    public final boolean isDwg;
    public final boolean isImage;
    public final boolean isUnreferencedImage;
    /**
     * Null means no size is known, and writeToParcel marks that case with a 0 flag.
     */
    public Long xrefSize;
    public final File file;
    public final String foundPath;
    public final String savedPath;
    public final long id;
    public static final Parcelable.Creator<XrefEntry> CREATOR = new ParcelCreator(0);
    public final String displayName;

    public XrefEntry(long id, String displayName, String foundPath, String savedPath, File file, EndpointType status, DependencyType xrefType, Long xrefSize, XrefEntry parent) {
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(foundPath, "foundPath");
        Intrinsics.checkNotNullParameter(savedPath, "savedPath");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(xrefType, "xrefType");
        this.id = id;
        this.displayName = displayName;
        this.foundPath = foundPath;
        this.savedPath = savedPath;
        this.file = file;
        this.status = status;
        this.xrefType = xrefType;
        this.xrefSize = xrefSize;
        this.parent = parent;
        // isDwg and isImage can't both be true, because each tests xrefType against a different
        // constant.
        this.isDwg = xrefType == DependencyType.Dwg;
        boolean z = xrefType == DependencyType.Image;
        this.isImage = z;
        // For example, an Image with foundPath "a.png" and status UNREFERENCED is an unreferenced
        // image, while the same entry with an empty foundPath is not.
        this.isUnreferencedImage = z && foundPath.length() > 0 && status == EndpointType.UNREFERENCED;
    }

    // Display name up to its last '.', or the whole name when that part is empty.
    public final String baseName() {
        String str = this.displayName;
        // substringBeforeLast returns the whole name when it contains no '.'. "plan.v2.dwg" gives
        // "plan.v2", while ".dwg" gives an empty prefix, so ".dwg" itself is returned.
        String strBefore = StringsKt.substringBeforeLast(str, '.', str);
        return strBefore.length() == 0 ? str : strBefore;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof XrefEntry)) {
            return false;
        }
        XrefEntry xrefEntry = (XrefEntry) other;
        // Comparing parent calls equals on it in turn, so the check walks both ancestor chains to
        // their ends.
        if (this.id != xrefEntry.id || !Intrinsics.areEqual(this.displayName, xrefEntry.displayName) || !Intrinsics.areEqual(this.foundPath, xrefEntry.foundPath) || !Intrinsics.areEqual(this.savedPath, xrefEntry.savedPath) || !Intrinsics.areEqual(this.file, xrefEntry.file) || this.status != xrefEntry.status || this.xrefType != xrefEntry.xrefType || !Intrinsics.areEqual(this.xrefSize, xrefEntry.xrefSize) || !Intrinsics.areEqual(this.parent, xrefEntry.parent)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds id, the three strings, file, status and type with multiplier 31. A null size or
        // parent adds 0, and the parent's hash recurses up its chain.
        int jHashCode = (this.xrefType.hashCode() + ((this.status.hashCode() + ((this.file.hashCode() + com.google.android.gms.internal.play_billing.j3_2.j(com.google.android.gms.internal.play_billing.j3_2.j(com.google.android.gms.internal.play_billing.j3_2.j(Long.hashCode(this.id) * 31, this.displayName, 31), this.foundPath, 31), this.savedPath, 31)) * 31)) * 31)) * 31;
        Long l = this.xrefSize;
        int iHashCode = (jHashCode + (l == null ? 0 : l.hashCode())) * 31;
        XrefEntry xrefEntry = this.parent;
        return iHashCode + (xrefEntry != null ? xrefEntry.hashCode() : 0);
    }

    /**
     * The parent is printed through its own toString, so the text nests every ancestor.
     */
    public final String toString() {
        long j = this.id;
        String str = this.displayName;
        String str2 = this.foundPath;
        String str3 = this.savedPath;
        File file = this.file;
        EndpointType endpointType = this.status;
        DependencyType dependencyType = this.xrefType;
        Long l = this.xrefSize;
        XrefEntry xrefEntry = this.parent;
        StringBuilder sb = new StringBuilder("Xref(id=");
        sb.append(j);
        sb.append(", displayName=");
        sb.append(str);
        sb.append(", foundPath=");
        sb.append(str2);
        sb.append(", savedPath=");
        sb.append(str3);
        sb.append(", file=");
        sb.append(file);
        sb.append(", status=");
        sb.append(endpointType);
        sb.append(", xrefType=");
        sb.append(dependencyType);
        sb.append(", xrefSize=");
        sb.append(l);
        sb.append(", parent=");
        sb.append(xrefEntry);
        sb.append(")");
        return sb.toString();
    }

    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.id);
        out.writeString(this.displayName);
        out.writeString(this.foundPath);
        out.writeString(this.savedPath);
        // The File goes through Java serialization, status writes itself, and the type goes as its
        // name string.
        out.writeSerializable(this.file);
        this.status.writeToParcel(out, flags);
        out.writeString(this.xrefType.name());
        Long l = this.xrefSize;
        // A leading int of 0 or 1 marks whether the size follows, so the reader can tell null from
        // a value.
        if (l == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(l.longValue());
        }
        XrefEntry xrefEntry = this.parent;
        // The parent uses the same 0 or 1 flag, and when present it writes its whole entry,
        // including its own parent.
        if (xrefEntry == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            xrefEntry.writeToParcel(out, flags);
        }
    }
}
