// Stand-in for androidx.fragment.app.BackStackState under the short name that the shared creator
// (app.cad.command.ParcelCreator, kind 23) uses. The library keeps the class or its constructor package-private, so
// this reads it through the library's own CREATOR and hands writing back to it.
package z4;

import android.os.Parcel;
import android.os.Parcelable;

public final class e_2 implements Parcelable {
    public final Parcelable state;

    public e_2(Parcel in) {
        this.state = FragmentStates.read("androidx.fragment.app.BackStackState", in);
    }

    @Override
    public int describeContents() {
        return state.describeContents();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        state.writeToParcel(out, flags);
    }
}
