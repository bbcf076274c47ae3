// Stand-in for one of Mixpanel's in-app message parcels (Mixpanel isn't in the
// build; no other file of the app shows in-app messages) that the shared creator (app.parcel.MultiParcelCreator, kind 23) knows only by
// this short name; no other file of the app uses or writes one, so it reads no fields of its own.
package inapp;

import android.os.Parcel;

public final class FilesFragment {
    public FilesFragment(Parcel in) {
    }
}
