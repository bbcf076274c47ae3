/*
 * Rebuilds many unrelated Parcelable types through one Parcel.Creator, and the fixed kind number
 * picks both the decoding branch in createFromParcel and the element type in newArray. The
 * branches use two wire styles. Positional branches read values in a fixed order that must match
 * the writer exactly. Tagged branches first get an end offset, then loop over int headers whose
 * low 16 bits give a field id, passing each to a FieldReader helper and skipping ids they don't
 * list. Several branches read nested objects through other types' CREATOR objects in the middle of
 * the stream, so the parcel position carries the shared state from one read to the next.
 */
package app.parcel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.evrinex.autocad.services.storage.data.PreSignedUrlFields;
import com.evrinex.autocad.services.storage.data.PreSignedUrlForUploadRequest;
import com.evrinex.autocad.services.storage.data.PreSignedUrlForUploadResult;
import com.evrinex.autocad.services.storage.data.RecentFilesListResult;
import com.evrinex.autocad.services.storage.data.UploadFileInfo;
import com.evrinex.autocad.services.storage.model.ProviderDetails;
import com.evrinex.autocad.services.storage.model.RecentFile;
import com.evrinex.autocad.services.storage.model.RecentFileItem;
import com.evrinex.autocad.services.storage.model.RecentFileRequestObject;
import com.evrinex.autocad.services.storage.model.RecentFiles;
import com.google.android.gms.auth.TokenData;
import com.google.android.gms.auth.TokenDatas;
import com.google.android.gms.internal.play_billing.j3_2;

import app.delegate.UserAttributeParcel;
import app.delegate.ExchangeTokenTask;
import app.delegate.FileRecordParcel;
import app.delegate.BillingClientProvider;
import app.delegate.InstallListener;
import app.delegate.LayersBindingFactory;
import app.delegate.BusyState;

import layout.Placeable;
import layout.LayoutParcel;
import layout.LayoutGroupParcel;

import inapp.FilesFragment;
import inapp.PendingRequest;
import inapp.DraftingSettingsFragment;
import inapp.FetchItemCoroutine;
import inapp.CloudViewModel;
import inapp.FilesViewModel;
import inapp.LayerItem;

import parcelfields.FieldReader;

import results.IntentResult;
import results.StringListResult;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parcelable creator shared by several types; the kind passed to the constructor selects the type that is read.
 */
