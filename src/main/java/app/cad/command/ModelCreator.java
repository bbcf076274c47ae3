/*
 * Rebuilds the CAD model types from Parcels and allocates typed arrays for them. Each instance
 * serves one type, chosen by the kind number it is built with. Both methods switch on that number
 * with the same case numbers, so kind 0 serves ObjectCategory in both, and any value below 0 or
 * above 28 falls to WindowType2. Each createFromParcel branch reads values in a fixed order that
 * has to match the order in which that type writes them. Lists are a count followed by that many
 * elements, each read through the element type's own CREATOR. Booleans are ints, where nonzero
 * means true. Name-only types are looked up from a single string through valueOf.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ModelCreator implements Parcelable.Creator {
    /**
     * Fixed for the life of the creator, so one instance always builds the same type.
     */
    public final int kind;

    public ModelCreator(int i) {
        this.kind = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The array length i comes from the caller. These case numbers have to stay aligned with
        // those in createFromParcel, since one creator hands out both objects and arrays of the
        // same type.
        switch (this.kind) {
            case 0:
                return new ObjectCategory[i];
            case 1:
                return new PropertyCategory[i];
            case 2:
                return new ObjectProperties[i];
            case 3:
                return new ObjectProperty[i];
            case 4:
                return new PropertyType[i];
            case 5:
                return new ObjectType[i];
            case 6:
                return new OsnapMode[i];
            case 7:
                return new OxygenTokenInfo2[i];
            case 8:
                return new PlotFileDescriptor[i];
            case 9:
                return new PlotFileInfo2[i];
            case 10:
                return new PlotFileType[i];
            case 11:
                return new PlotInfo2[i];
            case 12:
                return new PlotLayout2[i];
            case 13:
                return new PlotParams2[i];
            case 14:
                return new PlotSettings2[i];
            case 15:
                return new ViewOption[i];
            case 16:
                return new PlotType2[i];
            case 17:
                return new NamedValue[i];
            case 18:
                return new PolarAngles[i];
            case 19:
                return new CommandFlag[i];
            case 20:
                return new ClearedState[i];
            case 21:
                return new SupportFileLocation2[i];
            case 22:
                return new SupportFilesDefinition2[i];
            case 23:
                return new SysVarKey[i];
            case 24:
                return new SystemVariable2[i];
            case 25:
                return new TextStyle2[i];
            case 26:
                return new Trace2[i];
            case 27:
                return new TraceAuthor[i];
            case 28:
                return new CanvasModeType[i];
            default:
                return new WindowType2[i];
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Used only by case 26, where it stays null unless the parcel says that the optional
        // details follow.
        ConnectedPaperInfo traceDetails;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // ObjectCategory: the PropertyCategory, the display name, a count, then that many
                // ObjectProperty entries. This is the same order in which
                // ObjectCategory.writeToParcel writes them.
                PropertyCategory propertyCategory = (PropertyCategory) PropertyCategory.CREATOR.createFromParcel(parcel);
                String readString = parcel.readString();
                int readInt = parcel.readInt();
                // A count of 0 yields an empty list. A negative count makes the ArrayList
                // constructor throw IllegalArgumentException before the loop, which compares with
                // != and would otherwise run until i wraps around.
                ArrayList arrayList = new ArrayList(readInt);
                for (int i = 0; i != readInt; i++) {
                    arrayList.add((ObjectProperty) ObjectProperty.CREATOR.createFromParcel(parcel));
                }
                return new ObjectCategory(propertyCategory, readString, arrayList);
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Only a name string is read, and valueOf maps it back to the constant.
                return PropertyCategory.valueOf(parcel.readString());
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // ObjectProperties: a counted list of ObjectType, then a counted list of
                // ObjectCategory, then one trailing string.
                int readInt2 = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(readInt2);
                for (int i2 = 0; i2 != readInt2; i2++) {
                    arrayList2.add((ObjectType) ObjectType.CREATOR.createFromParcel(parcel));
                }
                int readInt3 = parcel.readInt();
                ArrayList arrayList3 = new ArrayList(readInt3);
                for (int i3 = 0; i3 != readInt3; i3++) {
                    arrayList3.add((ObjectCategory) ObjectCategory.CREATOR.createFromParcel(parcel));
                }
                return new ObjectProperties(arrayList2, arrayList3, parcel.readString());
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // ObjectProperty: a PropertyType, a string, then a value read by readValue with
                // this class's loader, so that Parcelable or Serializable classes inside it can be
                // resolved.
                return new ObjectProperty((PropertyType) PropertyType.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readValue(ObjectProperty.class.getClassLoader()));
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return PropertyType.valueOf(parcel.readString());
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // ObjectType: the two strings are read into locals first because the constructor
                // takes the int before them. The stream order is therefore string, string, int,
                // then a boolean stored as an int.
                String readString11 = parcel.readString();
                String readString12 = parcel.readString();
                return new ObjectType(parcel.readInt(), readString11, readString12, parcel.readInt() != 0);
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return OsnapMode.valueOf(parcel.readString());
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // OxygenTokenInfo2: two strings and then two longs, read in argument order because
                // Java evaluates arguments left to right.
                return new OxygenTokenInfo2(parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong());
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // PlotFileDescriptor: a string, a nested PlotFileType, then two more strings.
                return new PlotFileDescriptor(parcel.readString(), (PlotFileType) PlotFileType.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString());
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // PlotFileInfo2: one descriptor on its own, then a counted list of further
                // descriptors, then the PlotSettings2 read through its creator.
                PlotFileDescriptor plotFileDescriptor = (PlotFileDescriptor) PlotFileDescriptor.CREATOR.createFromParcel(parcel);
                int readInt4 = parcel.readInt();
                ArrayList arrayList4 = new ArrayList(readInt4);
                for (int i4 = 0; i4 != readInt4; i4++) {
                    arrayList4.add((PlotFileDescriptor) PlotFileDescriptor.CREATOR.createFromParcel(parcel));
                }
                return new PlotFileInfo2(plotFileDescriptor, arrayList4, (PlotSettings2) PlotSettings2.CREATOR.createFromParcel(parcel));
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return PlotFileType.valueOf(parcel.readString());
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // PlotInfo2: a string, a counted list of PlotFileInfo2, then the nested
                // SupportFilesDefinition2.
                String readString2 = parcel.readString();
                int readInt5 = parcel.readInt();
                ArrayList arrayList5 = new ArrayList(readInt5);
                for (int i5 = 0; i5 != readInt5; i5++) {
                    arrayList5.add((PlotFileInfo2) PlotFileInfo2.CREATOR.createFromParcel(parcel));
                }
                return new PlotInfo2(readString2, arrayList5, (SupportFilesDefinition2) SupportFilesDefinition2.CREATOR.createFromParcel(parcel));
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // PlotLayout2: two strings, two booleans stored as ints, then four strings, eight
                // values in all.
                return new PlotLayout2(parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // PlotParams2: the nested PlotInfo2 comes before the string.
                return new PlotParams2((PlotInfo2) PlotInfo2.CREATOR.createFromParcel(parcel), parcel.readString());
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // PlotSettings2: a PlotType2, a string, a counted list of PlotLayout2, and a final
                // boolean stored as an int.
                PlotType2 plotType2 = (PlotType2) PlotType2.CREATOR.createFromParcel(parcel);
                String readString3 = parcel.readString();
                int readInt6 = parcel.readInt();
                ArrayList arrayList6 = new ArrayList(readInt6);
                for (int i6 = 0; i6 != readInt6; i6++) {
                    arrayList6.add((PlotLayout2) PlotLayout2.CREATOR.createFromParcel(parcel));
                }
                return new PlotSettings2(plotType2, readString3, arrayList6, parcel.readInt() != 0);
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return ViewOption.valueOf(parcel.readString());
            case 16:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return PlotType2.valueOf(parcel.readString());
            case 17:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // NamedValue: a string followed by a double.
                return new NamedValue(parcel.readString(), parcel.readDouble());
            case 18:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // PolarAngles: the count and the list come first. The int for the constructor's
                // first argument is read only after the loop, so it sits after the list in the
                // stream.
                int readInt7 = parcel.readInt();
                ArrayList arrayList7 = new ArrayList(readInt7);
                for (int i7 = 0; i7 != readInt7; i7++) {
                    arrayList7.add((NamedValue) NamedValue.CREATOR.createFromParcel(parcel));
                }
                return new PolarAngles(parcel.readInt(), arrayList7);
            case 19:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return CommandFlag.valueOf(parcel.readString());
            case 20:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return ClearedState.valueOf(parcel.readString());
            case 21:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new SupportFileLocation2(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 22:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // SupportFilesDefinition2, in this order: a boolean, an AgentTokenInfo, an
                // AgentDomain2, and a second AgentTokenInfo read through the same creator. These
                // are followed by a counted list of SupportFileLocation2, a string, and a string
                // list from createStringArrayList.
                boolean z = parcel.readInt() != 0;
                Parcelable.Creator<AgentTokenInfo> creator = AgentTokenInfo.CREATOR;
                AgentTokenInfo agentTokenInfo = (AgentTokenInfo) creator.createFromParcel(parcel);
                AgentDomain2 agentDomain2 = (AgentDomain2) AgentDomain2.CREATOR.createFromParcel(parcel);
                AgentTokenInfo agentTokenInfo2 = (AgentTokenInfo) creator.createFromParcel(parcel);
                int readInt8 = parcel.readInt();
                ArrayList arrayList8 = new ArrayList(readInt8);
                for (int i8 = 0; i8 != readInt8; i8++) {
                    arrayList8.add((SupportFileLocation2) SupportFileLocation2.CREATOR.createFromParcel(parcel));
                }
                return new SupportFilesDefinition2(z, agentTokenInfo, agentDomain2, agentTokenInfo2, arrayList8, parcel.readString(), parcel.createStringArrayList());
            case 23:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return SysVarKey.valueOf(parcel.readString());
            case 24:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The SysVarKey is read before the string even though the constructor takes the
                // string first. Holding it in a local keeps that stream order.
                SysVarKey sysVarKey = (SysVarKey) SysVarKey.CREATOR.createFromParcel(parcel);
                return new SystemVariable2(parcel.readString(), sysVarKey);
            case 25:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The long is read first for the same reason. The stream order is long, string,
                // then two booleans stored as ints, while the constructor takes the string first.
                long readLong = parcel.readLong();
                return new TextStyle2(parcel.readString(), readLong, parcel.readInt() != 0, parcel.readInt() != 0);
            case 26:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Trace2: seven strings, a counted list of TraceAuthor, then an int flag for the
                // optional details.
                String readString4 = parcel.readString();
                String readString5 = parcel.readString();
                String readString6 = parcel.readString();
                String readString7 = parcel.readString();
                String readString8 = parcel.readString();
                String readString9 = parcel.readString();
                String readString10 = parcel.readString();
                int readInt9 = parcel.readInt();
                ArrayList arrayList9 = new ArrayList(readInt9);
                for (int i9 = 0; i9 != readInt9; i9++) {
                    arrayList9.add((TraceAuthor) TraceAuthor.CREATOR.createFromParcel(parcel));
                }
                // A flag of 0 means no ConnectedPaperInfo was written and traceDetails stays null.
                // Any other value means one follows.
                if (parcel.readInt() == 0) {
                    traceDetails = null;
                } else {
                    traceDetails = (ConnectedPaperInfo) ConnectedPaperInfo.CREATOR.createFromParcel(parcel);
                }
                return new Trace2(readString4, readString5, readString6, readString7, readString8, readString9, readString10, arrayList9, traceDetails);
            case 27:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // TraceAuthor: five strings in constructor order.
                return new TraceAuthor(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 28:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return CanvasModeType.valueOf(parcel.readString());
            default:
                // Reached for any kind other than 0 to 28, and again only a name string is read.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return WindowType2.valueOf(parcel.readString());
        }
    }
}
