// Stand-in for a library parcelable that the shared creator (app.cad.command.ParcelCreator, its
// default kind) knows only by this short name: a total and the time it was updated, parcelled in
// that order.
package zk;

import android.os.Parcel;
import android.os.Parcelable;

public final class h_2 implements Parcelable {
    public final long total;
    public final long updatedAt;

    public h_2(long total, long updatedAt) {
        this.total = total;
        this.updatedAt = updatedAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(total);
        out.writeLong(updatedAt);
    }
}
