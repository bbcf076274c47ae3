package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import ui.canvas.animation.PalettesRailSavedState;

/**
 * Parcelable creator named by its kind. The code names kind 12: the palettes rail's saved state,
 * read back as the view's saved state followed by the saved value that writeToParcel appends.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        PalettesRailSavedState state = new PalettesRailSavedState(parcel);
        state.savedValue = parcel.readInt();
        return state;
    }

    @Override
    public Object[] newArray(int size) {
        return new PalettesRailSavedState[size];
    }
}
