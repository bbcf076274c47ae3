// Stand-in for a library parcelable that the shared creator (app.cad.command.ParcelCreator, kind 7)
// knows only by this short name; no other file of the app uses it. The creator reads its boxed
// Integer d after the constructor, so writeToParcel writes d last.
package sh;

import android.os.Parcel;
import android.os.Parcelable;

public final class b_2 implements Parcelable {
    public Integer d;

    public b_2(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(d);
    }
}
