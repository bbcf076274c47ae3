package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What an object property of the properties palette stands for: the properties that can be set
 * from a list (colour, layer, linetype, lineweight and the styles), one that is shown but not
 * edited, and one that is not shown. Parcels carry the constant's name.
 */
public enum PropertyType implements Parcelable {
    COLOR,
    LAYER,
    LINE_TYPE,
    LINE_WEIGHT,
    TEXT_STYLE,
    DIMENSION_STYLE,
    MLEADER_STYLE,
    NON_EDITABLE,
    NOT_VISIBLE;

    public static final Parcelable.Creator<PropertyType> CREATOR = new ModelCreator(4);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name());
    }
}
