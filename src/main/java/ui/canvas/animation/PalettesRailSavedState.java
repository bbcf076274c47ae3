/*
 * Carries one int, savedValue, through a Parcel on top of the state kept by View.BaseSavedState.
 */
package ui.canvas.animation;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import parcels.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

public final class PalettesRailSavedState extends View.BaseSavedState {
    /**
     * Android reads instances of this state back through this static CREATOR field
     */
    public static final Parcelable.Creator<PalettesRailSavedState> CREATOR = new ParcelCreator(12);
    public static final SavedStateCompanion Companion = new SavedStateCompanion();
    public int savedValue;

    @Override // android.view.View.BaseSavedState, android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        super.writeToParcel(out, flags);
        // Written after the superclass data, so reading must take the superclass part first, as
        // the Parcel constructor's super call does
        out.writeInt(this.savedValue);
    }

    public PalettesRailSavedState(Parcelable superState) {
        super(superState);
    }

    public PalettesRailSavedState(Parcel p) {
        super(p);
    }
}
