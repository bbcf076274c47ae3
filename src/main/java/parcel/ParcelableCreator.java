/*
 * Rebuilds a parcelled object for the kind chosen at construction, and both methods branch on that
 * same kind. Kind 18 is the only kind handled: it yields a CloudStorageItem, whose trailing
 * metadata MoveTask.readMetadata reads from the same parcel. Any other kind throws.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import tasks.MoveTask;

/**
 * Parcelable creator shared by several types; the kind passed to the constructor selects the type
 * that is read, in the order its writeToParcel writes the fields.
 */
public final class ParcelableCreator<T> implements Parcelable.Creator<T> {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T createFromParcel(Parcel in) {
        if (kind == 18) {
            String name = in.readString();
            long lastModified = in.readLong();
            // Booleans arrive as ints, and any nonzero value reads as true.
            boolean isFolder = in.readInt() != 0;
            long size = in.readLong();
            long uid = in.readLong();
            String providerType = in.readString();
            String mappingName = in.readString();
            String remoteId = in.readString();
            boolean isValid = in.readInt() != 0;
            // The metadata is read last, after isValid, so every read must follow the writer's
            // order; one read out of place shifts all later fields.
            return (T) new CloudStorageItem(name, lastModified, isFolder, size, uid, providerType, mappingName,
                    remoteId, isValid, MoveTask.readMetadata(in));
        }
        throw new IllegalStateException("Unknown parcel kind " + kind);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T[] newArray(int size) {
        // Must agree with createFromParcel on kind, so the array holds the type the reads produce.
        if (kind == 18) {
            return (T[]) new CloudStorageItem[size];
        }
        throw new IllegalStateException("Unknown parcel kind " + kind);
    }
}
