/*
 * Rebuilds values of many unrelated types from a Parcel through one Creator object, choosing the
 * branch by the kind number fixed at construction. createFromParcel must read each type's fields
 * in the same order its writer put them. newArray returns a typed array for the same kind, so a
 * number added or moved in one switch must change in the other. Enum kinds read a name and call
 * valueOf. Record kinds read primitives, strings and serializables, and each nested parcelable is
 * read through its own type's CREATOR.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import app.drawing.EditorState;
import app.drawing.TraceState;
import app.filebrowser.ErrorSource;
import app.filebrowser.ErrorType;
import app.filebrowser.PreviewMode;
import app.main.CloudSourceKind;
import dm.types.ConflictPolicy;
import dm.types.FileOrigin;

import com.evrinex.autocad.services.dm.model.Entry;
import com.evrinex.autocad.services.dm.model.EntryType;
import com.evrinex.autocad.services.entitlements.model.RedeemedTrial;
import com.evrinex.autocad.services.entitlements.model.Subscription;
import com.evrinex.autocad.services.entitlements.model.SubscriptionInfo;
import com.evrinex.autocad.services.entitlements.model.SubscriptionType;
import com.evrinex.autocad.services.entitlements.model.Trial;
import com.evrinex.autocad.services.entitlements.model.Trials;
import com.google.firebase.perf.metrics.Trace;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable creator shared by several types; the kind given at construction selects the type it builds.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Selects the type that is built. The values 0 to 28 each have their own branch, and any other
     * value, negative ones included, takes the default branch.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each branch reads the parcel from its current position, so the reads must line up field
        // for field with the writer; one skipped or extra read shifts every field after it.
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                long xrefId = parcel.readLong();
                String uniqueName = parcel.readString();
                String hostDwgName = parcel.readString();
                String path = parcel.readString();
                File hostDwgLocalPath = (File) parcel.readSerializable();
                // The endpoint type is read in place by EndpointType.CREATOR, while the dependency
                // type is stored as a plain name string.
                EndpointType endPointType = EndpointType.CREATOR.createFromParcel(parcel);
                // Enum.valueOf throws IllegalArgumentException for a name it does not know and
                // NullPointerException if the string read is null.
                DependencyType dependencyType = DependencyType.valueOf(parcel.readString());
                // Nullable values use a leading int flag: 0 means null with nothing more to read,
                // and any other value means the long follows.
                Long dateFileModifiedTime = parcel.readInt() == 0
                        ? null
                        : Long.valueOf(parcel.readLong());
                // A nested entry of the same type is read through XrefEntry.CREATOR, so a chain of
                // nested entries is rebuilt recursively until a 0 flag ends it.
                XrefEntry nestedXref = (XrefEntry) (
                        parcel.readInt() == 0
                                ? null
                                : XrefEntry.CREATOR.createFromParcel(parcel)
                );
                return new XrefEntry(
                        xrefId, uniqueName, hostDwgName, path, hostDwgLocalPath, endPointType,
                        dependencyType, dateFileModifiedTime, nestedXref
                );
            }
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Enum kinds store only the constant's name, so renaming a constant stops its old
                // name from being read back.
                return EndpointType.valueOf(parcel.readString());
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return CloudSourceKind.valueOf(parcel.readString());
            case 3:
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return ErrorType.valueOf(parcel.readString());
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return PreviewMode.valueOf(parcel.readString());
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return ErrorSource.valueOf(parcel.readString());
            case 7: {
                // Builds the object from the parcel, then reads one more value with readValue,
                // using that class's loader, into its field d; this read must come after whatever
                // the constructor reads.
                sh.b_2 parcelableCompat = new sh.b_2(parcel);
                parcelableCompat.d = (Integer) parcel.readValue(sh.b_2.class.getClassLoader());
                return parcelableCompat;
            }
            case 8:
                return new tk.c_2(parcel);
            case 9:
                // Kind 9 delegates to the Firebase Trace creator.
                return Trace.CREATOR.createFromParcel(parcel);
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return ConflictPolicy.valueOf(parcel.readString());
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return FileOrigin.valueOf(parcel.readString());
            case 12: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String id = parcel.readString();
                // The entry type is read in place by EntryType.CREATOR, between the id and the
                // name.
                EntryType type = EntryType.CREATOR.createFromParcel(parcel);
                String name = parcel.readString();
                String title = parcel.readString();
                String parentId = parcel.readString();
                String ownerId = parcel.readString();
                String ownerName = parcel.readString();
                String thumbnailUrl = parcel.readString();
                // The timestamp is optional, with a flag first as in kind 0, whereas the length
                // below is always present and read directly.
                Long lastModifiedTime = parcel.readInt() == 0 ? null : parcel.readLong();
                String mimeType = parcel.readString();
                long length = parcel.readLong();
                // Each optional Boolean takes two ints: a presence flag, then the value, which is
                // true when non-zero. A flag of 1 followed by 0 gives false, and a flag of 0 alone
                // gives null.
                Boolean isFolder = parcel.readInt() == 0 ? null : parcel.readInt() != 0;
                Boolean isReadOnly = parcel.readInt() == 0 ? null : parcel.readInt() != 0;
                Boolean isHidden = parcel.readInt() == 0 ? null : parcel.readInt() != 0;
                Boolean isDeleted = parcel.readInt() == 0 ? null : parcel.readInt() != 0;
                Boolean isShared = parcel.readInt() == 0 ? null : parcel.readInt() != 0;
                String src = parcel.readString();
                String crc32 = parcel.readString();
                String encodedVersion = parcel.readString();
                String versions = parcel.readString();
                return new Entry(
                        id, type, name, title, parentId, ownerId, ownerName, thumbnailUrl,
                        lastModifiedTime, mimeType, length, isFolder, isReadOnly, isHidden, isDeleted,
                        isShared, src, crc32, encodedVersion, versions
                );
            }
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return EntryType.valueOf(parcel.readString());
            case 14:
                return new wk.a_2(parcel);
            case 15: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String id = parcel.readString();
                int status = parcel.readInt();
                String invalidReason = parcel.readString();
                // The trial is read in place by Trial.CREATOR, between the invalid reason and the
                // dates.
                Trial trial = Trial.CREATOR.createFromParcel(parcel);
                // The dates come back through readSerializable, start before end, so the writer
                // must serialize Date values in those two slots.
                Date startDate = (Date) parcel.readSerializable();
                Date endDate = (Date) parcel.readSerializable();
                return new RedeemedTrial(id, status, invalidReason, trial, startDate, endDate);
            }
            case 16: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String id = parcel.readString();
                // The booleans here are single ints, true when non-zero, with no null flag.
                boolean isActive = parcel.readInt() != 0;
                boolean isTrial = parcel.readInt() != 0;
                String planId = parcel.readString();
                return new Subscription(id, isActive, isTrial, planId);
            }
            case 17: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                boolean isEntitled = parcel.readInt() != 0;
                Date entitledSince = (Date) parcel.readSerializable();
                Date entitledUntil = (Date) parcel.readSerializable();
                Date schedule = (Date) parcel.readSerializable();
                // The subscription type is read in place by its CREATOR, between the dates and the
                // flags.
                SubscriptionType subscriptionType = SubscriptionType.CREATOR.createFromParcel(parcel);
                boolean subscribed = parcel.readInt() != 0;
                boolean hasAutorenew = parcel.readInt() != 0;
                boolean isSuspended = parcel.readInt() != 0;
                boolean isTerminated = parcel.readInt() != 0;
                // A list is a count followed by that many entries. A negative count makes the
                // ArrayList constructor throw IllegalArgumentException before any entry is read,
                // and a count of 0 gives an empty list.
                int subscriptionsCount = parcel.readInt();
                ArrayList subscriptions = new ArrayList(subscriptionsCount);
                for (int i = 0; i != subscriptionsCount; ++i) {
                    subscriptions.add(Subscription.CREATOR.createFromParcel(parcel));
                }
                ArrayList entitlements = parcel.createStringArrayList();
                String creatorId = parcel.readString();
                String productKey = parcel.readString();
                return new SubscriptionInfo(
                        isEntitled, entitledSince, entitledUntil, schedule, subscriptionType,
                        subscribed, hasAutorenew, isSuspended, isTerminated, subscriptions,
                        entitlements, creatorId, productKey
                );
            }
            case 18:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return SubscriptionType.valueOf(parcel.readString());
            case 19: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A trial is two strings, then ints and a boolean int, then the property map.
                String id = parcel.readString();
                String name = parcel.readString();
                int daysTotal = parcel.readInt();
                boolean enabled = parcel.readInt() != 0;
                int unitsUsed = parcel.readInt();
                int unitsTotal = parcel.readInt();
                int redeemablePropertiesCount = parcel.readInt();
                // Map entries alternate key and value strings. Java evaluates the put arguments
                // left to right, so the key is read first. A negative count fails in the HashMap
                // constructor.
                HashMap redeemableProperties = new HashMap(redeemablePropertiesCount);
                for (int i = 0; i != redeemablePropertiesCount; ++i) {
                    redeemableProperties.put(parcel.readString(), parcel.readString());
                }
                return new Trial(id, name, daysTotal, enabled, unitsUsed, unitsTotal, redeemableProperties);
            }
            case 20: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Two lists in a row, each with its own count: available trials through
                // Trial.CREATOR, then redeemed trials through RedeemedTrial.CREATOR.
                int trialsCount = parcel.readInt();
                ArrayList available = new ArrayList(trialsCount);
                for (int i = 0; i != trialsCount; ++i) {
                    available.add(Trial.CREATOR.createFromParcel(parcel));
                }
                int redeemedCount = parcel.readInt();
                ArrayList redeemed = new ArrayList(redeemedCount);
                for (int i = 0; i != redeemedCount; ++i) {
                    redeemed.add(RedeemedTrial.CREATOR.createFromParcel(parcel));
                }
                return new Trials(available, redeemed);
            }
            case 21: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Constructor arguments are evaluated left to right, so the parcel is read as six
                // flags, then a TraceState via readValue with EditorState's loader, then one last
                // flag, matching the parameter order.
                return new EditorState(
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        (TraceState) parcel.readValue(EditorState.class.getClassLoader()),
                        parcel.readInt() != 0
                );
            }
            case 22:
                // Kinds 22 to 28 pass the parcel straight to the matching constructor.
                return new z4.b_2(parcel);
            case 23:
                return new z4.e_2(parcel);
            case 24:
                return new z4.h_2(parcel);
            case 25:
                return new z4.k_2(parcel);
            case 26:
                return new z4.r_2(parcel);
            case 27:
                return new z4.a0_2(parcel);
            case 28:
                return new z4.b0_2(parcel);
            default: {
                // Any kind outside 0 to 28 reads two longs, total and then updatedAt.
                long total = parcel.readLong();
                long updatedAt = parcel.readLong();
                return new zk.h_2(total, updatedAt);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Must give the same type for each kind as createFromParcel does, so the arrays match the
        // objects built; the default again covers every number outside 0 to 28.
        switch (kind) {
            case 0:  return new XrefEntry[size];
            case 1:  return new EndpointType[size];
            case 2:  return new CloudSourceKind[size];
            case 3:  return new ParcelImpl[size];
            case 4:  return new ErrorType[size];
            case 5:  return new PreviewMode[size];
            case 6:  return new ErrorSource[size];
            case 7:  return new sh.b_2[size];
            case 8:  return new tk.c_2[size];
            case 9:  return new Trace[size];
            case 10: return new ConflictPolicy[size];
            case 11: return new FileOrigin[size];
            case 12: return new Entry[size];
            case 13: return new EntryType[size];
            case 14: return new wk.a_2[size];
            case 15: return new RedeemedTrial[size];
            case 16: return new Subscription[size];
            case 17: return new SubscriptionInfo[size];
            case 18: return new SubscriptionType[size];
            case 19: return new Trial[size];
            case 20: return new Trials[size];
            case 21: return new EditorState[size];
            case 22: return new z4.b_2[size];
            case 23: return new z4.e_2[size];
            case 24: return new z4.h_2[size];
            case 25: return new z4.k_2[size];
            case 26: return new z4.r_2[size];
            case 27: return new z4.a0_2[size];
            case 28: return new z4.b0_2[size];
            default: return new zk.h_2[size];
        }
    }
}
