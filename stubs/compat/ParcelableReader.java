// Stand-in for the typed Bundle.getParcelable reader (API 33 and up) under a given name: reads the
// chosen destination folder of a fragment result.
package compat;

import android.os.Bundle;
import android.os.Parcelable;

public final class ParcelableReader {
    private ParcelableReader() {
    }

    public static Object read(Bundle bundle) {
        return bundle.getParcelable("DESTINATION_FOLDER_KEY", Parcelable.class);
    }
}
