/*
 * Holds a drawing colour as red, green and blue channels, a name and a ColorType2, and renders it
 * as the value the COLOR command takes. The packed rgbInt is worked out once in the constructor.
 * The parcel holds the channels, then the name, then the type, so any reader must take them back
 * in that order.
 */
package app.cad.command;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public class AcadColor implements Parcelable {

    public static final Creator<AcadColor> CREATOR = new ParcelFactory(8);

    public final int red;
    public final int green;
    public final int blue;
    public final String colorName;
    public final ColorType2 colorType;
    /**
     * Packed opaque colour built by Color.rgb from the three channels; it is not written to the
     * parcel.
     */
    public final int rgbInt;

    public AcadColor(int red, int green, int blue, String name, ColorType2 colorType) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(colorType, "colorType");

        this.red = red;
        this.green = green;
        this.blue = blue;
        this.colorName = name;
        this.colorType = colorType;
        rgbInt = Color.rgb(red, green, blue);
    }

    /**
     * Matches colorName exactly and case-sensitively: "red" through "white" map to 1 through 7,
     * while "Red" or "grey" give -1, which toCommandValue treats as having no index.
     */
    public final int colorIndex() {
        String str = colorName;
        if (Intrinsics.areEqual(str, "red")) return 1;
        if (Intrinsics.areEqual(str, "yellow")) return 2;
        if (Intrinsics.areEqual(str, "green")) return 3;
        if (Intrinsics.areEqual(str, "cyan")) return 4;
        if (Intrinsics.areEqual(str, "blue")) return 5;
        if (Intrinsics.areEqual(str, "magenta")) return 6;
        return Intrinsics.areEqual(str, "white") ? 7 : -1;
    }

    /**
     * The value the COLOR command takes for this colour: BYLAYER or BYBLOCK, the index of one of the
     * seven named colours, or otherwise "T" and the true colour as "red,green,blue".
     */
    public final String toCommandValue() {
        if (colorType == ColorType2.BYLAYER || colorType == ColorType2.BYBLOCK) {
            return colorType.name();
        }
        // A regular colour named "red" yields "1"; one named "orange" at 255,128,0 falls through
        // to "T\n255,128,0".
        int index = colorIndex();
        if (index != -1) {
            return String.valueOf(index);
        }
        return "T\n" + red + "," + green + "," + blue;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(red);
        out.writeInt(green);
        out.writeInt(blue);
        out.writeString(colorName);
        colorType.writeToParcel(out, flags);
    }

    /**
     * A regular colour from a "#RRGGBB" string. A null name is stored as an empty name.
     */
    public static AcadColor fromHex(String hex, String name) {
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, and any alpha
        // it reads is dropped, so "#FF8000" gives 255, 128, 0.
        int color = Color.parseColor(hex);
        return new AcadColor(Color.red(color), Color.green(color), Color.blue(color), name == null ? "" : name, ColorType2.REGULAR);
    }
}