public final class MultiParcelCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and read on every call. Kinds 0 to 28 each have their own
     * branch, and every other value, negatives included, reaches the default branch in both
     * methods.
     */
    public final int kind;

    /**
     * No range check is made here, so an unknown kind does not fail at construction; it shows up
     * later as the default string-list decoding and array type.
     */
    public MultiParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads from the parcel's current position and must leave it just past the object, because
     * callers and nested CREATOR reads go on from there. Java evaluates constructor arguments left
     * to right, so in positional branches the argument order is the wire order. Swapping two
     * arguments of the same type still compiles but silently assigns values to the wrong fields.
     */
    @Override
    public Object createFromParcel(Parcel in) {
        // Each case either returns or throws, so no case falls through to the next.
        switch (kind) {
            case 0:
            // Five strings in a row with no length or null markers of their own beyond what
            // readString handles; kind 4 reads a nested PreSignedUrlFields through its CREATOR
            // after one leading string.
            return new PreSignedUrlFields(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
            case 1:
            // createStringArray reads its own length prefix, so the whole request is one
            // length-prefixed string array and nothing else.
            return new PreSignedUrlForUploadRequest(in.createStringArray());
            case 2:
            // Two strings come first, then the nested UploadFileInfo is read inline with no null
            // marker, so the writer has to include that object every time.
            return new PreSignedUrlForUploadResult(in.readString(), in.readString(), UploadFileInfo.CREATOR.createFromParcel(in));
            case 3: {
            // The count prefix is read positionally. A negative count makes the ArrayList
            // constructor throw IllegalArgumentException, and a count of 0 gives an empty list
            // without reading further.
            int count = in.readInt();
            ArrayList<RecentFileItem> items = new ArrayList<>(count);
            // The != test is safe because a negative count has already thrown. Items are read back
            // to back with no separators, so each RecentFileItem read must consume exactly its own
            // bytes.
            for (int i = 0; i != count; i++) {
                items.add(RecentFileItem.CREATOR.createFromParcel(in));
            }
            return new RecentFilesListResult(items);
            }
            case 4:
            // One string, then the nested fields object; as in kind 2 there is no marker for a
            // missing nested value.
            return new UploadFileInfo(in.readString(), PreSignedUrlFields.CREATOR.createFromParcel(in));
            case 5: {
            // Tagged fields are read until the end of the object
            int end = FieldReader.readObjectEnd(in);
            // Every local starts at its Java default and keeps it when its id never appears, so a
            // missing string stays null, a missing long stays 0 and the boolean stays false.
            String field2 = null;
            String field3 = null;
            UserAttributeParcel userAttributeParcel = null;
            String field7 = null;
            LayersBindingFactory layersBindingFactory = null;
            LayersBindingFactory layersBindingFactory2 = null;
            LayersBindingFactory layersBindingFactory3 = null;
            long field5 = 0;
            long field9 = 0;
            long field11 = 0;
            boolean field6 = false;
            // The loop runs until the position reaches the end offset from readObjectEnd. Each
            // FieldReader call gets the header so it can consume exactly that field's payload and
            // keep the position aligned for the next header.
            while (in.dataPosition() < end) {
                int header = in.readInt();
                // Casting to char keeps only the low 16 bits as the field id. For example, a
                // header of 0x00100005 gives id 5 and is routed to readLong.
                switch ((char) header) {
                    // There is no case for id 1, so a field with that id goes to skipField like
                    // any other unlisted id.
                    case 2:
                        field2 = FieldReader.readString(in, header);
                        break;
                    case 3:
                        field3 = FieldReader.readString(in, header);
                        break;
                    case 4:
                        // The nested object is decoded inside this field's payload through its own
                        // CREATOR, so it can't spill past the field boundary without upsetting the
                        // outer loop.
                        userAttributeParcel = FieldReader.readParcelable(in, header, UserAttributeParcel.CREATOR);
                        break;
                    case 5:
                        field5 = FieldReader.readLong(in, header);
                        break;
                    case 6:
                        field6 = FieldReader.readBoolean(in, header);
                        break;
                    case 7:
                        field7 = FieldReader.readString(in, header);
                        break;
                    case 8:
                        // Ids 8, 10 and 12 carry the same LayersBindingFactory type and differ
                        // only by id, so mixing up these case labels would swap values with no
                        // error.
                        layersBindingFactory = FieldReader.readParcelable(in, header, LayersBindingFactory.CREATOR);
                        break;
                    case 9:
                        field9 = FieldReader.readLong(in, header);
                        break;
                    case 10:
                        layersBindingFactory2 = FieldReader.readParcelable(in, header, LayersBindingFactory.CREATOR);
                        break;
                    case 11:
                        field11 = FieldReader.readLong(in, header);
                        break;
                    case 12:
                        layersBindingFactory3 = FieldReader.readParcelable(in, header, LayersBindingFactory.CREATOR);
                        break;
                    default:
                        // Unlisted ids are skipped instead of rejected, so a writer that adds new
                        // ids stays readable as long as the listed ids keep their types.
                        FieldReader.skipField(in, header);
                        break;
                }
            }
            // Called only after the loop stops at or past end, and given the same end value that
            // bounded the loop.
            FieldReader.checkEnd(in, end);
            // Arguments follow id order 2 through 12, interleaving strings, longs, the boolean and
            // nested objects exactly as the constructor declares them.
            return new ExchangeTokenTask(field2, field3, userAttributeParcel, field5, field6, field7, layersBindingFactory, field9, layersBindingFactory2, field11, layersBindingFactory3);
            }
            // A wrapper holding one bundle under id 1. Kind 7 has the same shape but expects id 2,
            // so a bundle written under the other id is skipped and the result holds null.
            case 6: {
            int end = FieldReader.readObjectEnd(in);
            Bundle bundle = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char fieldId = (char) header;
                if (fieldId == 1) {
                    // The header is passed on so readBundle reads only this field's payload.
                    bundle = FieldReader.readBundle(in, header);
                } else {
                    FieldReader.skipField(in, header);
                }
            }
            FieldReader.checkEnd(in, end);
            return new BillingClientProvider(bundle);
            }
            case 7: {
            int end = FieldReader.readObjectEnd(in);
            Bundle bundle = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char fieldId = (char) header;
                // Only id 2 is accepted here, unlike id 1 in kind 6.
                if (fieldId == 2) {
                    bundle = FieldReader.readBundle(in, header);
                } else {
                    FieldReader.skipField(in, header);
                }
            }
            FieldReader.checkEnd(in, end);
            return new InstallListener(bundle);
            }
            case 8: {
            int end = FieldReader.readObjectEnd(in);
            String field2 = null;
            InstallListener installListener = null;
            String field4 = null;
            long field5 = 0;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char fieldId = (char) header;
                // The if-chain behaves like a switch: ids 2, 3 and 4 are handled in turn.
                if (fieldId == 2) {
                    field2 = FieldReader.readString(in, header);
                } else if (fieldId == 3) {
                    installListener = FieldReader.readParcelable(in, header, InstallListener.CREATOR);
                } else if (fieldId == 4) {
                    field4 = FieldReader.readString(in, header);
                } else if (fieldId != 5) {
                    FieldReader.skipField(in, header);
                } else {
                    field5 = FieldReader.readLong(in, header);
                }
            }
            FieldReader.checkEnd(in, end);
            // Missing ids leave null strings and listener and a long of 0.
            return new LayersBindingFactory(field2, installListener, field4, field5);
            }
            case 9: {
            int end = FieldReader.readObjectEnd(in);
            String field1 = null;
            long field2 = 0;
            int field3 = 0;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char fieldId = (char) header;
                // The same negated-test pattern as kind 8 lets only id 3 reach readInt.
                if (fieldId == 1) {
                    field1 = FieldReader.readString(in, header);
                } else if (fieldId == 2) {
                    field2 = FieldReader.readLong(in, header);
                } else if (fieldId != 3) {
                    FieldReader.skipField(in, header);
                } else {
                    field3 = FieldReader.readInt(in, header);
                }
            }
            FieldReader.checkEnd(in, end);
            // The int from id 3 is passed first, then ids 1 and 2, so constructor order differs
            // from id order here.
            return new BusyState(field3, field1, field2);
            }
            case 10: {
            int end = FieldReader.readObjectEnd(in);
            String field2 = null;
            String field3 = null;
            String field4 = null;
            String field5 = null;
            String field8 = null;
            String field12 = null;
            String field19 = null;
            Boolean field21 = null;
            ArrayList<String> field23 = null;
            String field24 = null;
            String field27 = null;
            String field35 = null;
            long field6 = 0;
            long field7 = 0;
            long field13 = 0;
            long field14 = 0;
            long field22 = 0;
            long field29 = 0;
            long field34 = 0;
            // -2147483648 is Integer.MIN_VALUE widened to long. It is what field11 keeps when id
            // 11 is absent, unlike the other longs, which default to 0.
            long field11 = -2147483648;
            // Ids 9 and 16 default to true and id 30 defaults to 100, so a missing field differs
            // from a written false or 0 for these.
            boolean field9 = true;
            boolean field16 = true;
            boolean field10 = false;
            int field15 = 0;
            boolean field18 = false;
            boolean field28 = false;
            int field32 = 0;
            int field30 = 100;
            // These four strings default to empty instead of null, so callers get "" for a missing
            // id 25, 26, 31 or 36, while the other strings stay null.
            String field25 = "";
            String field26 = "";
            String field31 = "";
            String field36 = "";
            while (in.dataPosition() < end) {
                int header = in.readInt();
                // Ids 1, 17, 20 and 33 have no case; they are skipped and never reach the
                // constructor.
                switch ((char) header) {
                    case 2:
                        field2 = FieldReader.readString(in, header);
                        break;
                    case 3:
                        field3 = FieldReader.readString(in, header);
                        break;
                    case 4:
                        field4 = FieldReader.readString(in, header);
                        break;
                    case 5:
                        field5 = FieldReader.readString(in, header);
                        break;
                    case 6:
                        field6 = FieldReader.readLong(in, header);
                        break;
                    case 7:
                        field7 = FieldReader.readLong(in, header);
                        break;
                    case 8:
                        field8 = FieldReader.readString(in, header);
                        break;
                    case 9:
                        field9 = FieldReader.readBoolean(in, header);
                        break;
                    case 10:
                        field10 = FieldReader.readBoolean(in, header);
                        break;
                    case 11:
                        field11 = FieldReader.readLong(in, header);
                        break;
                    case 12:
                        field12 = FieldReader.readString(in, header);
                        break;
                    case 13:
                        field13 = FieldReader.readLong(in, header);
                        break;
                    case 14:
                        field14 = FieldReader.readLong(in, header);
                        break;
                    case 15:
                        field15 = FieldReader.readInt(in, header);
                        break;
                    case 16:
                        field16 = FieldReader.readBoolean(in, header);
                        break;
                    case 18:
                        field18 = FieldReader.readBoolean(in, header);
                        break;
                    case 19:
                        field19 = FieldReader.readString(in, header);
                        break;
                    case 21: {
                        // Id 21 is a nullable Boolean. A zero-size field means null. Otherwise
                        // checkSize gets an expected width of 4 before a raw int is read, and any
                        // nonzero int counts as true.
                        int size = FieldReader.readSize(in, header);
                        if (size == 0) {
                            field21 = null;
                        } else {
                            FieldReader.checkSize(in, size, 4);
                            field21 = in.readInt() != 0;
                        }
                        break;
                    }
                    case 22:
                        field22 = FieldReader.readLong(in, header);
                        break;
                    case 23:
                        field23 = FieldReader.readStringList(in, header);
                        break;
                    case 24:
                        field24 = FieldReader.readString(in, header);
                        break;
                    case 25:
                        field25 = FieldReader.readString(in, header);
                        break;
                    case 26:
                        field26 = FieldReader.readString(in, header);
                        break;
                    case 27:
                        field27 = FieldReader.readString(in, header);
                        break;
                    case 28:
                        field28 = FieldReader.readBoolean(in, header);
                        break;
                    case 29:
                        field29 = FieldReader.readLong(in, header);
                        break;
                    case 30:
                        field30 = FieldReader.readInt(in, header);
                        break;
                    case 31:
                        field31 = FieldReader.readString(in, header);
                        break;
                    case 32:
                        field32 = FieldReader.readInt(in, header);
                        break;
                    case 34:
                        field34 = FieldReader.readLong(in, header);
                        break;
                    // The char literals '#' and '$' are ids 35 and 36, written as characters
                    // because the switch is on a char.
                    case '#':
                        field35 = FieldReader.readString(in, header);
                        break;
                    case '$':
                        field36 = FieldReader.readString(in, header);
                        break;
                    default:
                        FieldReader.skipField(in, header);
                        break;
                }
            }
            FieldReader.checkEnd(in, end);
            // The constructor takes the 32 read values in ascending id order, with gaps where ids
            // 1, 17, 20 and 33 have no field.
            return new FileRecordParcel(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25, field26, field27, field28, field29, field30, field31, field32, field34, field35, field36);
            }
            case 11: {
            int end = FieldReader.readObjectEnd(in);
            int field1 = 0;
            String field2 = null;
            // Ids 4, 5 and 8 use boxed types so a zero-size field gives null, which differs from a
            // written 0.
            Long field4 = null;
            Float field5 = null;
            String field6 = null;
            String field7 = null;
            Double field8 = null;
            long field3 = 0;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch ((char) header) {
                    case 1:
                        field1 = FieldReader.readInt(in, header);
                        break;
                    case 2:
                        field2 = FieldReader.readString(in, header);
                        break;
                    case 3:
                        field3 = FieldReader.readLong(in, header);
                        break;
                    case 4: {
                        int size = FieldReader.readSize(in, header);
                        if (size == 0) {
                            field4 = null;
                        } else {
                            // A long needs an expected width of 8, the float in id 5 needs 4 and
                            // the double in id 8 needs 8. Each raw read follows only after
                            // checkSize, so the widths must match the writer.
                            FieldReader.checkSize(in, size, 8);
                            field4 = in.readLong();
                        }
                        break;
                    }
                    case 5: {
                        int size = FieldReader.readSize(in, header);
                        if (size == 0) {
                            field5 = null;
                        } else {
                            FieldReader.checkSize(in, size, 4);
                            field5 = in.readFloat();
                        }
                        break;
                    }
                    case 6:
                        field6 = FieldReader.readString(in, header);
                        break;
                    case 7:
                        field7 = FieldReader.readString(in, header);
                        break;
                    case 8: {
                        int size = FieldReader.readSize(in, header);
                        if (size == 0) {
                            field8 = null;
                        } else {
                            FieldReader.checkSize(in, size, 8);
                            field8 = in.readDouble();
                        }
                        break;
                    }
                    default:
                        FieldReader.skipField(in, header);
                        break;
                }
            }
            FieldReader.checkEnd(in, end);
            // Arguments follow id order 1 to 8, so the primitive long from id 3 sits between the
            // string and the boxed long.
            return new UserAttributeParcel(field1, field2, field3, field4, field5, field6, field7, field8);
            }
            case 12: {
            Placeable placeable = new Placeable();
            // Three raw ints in fixed order. The flag is stored as an int, and only exactly 1
            // counts as true, so 2 would read as false.
            placeable.position = in.readInt();
            placeable.offset = in.readInt();
            placeable.fromEnd = 1 == in.readInt();
            return placeable;
            }
            case 13: {
            LayoutParcel layoutParcel = new LayoutParcel();
            layoutParcel.position = in.readInt();
            layoutParcel.direction = in.readInt();
            layoutParcel.enabled = 1 == in.readInt();
            // The explicit count comes before readIntArray, which also reads its own length prefix
            // and throws when that differs from the array length. When the count is 0 or less no
            // array is read, so the writer must then write nothing for it.
            int count = in.readInt();
            if (count > 0) {
                layoutParcel.values = new int[count];
                in.readIntArray(layoutParcel.values);
            }
            return layoutParcel;
            }
            case 14: {
            LayoutGroupParcel layoutGroupParcel = new LayoutGroupParcel();
            layoutGroupParcel.position = in.readInt();
            layoutGroupParcel.offset = in.readInt();
            layoutGroupParcel.spanCount = in.readInt();
            // The same count-then-array pattern as kind 13 is used for spanOffsets and then gaps.
            // Each count is read right before its own array, so the two blocks can't be reordered.
            if (layoutGroupParcel.spanCount > 0) {
                layoutGroupParcel.spanOffsets = new int[layoutGroupParcel.spanCount];
                in.readIntArray(layoutGroupParcel.spanOffsets);
            }
            layoutGroupParcel.gapCount = in.readInt();
            if (layoutGroupParcel.gapCount > 0) {
                layoutGroupParcel.gaps = new int[layoutGroupParcel.gapCount];
                in.readIntArray(layoutGroupParcel.gaps);
            }
            // Three flags follow in order, and each is true only for exactly 1, whichever side of
            // the comparison the literal is on.
            layoutGroupParcel.reversed = 1 == in.readInt();
            layoutGroupParcel.anchorFromEnd = 1 == in.readInt();
            layoutGroupParcel.lastFromEnd = in.readInt() == 1;
            // The LayoutParcel class loader lets the list's nested entries of that type be
            // resolved as they are unflattened.
            layoutGroupParcel.items = in.readArrayList(LayoutParcel.class.getClassLoader());
            return layoutGroupParcel;
            }
            case 15:
            // Three strings in order, with no null markers beyond readString's own handling.
            return new ProviderDetails(in.readString(), in.readString(), in.readString());
            case 16:
            // Sixteen values are read. The two dates come through readSerializable and are cast to
            // Date, so any other serialized type at those spots throws ClassCastException. The
            // single long is the eighth value, between the string runs.
            return new RecentFile(in.readString(), in.readString(), (Date) in.readSerializable(), in.readString(), in.readString(), (Date) in.readSerializable(), in.readString(), in.readLong(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
            case 17:
            // Each of the two nullable longs has an int marker before it: 0 means null and no long
            // follows, any other int means a long follows. The first test is written == 0 and the
            // second != 0, but both decode the marker the same way. The nested ProviderDetails is
            // read inline second to last.
            return new RecentFileItem(in.readString(), in.readString(), in.readLong(), in.readString(), in.readString(),
                    in.readInt() == 0 ? null : Long.valueOf(in.readLong()), in.readString(),
                    in.readInt() != 0 ? Long.valueOf(in.readLong()) : null, in.readString(), in.readString(),
                    ProviderDetails.CREATOR.createFromParcel(in), in.readString());
            case 18:
            // Twelve values in order: four strings, two longs, a string, a long, then four
            // strings.
            return new RecentFileRequestObject(in.readString(), in.readString(), in.readString(), in.readString(), in.readLong(), in.readLong(), in.readString(), in.readLong(), in.readString(), in.readString(), in.readString(), in.readString());
            case 19: {
            // Same count rules as kind 3: a negative count throws and zero gives an empty list.
            int count = in.readInt();
            ArrayList<RecentFile> files = new ArrayList<>(count);
            for (int i = 0; i != count; i++) {
                files.add(RecentFile.CREATOR.createFromParcel(in));
            }
            return new RecentFiles(files);
            }
            case 20: {
            int end = FieldReader.readObjectEnd(in);
            int field1 = 0;
            String field2 = null;
            // Id 3 is a nullable long, null when its field size is zero.
            Long field3 = null;
            ArrayList<String> field6 = null;
            String field7 = null;
            boolean field5 = false;
            boolean field4 = false;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char fieldId = (char) header;
                if (fieldId == 1) {
                    field1 = FieldReader.readInt(in, header);
                } else if (fieldId == 2) {
                    field2 = FieldReader.readString(in, header);
                } else if (fieldId == 3) {
                    int size = FieldReader.readSize(in, header);
                    if (size == 0) {
                        field3 = null;
                    } else {
                        FieldReader.checkSize(in, size, 8);
                        field3 = Long.valueOf(in.readLong());
                    }
                } else if (fieldId == 4) {
                    field4 = FieldReader.readBoolean(in, header);
                } else if (fieldId == 5) {
                    field5 = FieldReader.readBoolean(in, header);
                } else if (fieldId == 6) {
                    field6 = FieldReader.readStringList(in, header);
                } else if (fieldId != 7) {
                    FieldReader.skipField(in, header);
                } else {
                    field7 = FieldReader.readString(in, header);
                }
            }
            FieldReader.checkEnd(in, end);
            // Values go to TokenDatas.create in id order 1 to 7, even though the locals for ids 5
            // and 4 are declared in reverse; newArray gives TokenData arrays for this kind.
            return TokenDatas.create(field1, field2, field3, field4, field5, field6, field7);
            }
            case 21:
            // Decoding is handed to the constructor, which reads from the current position; kinds
            // 23 and 24 work the same way.
            return new PendingRequest(in);
            case 22: {
            DraftingSettingsFragment draftingSettingsFragment = new DraftingSettingsFragment();
            // Starting with an empty JSONObject means a JSONException still leaves a non-null
            // object. The error is only logged, and the later fields are still read from the
            // positions that follow.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject = new JSONObject(in.readString());
            } catch (JSONException e) {
                Log.e("MixpanelAPI.InAppButton", "Error reading JSON when creating InAppButton from Parcel");
            }
            draftingSettingsFragment.json = jsonObject;
            // The text, three int colors and the link follow the JSON string in exactly this
            // order.
            draftingSettingsFragment.text = in.readString();
            draftingSettingsFragment.textColor = in.readInt();
            draftingSettingsFragment.backgroundColor = in.readInt();
            draftingSettingsFragment.borderColor = in.readInt();
            draftingSettingsFragment.link = in.readString();
            return draftingSettingsFragment;
            }
            case 23:
            return new FilesFragment(in);
            case 24:
            return new FetchItemCoroutine(in);
            case 25: {
            // The class loader lets Parcelable values of app classes inside the bundle be resolved
            // later. readFromParcel consumes the whole bundle, so nothing else is read for this
            // kind.
            Bundle bundle = new Bundle(LayerItem.class.getClassLoader());
            bundle.readFromParcel(in);
            return new LayerItem(bundle);
            }
            case 26: {
            Bundle bundle = new Bundle(FilesViewModel.class.getClassLoader());
            bundle.readFromParcel(in);
            // The bundle holds a type string and a nested bundle under these two literal keys.
            // Only the one matching type string is accepted, and the nested bundle, not the outer
            // one, goes to the constructor.
            String stateType = bundle.getString("com.mixpanel.android.mpmetrics.UpdateDisplayState.DisplayState.STATE_TYPE_KEY");
            Bundle stateBundle = bundle.getBundle("com.mixpanel.android.mpmetrics.UpdateDisplayState.DisplayState.STATE_IMPL_KEY");
            if ("InAppNotificationState".equals(stateType)) {
                return new CloudViewModel(stateBundle);
            }
            // Any other type string, null included, throws a RuntimeException whose message comes
            // from j3_2.n, so an unknown state stops the read instead of returning null.
            throw new RuntimeException(j3_2.n("Unrecognized display state type ", stateType));
            }
            case 27: {
            // The same bundle read as kind 25, but the whole bundle goes to CloudViewModel with no
            // type check, unlike kind 26.
            Bundle bundle = new Bundle(CloudViewModel.class.getClassLoader());
            bundle.readFromParcel(in);
            return new CloudViewModel(bundle);
            }
            case 28: {
            int end = FieldReader.readObjectEnd(in);
            Intent intent = null;
            int field1 = 0;
            int field2 = 0;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char fieldId = (char) header;
                if (fieldId == 1) {
                    // Ids 1 and 2 are ints, and only id 3 reaches the final else.
                    field1 = FieldReader.readInt(in, header);
                } else if (fieldId == 2) {
                    field2 = FieldReader.readInt(in, header);
                } else if (fieldId != 3) {
                    FieldReader.skipField(in, header);
                } else {
                    // The Intent is read through Intent.CREATOR inside the field's payload; it
                    // stays null when id 3 is absent.
                    intent = FieldReader.readParcelable(in, header, Intent.CREATOR);
                }
            }
            FieldReader.checkEnd(in, end);
            return new IntentResult(field1, field2, intent);
            }
            default: {
            // Reached by kind 29 and above and by any negative kind. It reads a string list under
            // id 1 and a string under id 2, and the constructor takes the string first.
            int end = FieldReader.readObjectEnd(in);
            ArrayList<String> names = null;
            String value = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char fieldId = (char) header;
                if (fieldId == 1) {
                    names = FieldReader.readStringList(in, header);
                } else if (fieldId != 2) {
                    FieldReader.skipField(in, header);
                } else {
                    value = FieldReader.readString(in, header);
                }
            }
            FieldReader.checkEnd(in, end);
            return new StringListResult(value, names);
            }
        }
    }

    /**
     * Must stay aligned with createFromParcel. Each kind returns arrays of the type its branch is
     * declared to build, and the default returns StringListResult arrays for the same kinds that
     * reach the default branch there.
     */
    @Override
    public Object[] newArray(int size) {
        // A size of 0 gives an empty array; a negative size makes array creation throw
        // NegativeArraySizeException.
        switch (kind) {
            case 0: return new PreSignedUrlFields[size];
            case 1: return new PreSignedUrlForUploadRequest[size];
            case 2: return new PreSignedUrlForUploadResult[size];
            case 3: return new RecentFilesListResult[size];
            case 4: return new UploadFileInfo[size];
            case 5: return new ExchangeTokenTask[size];
            case 6: return new BillingClientProvider[size];
            case 7: return new InstallListener[size];
            case 8: return new LayersBindingFactory[size];
            case 9: return new BusyState[size];
            case 10: return new FileRecordParcel[size];
            case 11: return new UserAttributeParcel[size];
            case 12: return new Placeable[size];
            case 13: return new LayoutParcel[size];
            case 14: return new LayoutGroupParcel[size];
            case 15: return new ProviderDetails[size];
            case 16: return new RecentFile[size];
            case 17: return new RecentFileItem[size];
            case 18: return new RecentFileRequestObject[size];
            case 19: return new RecentFiles[size];
            case 20: return new TokenData[size];
            case 21: return new PendingRequest[size];
            case 22: return new DraftingSettingsFragment[size];
            case 23: return new FilesFragment[size];
            case 24: return new FetchItemCoroutine[size];
            case 25: return new LayerItem[size];
            case 26: return new FilesViewModel[size];
            case 27: return new CloudViewModel[size];
            case 28: return new IntentResult[size];
            default: return new StringListResult[size];
        }
    }
}
