// Part of the stand-ins for androidx.fragment.app's saved states under short names: reads one
// state through the public CREATOR of the library's package-private class.
package z4;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;

final class FragmentStates {
    private FragmentStates() {
    }

    static Parcelable read(String className, Parcel in) {
        try {
            Field field = Class.forName(className).getField("CREATOR");
            field.setAccessible(true);
            return (Parcelable) ((Parcelable.Creator<?>) field.get(null)).createFromParcel(in);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No parcel creator in " + className, e);
        }
    }
}
