// Play services' SafeParcelWriter under a short name with renamed members: writes the tagged
// fields of a safe-parcelled object, handing on to the real class.
package writing;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Opens an object (header 20293, the only one SafeParcelWriter writes) and returns its start. */
    public static int beginObject(Parcel out, int header) {
        return SafeParcelWriter.beginObjectHeader(out);
    }

    public static void finishObject(Parcel out, int start) {
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    /** A field header: the id in the low 16 bits and the size above it, or a separate size int. */
    public static void writeHeader(Parcel out, int id, int size) {
        if (size >= 0xFFFF) {
            out.writeInt(0xFFFF0000 | id);
            out.writeInt(size);
        } else {
            out.writeInt((size << 16) | id);
        }
    }

    public static void writeString(Parcel out, int id, String value) {
        SafeParcelWriter.writeString(out, id, value, false);
    }
}
