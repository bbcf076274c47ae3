// Stand-in for a library parcelable that the shared creator (app.cad.command.ParcelCreator, kind 8)
// knows only by this short name; no other file of the app uses it or writes one, so it carries no
// fields of its own.
package tk;

import android.os.Parcel;
import android.os.Parcelable;

public final class c_2 implements Parcelable {
    public c_2(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
