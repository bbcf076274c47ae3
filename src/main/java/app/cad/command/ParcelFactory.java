/*
 * One Parcelable.Creator serving many model types, with classId choosing which type it rebuilds.
 * createFromParcel null-checks the parcel, reads that type's fields in a fixed order and passes
 * them to its constructor or static valueOf; newArray allocates an array of the same type. Ids 0
 * to 28 have explicit cases and any other id falls to MLeaderStyle in both methods. Several cases
 * nest other creators or readParcelable, so their layout also depends on those types' writers.
 */
package app.cad.command;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import ao.j;
import kotlin.jvm.internal.Intrinsics;

public final class ParcelFactory implements Parcelable.Creator {
    /**
     * Fixed per creator instance; the same id must select the same type in createFromParcel and
     * newArray, as 0 does for AgentTokenInfo.
     */
    public final int classId;

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int i = this.classId;
        switch (i) {
            case 0:
                // Java evaluates arguments left to right, so the order of the read calls inside
                // each constructor call is the order the fields must appear in the parcel.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Two strings then two longs, mirroring AgentTokenInfo.writeToParcel; a null
                // string is rejected by the AgentTokenInfo constructor.
                return new AgentTokenInfo(parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong());
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // This case and the other valueOf cases rebuild the value from a single string
                // through the type's static valueOf.
                return SysVarMask.valueOf(parcel.readString());
            case 2: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Values go into locals because the parcel starts with the long, while the
                // BlockInfo constructor takes the first string before it.
                long readLong = parcel.readLong();
                String readString = parcel.readString();
                int readInt = parcel.readInt();
                String secondString = parcel.readString();
                // Both flags treat any nonzero int as true; lastFlag starts true and is cleared
                // only when the final int is 0.
                boolean lastFlag = true;
                boolean firstFlag = parcel.readInt() != 0;
                String thirdString = parcel.readString();
                if (parcel.readInt() == 0) {
                    lastFlag = false;
                }
                return new BlockInfo(readString, readLong, readInt, secondString, firstFlag, thirdString, lastFlag);
            }
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return LayersBindingFactory.valueOf(parcel.readString());
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The second string is turned into a SourceType by valueOf, so it must be a name
                // that SourceType accepts.
                return new ConnectedPaperInfo(parcel.readString(), SourceType.valueOf(parcel.readString()));
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return Measurable.valueOf(parcel.readString());
            case 6: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Read first into a local because the DimStyle2 constructor takes the string
                // before the long; the two ints after it become flags.
                long readLong = parcel.readLong();
                return new DimStyle2(parcel.readString(), readLong, parcel.readInt() != 0, parcel.readInt() != 0);
            }
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new DomainIdentifier2(parcel.readString(), parcel.readString(), parcel.readString());
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // After three ints and a string, ColorType2.CREATOR reads its own fields inline
                // from the same position, so this layout depends on ColorType2's writer too.
                return new AcadColor(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), ColorType2.CREATOR.createFromParcel(parcel));
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new CategoryColor(parcel.readString());
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return ColorType2.valueOf(parcel.readString());
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // readParcelable expects data from writeParcelable, which puts the class name
                // before the fields, and the loader of SketchEventArgs2 resolves that class; a
                // null written there reads back as null.
                return new SketchEventArgs2(ToolType.valueOf(parcel.readString()), (AcadColor) parcel.readParcelable(SketchEventArgs2.class.getClassLoader()));
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return EventTracker.valueOf(parcel.readString());
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new DisplayEntry(parcel.readString(), parcel.readInt());
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Layout: an int, an inline WindowType2, four int flags, a Point via
                // readParcelable, then a string.
                return new HeadupDisplayWindow(parcel.readInt(), WindowType2.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, (Point) parcel.readParcelable(HeadupDisplayWindow.class.getClassLoader()), parcel.readString());
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return FetchParentCoroutine.valueOf(parcel.readString());
            case 16:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return FilesViewModel.valueOf(parcel.readString());
            case 17: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Layout: a long, a string, an AcadColor via readParcelable, a string, eleven int
                // flags and four strings, all passed in read order.
                long readLong = parcel.readLong();
                String readString = parcel.readString();
                AcadColor acadColor = (AcadColor) parcel.readParcelable(LayerInfo.class.getClassLoader());
                String secondString = parcel.readString();
                return new LayerInfo(readLong, readString, acadColor, secondString,
                        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
                        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
                        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            }
            case 18:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Layout2(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            case 19: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                long readLong = parcel.readLong();
                String readString = parcel.readString();
                boolean flag = parcel.readInt() != 0;
                String secondString = parcel.readString();
                // The count sizes the ArrayList and drives the loop; a count of 0 reads no dashes
                // and gives an empty list.
                int count = parcel.readInt();
                ArrayList list = new ArrayList(count);
                for (int index = 0; index != count; index++) {
                    // Each dash is decoded inline by LinetypeDash.CREATOR, so the int flag and
                    // double after the loop are read only once every dash is consumed.
                    list.add(LinetypeDash.CREATOR.createFromParcel(parcel));
                }
                return new LineType(readLong, readString, flag, secondString, list, parcel.readInt() != 0, parcel.readDouble());
            }
            case 20:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new LineWeight(parcel.readString(), parcel.readString(), parcel.readString());
            case 21:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return LengthUnit.valueOf(parcel.readString());
            case 22:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Layout: a double, two int flags, an int, a value from readSerializable cast to
                // j, two doubles, a long and a string.
                return new LinetypeDash(parcel.readDouble(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(), (j) parcel.readSerializable(), parcel.readDouble(), parcel.readDouble(), parcel.readLong(), parcel.readString());
            case 23:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // This and the other Localized cases read a string first, then a second value:
                // either an int or a nested record decoded inline by another type's CREATOR.
                return new LocalizedUnits(parcel.readString(), UnitSetting.CREATOR.createFromParcel(parcel));
            case 24:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new LocalizedPrecisionUnits(parcel.readString(), parcel.readInt());
            case 25:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The nested value here is read by FetchParentCoroutine.CREATOR, the same type
                // case 15 builds; case 26 pairs FilesViewModel with case 16 in the same way.
                return new LocalizedInsUnits2(parcel.readString(), FetchParentCoroutine.CREATOR.createFromParcel(parcel));
            case 26:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new LocalizedLUnits2(parcel.readString(), FilesViewModel.CREATOR.createFromParcel(parcel));
            case 27:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new LocalizedLuprecUnits(parcel.readString(), parcel.readInt());
            case 28:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new LocalizedOsMode2(parcel.readString(), OsnapMode.CREATOR.createFromParcel(parcel));
            default: {
                // Every id outside 0 to 28, negatives included, lands here. The long and string
                // are read before the int flag, which the MLeaderStyle constructor takes second.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                long readLong = parcel.readLong();
                String readString = parcel.readString();
                return new MLeaderStyle(readLong, parcel.readInt() != 0, readString);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Lists the same ids as createFromParcel, including the MLeaderStyle default, so each id's
        // array type matches the objects it builds.
        switch (this.classId) {
            case 0:
                return new AgentTokenInfo[i];
            case 1:
                return new SysVarMask[i];
            case 2:
                return new BlockInfo[i];
            case 3:
                return new LayersBindingFactory[i];
            case 4:
                return new ConnectedPaperInfo[i];
            case 5:
                return new Measurable[i];
            case 6:
                return new DimStyle2[i];
            case 7:
                return new DomainIdentifier2[i];
            case 8:
                return new AcadColor[i];
            case 9:
                return new CategoryColor[i];
            case 10:
                return new ColorType2[i];
            case 11:
                return new SketchEventArgs2[i];
            case 12:
                return new EventTracker[i];
            case 13:
                return new DisplayEntry[i];
            case 14:
                return new HeadupDisplayWindow[i];
            case 15:
                return new FetchParentCoroutine[i];
            case 16:
                return new FilesViewModel[i];
            case 17:
                return new LayerInfo[i];
            case 18:
                return new Layout2[i];
            case 19:
                return new LineType[i];
            case 20:
                return new LineWeight[i];
            case 21:
                return new LengthUnit[i];
            case 22:
                return new LinetypeDash[i];
            case 23:
                return new LocalizedUnits[i];
            case 24:
                return new LocalizedPrecisionUnits[i];
            case 25:
                return new LocalizedInsUnits2[i];
            case 26:
                return new LocalizedLUnits2[i];
            case 27:
                return new LocalizedLuprecUnits[i];
            case 28:
                return new LocalizedOsMode2[i];
            default:
                return new MLeaderStyle[i];
        }
    }

    public ParcelFactory(int i) {
        // AgentTokenInfo.CREATOR, for example, is created with 0.
        this.classId = i;
    }
}
