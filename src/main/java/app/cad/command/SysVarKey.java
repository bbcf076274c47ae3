package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import app.sysvar.SysVarKeyLookup;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The drawing's system variables that the app reads, observes or sets. name is the variable's
 * name in the engine (a SETVAR command sends it). The drafting settings screens go by ordinal: the
 * units INSUNITS, LUNITS and AUNITS (0-2), the grid's GRIDMODE, GRIDUNIT and GRIDMAJOR (3-5), the
 * snap's SNAPMODE and SNAPUNIT (6, 7), OSMODE at 8, AUTOSNAP at 9, POLARANG at 10, the precisions
 * AUPREC at 16 and LUPREC at 17, and ACTIVITYINSIGHTSVIEWEDLOGGING at 29.
 */
public enum SysVarKey implements Parcelable {
    INSUNITS("INSUNITS"),
    LUNITS("LUNITS"),
    AUNITS("AUNITS"),
    GRIDMODE("GRIDMODE"),
    GRIDUNIT("GRIDUNIT"),
    GRIDMAJOR("GRIDMAJOR"),
    SNAPMODE("SNAPMODE"),
    SNAPUNIT("SNAPUNIT"),
    OSMODE("OSMODE"),
    AUTOSNAP("AUTOSNAP"),
    POLARANG("POLARANG"),
    THUMBSIZE("THUMBSIZE"),
    COLORTHEME("COLORTHEME"),
    DBMOD("DBMOD"),
    TRACEMODE("TRACEMODE"),
    TRACECURRENT("TRACECURRENT"),
    AUPREC("AUPREC"),
    LUPREC("LUPREC"),
    TRACEFADECTL("TRACEFADECTL"),
    TRACEPAPERCTL("TRACEPAPERCTL"),
    TRACEMARKUPFADECTL("TRACEMARKUPFADECTL"),
    MARKUPPAPERDISPLAY("MARKUPPAPERDISPLAY"),
    MARKUPPAPERTRANSPARENCY("MARKUPPAPERTRANSPARENCY"),
    MARKUPASSISTSERVICE("MARKUPASSISTSERVICE"),
    ACTIVITYINSIGHTSSUPPORT("ACTIVITYINSIGHTSSUPPORT"),
    DIMASSISTANTSUPPORT("DIMASSISTANTSUPPORT"),
    FINDINCLUDEOPTIONS("FINDINCLUDEOPTIONS"),
    FINDMATCHOMPTIONS("FINDMATCHOMPTIONS"),
    YUKONFEATURES("YUKONFEATURES"),
    ACTIVITYINSIGHTSVIEWEDLOGGING("ACTIVITYINSIGHTSVIEWEDLOGGING"),
    SINGLEFINGERPAN("SINGLEFINGERPAN"),
    COMPLETABLESTATE("COMPLETABLESTATE");

    public static final Parcelable.Creator<SysVarKey> CREATOR = new ModelCreator(23);
    public static final SysVarKeyLookup Companion = new SysVarKeyLookup();
    /** Every key under its engine name. */
    public static final Map byName = new LinkedHashMap();

    static {
        for (SysVarKey key : values()) {
            byName.put(key.name, key);
        }
    }

    public final String name;

    SysVarKey(String name) {
        this.name = name;
    }

    /** The variable's name in the engine, under the name the Kotlin callers read it by. */
    public final String getVariableName() {
        return name;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /** Written as the constant's name, which the creator reads back with valueOf. */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name());
    }
}
