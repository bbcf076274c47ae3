package app.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import providers.AcadDMProviderCompanion;

/**
 * Base saved state that keeps the parent's saved state. The empty state stands for
 * "no parent state".
 */
public abstract class AbsSavedState implements Parcelable {
    /**
     * Shared marker for "no parent state", recognised by identity rather than by equals.
     */
    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();
    public final Parcelable superState;

    /** Creates a state without a parent state. */
    public AbsSavedState() {
        this.superState = null;
    }

    /**
     * Wraps the given parent state, which must not be null; the empty state is stored as null.
     */
    public AbsSavedState(Parcelable superState) {
        if (superState != null) {
            // The marker is stored as null here, yet a parcel without a parent state reads back as
            // the marker.
            if (superState == EMPTY_STATE) {
                superState = null;
            }

            this.superState = superState;
        } else {
            throw new IllegalArgumentException("superState must not be null");
        }
    }

    /**
     * Reads the parent state back from the parcel; a missing one becomes the empty state.
     */
    public AbsSavedState(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        // After unparceling, superState is never null, unlike with the no-argument constructor.
        this.superState = superState != null ? superState : EMPTY_STATE;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.superState, flags);
    }

    public static final Parcelable.Creator<AbsSavedState> CREATOR = new AcadDMProviderCompanion(4);
}
