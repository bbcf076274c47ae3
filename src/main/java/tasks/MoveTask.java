/*
 * Rebuilds parcelled objects by position. Kind 19 gives a CloudStorageVersion and kind 22 a
 * Metadata, and both go through readMetadata, which recurses for nested metadata. Any other kind
 * throws from both createFromParcel and newArray. Parcels carry no field names, so every read here
 * must follow the writer's order exactly, or later fields get the wrong bytes.
 */
package tasks;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata;

import java.util.HashMap;

/**
 * Parcelable creator shared by several types; the kind passed to the constructor selects the type
 * that is read. Each kind reads the fields in the order its type's writeToParcel writes them.
 */
public final class MoveTask<T> implements Parcelable.Creator<T> {
    public final int kind;

    public MoveTask(int kind) {
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T createFromParcel(Parcel in) {
        switch (kind) {
            case 19: {
                long id = in.readLong();
                CloudStorageItem item = CloudStorageItem.CREATOR.createFromParcel(in);
                String tag = in.readString();
                long creationTime = in.readLong();
                // The flag travels as an int; any nonzero value reads as true.
                boolean isValid = in.readInt() != 0;
                long downloadTime = in.readLong();
                String localPath = in.readString();
                // Metadata comes last, after the local path; reading it earlier would shift every
                // field after it.
                return (T) new CloudStorageVersion(id, item, tag, creationTime, isValid, downloadTime, localPath,
                        readMetadata(in));
            }
            case 22:
                return (T) readMetadata(in);
            default:
                throw new IllegalStateException("Unknown parcel kind " + kind);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public T[] newArray(int size) {
        switch (kind) {
            case 19:
                return (T[]) new CloudStorageVersion[size];
            case 22:
                return (T[]) new Metadata[size];
            default:
                throw new IllegalStateException("Unknown parcel kind " + kind);
        }
    }

    /** Reads what Metadata.writeToParcel wrote: the strings, then the nested data, each after its count. */
    public static Metadata readMetadata(Parcel in) {
        // A count of 0, or a negative one, skips the loop and gives an empty map.
        int stringCount = in.readInt();
        HashMap<String, String> strings = new HashMap<>();
        for (int i = 0; i < stringCount; i++) {
            String key = in.readString();
            // The key is read before its value. A repeated key keeps the value read last, since
            // HashMap.put replaces it.
            strings.put(key, in.readString());
        }
        int dataCount = in.readInt();
        HashMap<String, Metadata> datas = new HashMap<>();
        for (int i = 0; i < dataCount; i++) {
            String key = in.readString();
            // Each nested entry reads a whole Metadata, with its own two counts, so nesting depth
            // in the parcel sets the recursion depth. For example, one entry holding a Metadata
            // with no strings and no data reads a key and then 0, 0.
            datas.put(key, readMetadata(in));
        }
        return new Metadata(strings, datas);
    }
}
