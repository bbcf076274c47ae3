/*
 * Immutable, parcelable snapshot of the editor screen's boolean flags plus a TraceState, with
 * value equality, hashing and a readable string form. Callers change state by building a new
 * instance through copy, which takes each field either from an existing snapshot or from an
 * argument, chosen by a bit mask. The parcel form writes the booleans as ints and the trace as a
 * serializable value.
 */
package app.drawing;

import android.os.Parcel;
import android.os.Parcelable;
import app.cad.command.ParcelCreator;
import strings.StringUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents the current UI state of the editor screen.
 * Each boolean flag controls visibility of a toolbar, panel, or overlay.
 */
public final class EditorState implements Parcelable {
    public final boolean coordinates;
    public final TraceState trace;
    public static final InstallListener Companion = new InstallListener();

    public static final Parcelable.Creator<EditorState> CREATOR = new ParcelCreator(21);
    public final boolean find;
    public final boolean fullScreen;
    public final boolean infoBar;
    public final boolean loading;
    public final boolean palettesOpen;
    public final boolean toolbar;

    public EditorState(boolean loading, boolean fullScreen, boolean palettesOpen, boolean toolbar, boolean infoBar, boolean coordinates, TraceState trace, boolean find) {
        Intrinsics.checkNotNullParameter(trace, "trace");
        this.loading = loading;
        this.fullScreen = fullScreen;
        this.palettesOpen = palettesOpen;
        this.toolbar = toolbar;
        this.infoBar = infoBar;
        this.coordinates = coordinates;
        this.trace = trace;
        this.find = find;
    }

    /**
     * A set bit in i keeps the existing field and a clear bit takes the argument. Bits 1, 2, 4, 8,
     * 16, 64 and 128 map to loading, fullScreen, palettesOpen, toolbar, infoBar, trace and find.
     * Bit 32 keeps coordinates when set and gives true when clear, as no argument feeds it. For
     * example, i = 254 keeps every field except loading, which becomes z.
     */
    public static EditorState copy(EditorState editorState, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, TraceState traceState, boolean z6, int i) {
        boolean z7 = (i & 1) != 0 ? editorState.loading : z;
        boolean z8 = (i & 2) != 0 ? editorState.fullScreen : z2;
        boolean z9 = (i & 4) != 0 ? editorState.palettesOpen : z3;
        boolean z10 = (i & 8) != 0 ? editorState.toolbar : z4;
        boolean z11 = (i & 16) != 0 ? editorState.infoBar : z5;
        boolean z12 = (i & 32) != 0 ? editorState.coordinates : true;
        TraceState traceState2 = (i & 64) != 0 ? editorState.trace : traceState;
        boolean z13 = (i & 128) != 0 ? editorState.find : z6;
        // With every bit clear, no field of editorState has been read yet, so this call is what
        // still makes a null editorState throw.
        editorState.getClass();
        // The chosen trace must be non-null, whether it came from the argument or from the
        // existing snapshot.
        Intrinsics.checkNotNullParameter(traceState2, "trace");
        return new EditorState(z7, z8, z9, z10, z11, z12, traceState2, z13);
    }

    /** The same copy under the name of Kotlin's default-argument form, which the palettes call. */
    public static EditorState copy$default(EditorState editorState, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, TraceState traceState, boolean z6, int i) {
        return copy(editorState, z, z2, z3, z4, z5, traceState, z6, i);
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditorState)) {
            return false;
        }
        EditorState editorState = (EditorState) obj;
        if (this.loading != editorState.loading) {
            return false;
        }
        if (this.fullScreen != editorState.fullScreen) {
            return false;
        }
        if (this.palettesOpen != editorState.palettesOpen) {
            return false;
        }
        if (this.toolbar != editorState.toolbar) {
            return false;
        }
        if (this.infoBar != editorState.infoBar) {
            return false;
        }
        if (this.coordinates != editorState.coordinates) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trace, editorState.trace)) {
            return false;
        }
        return this.find == editorState.find;
    }

    public final int hashCode() {
        // Folds the fields in constructor order, with true as 1 and false as 0, multiplying by 31
        // between steps. With all seven booleans false the result is 31 times trace.hashCode(),
        // and setting only find adds 1 to that.
        return (((this.trace.hashCode() + (((this.coordinates ? 1 : 0) + (((this.infoBar ? 1 : 0) + (((this.toolbar ? 1 : 0) + (((this.palettesOpen ? 1 : 0) + (((this.fullScreen ? 1 : 0) + ((this.loading ? 1 : 0) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31) + (this.find ? 1 : 0));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EditorState(loading=");
        sb.append(this.loading);
        sb.append(", fullScreen=");
        sb.append(this.fullScreen);
        sb.append(", palettesOpen=");
        sb.append(this.palettesOpen);
        sb.append(", toolbar=");
        sb.append(this.toolbar);
        sb.append(", infoBar=");
        sb.append(this.infoBar);
        sb.append(", coordinates=");
        sb.append(this.coordinates);
        sb.append(", trace=");
        sb.append(this.trace);
        sb.append(", find=");
        return StringUtils.appendBooleanAndChar(sb, this.find, ')');
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Booleans go out as 1 or 0 in constructor order, with trace between coordinates and find.
        // writeValue relies on TraceState being Serializable, and a reader of this parcel has to
        // take the values back in this same order.
        out.writeInt(this.loading ? 1 : 0);
        out.writeInt(this.fullScreen ? 1 : 0);
        out.writeInt(this.palettesOpen ? 1 : 0);
        out.writeInt(this.toolbar ? 1 : 0);
        out.writeInt(this.infoBar ? 1 : 0);
        out.writeInt(this.coordinates ? 1 : 0);
        out.writeValue(this.trace);
        out.writeInt(this.find ? 1 : 0);
    }
}
